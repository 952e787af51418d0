package com.cylenor.catchupch;

class PointNode {
    PointNode succ;
    PointNode pred;
    c_CPoint data;

    /**
     * Sentinel of an empty list: linked to itself, holds no element.
     */
    PointNode() {
        this.succ = this;
        this.pred = this;
        this.data = null;
    }

    /**
     * Links itself in between pred and succ.
     */
    PointNode(final PointNode succ, final PointNode pred, final c_CPoint data) {
        this.succ = succ;
        this.pred = pred;
        this.data = data;
        succ.pred = this;
        pred.succ = this;
    }
}
