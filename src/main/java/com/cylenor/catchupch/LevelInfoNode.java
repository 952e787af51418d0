package com.cylenor.catchupch;

class LevelInfoNode {
    LevelInfoNode succ;
    LevelInfoNode pred;
    LevelInfo data;

    /**
     * Sentinel of an empty list: linked to itself, holds no element.
     */
    LevelInfoNode() {
        this.succ = this;
        this.pred = this;
        this.data = null;
    }

    /**
     * Links itself in between pred and succ.
     */
    LevelInfoNode(final LevelInfoNode succ, final LevelInfoNode pred, final LevelInfo data) {
        this.succ = succ;
        this.pred = pred;
        this.data = data;
        succ.pred = this;
        pred.succ = this;
    }
}
