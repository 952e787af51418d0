/*
 * Node type of PointList; the no-argument constructor gives its null-data sentinel.
 */
package com.cylenor.catchupch;

class PointNode extends LinkNode<PointNode, c_CPoint> {
    PointNode() {
        super(null);
    }

    PointNode(final PointNode succ, final PointNode pred, final c_CPoint data) {
        super(succ, pred, data);
    }
}
