/*
 * Ring node holding one Vector; the sentinel form holds null data.
 */
package com.cylenor.catchupch;

class VectorNode extends LinkNode<VectorNode, Vector> {
    VectorNode() {
        super(null);
    }

    VectorNode(final VectorNode succ, final VectorNode pred, final Vector data) {
        super(succ, pred, data);
    }
}
