package com.cylenor.catchupch;

class ImpulseEffectNode {
    ImpulseEffectNode succ;
    ImpulseEffectNode pred;
    c_CImpulseEffect data;

    /**
     * Sentinel of an empty list: linked to itself, holds no element.
     */
    ImpulseEffectNode() {
        this.succ = this;
        this.pred = this;
        this.data = null;
    }

    /**
     * Links itself in between pred and succ.
     */
    ImpulseEffectNode(final ImpulseEffectNode succ, final ImpulseEffectNode pred, final c_CImpulseEffect data) {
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
