package com.cylenor.catchupch;

class EmitterNode {
    EmitterNode succ;
    EmitterNode pred;
    c_CEmitter data;

    /**
     * Sentinel of an empty list: linked to itself, holds no element.
     */
    EmitterNode() {
        this.succ = this;
        this.pred = this;
        this.data = null;
    }

    /**
     * Links itself in between pred and succ.
     */
    EmitterNode(final EmitterNode succ, final EmitterNode pred, final c_CEmitter data) {
        this.succ = succ;
        this.pred = pred;
        this.data = data;
        succ.pred = this;
        pred.succ = this;
    }

    /**
     * Takes the node out of its list but keeps its own succ/pred, so an enumerator standing on it carries on.
     */
    void unlink() {
        this.succ.pred = this.pred;
        this.pred.succ = this.succ;
    }
}
