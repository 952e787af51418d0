/*
 * Node type of FloatPointsList; the no-argument constructor makes its null-data sentinel.
 */
package com.cylenor.catchupch;

class FloatPointsNode extends LinkNode<FloatPointsNode, FloatPoints> {
    FloatPointsNode() {
        super(null);
    }

    FloatPointsNode(final FloatPointsNode succ, final FloatPointsNode pred, final FloatPoints data) {
        super(succ, pred, data);
    }
}
