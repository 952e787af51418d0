package com.cylenor.catchupch;

class VisualsNode {
    VisualsNode succ;
    VisualsNode pred;
    Visuals data;

    /**
     * Sentinel of an empty list: linked to itself, holds no element.
     */
    VisualsNode() {
        this.succ = this;
        this.pred = this;
        this.data = null;
    }

    /**
     * Links itself in between pred and succ.
     */
    VisualsNode(final VisualsNode succ, final VisualsNode pred, final Visuals data) {
        this.succ = succ;
        this.pred = pred;
        this.data = data;
        succ.pred = this;
        pred.succ = this;
    }
}
