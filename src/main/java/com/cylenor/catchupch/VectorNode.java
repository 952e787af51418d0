package com.cylenor.catchupch;

class VectorNode {
    VectorNode succ;
    VectorNode pred;
    Vector data;

    /**
     * Sentinel of an empty list: linked to itself, holds no element.
     */
    VectorNode() {
        this.succ = this;
        this.pred = this;
        this.data = null;
    }

    /**
     * Links itself in between pred and succ.
     */
    VectorNode(final VectorNode succ, final VectorNode pred, final Vector data) {
        this.succ = succ;
        this.pred = pred;
        this.data = data;
        succ.pred = this;
        pred.succ = this;
    }
}
