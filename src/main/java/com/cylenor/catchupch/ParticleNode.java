package com.cylenor.catchupch;

class ParticleNode {
    ParticleNode succ;
    ParticleNode pred;
    c_CParticle data;

    /**
     * A lone node points at itself; the list's head sentinel stays so.
     */
    ParticleNode() {
        this.succ = this;
        this.pred = this;
        this.data = null;
    }

    /**
     * Links the node in between pred and succ.
     */
    public ParticleNode init(final ParticleNode succ, final ParticleNode pred, final c_CParticle data) {
        this.succ = succ;
        this.pred = pred;
        this.succ.pred = this;
        this.pred.succ = this;
        this.data = data;
        return this;
    }

    /**
     * Unlinks the node but keeps its own succ and pred, so an enumerator standing on it can
     * still move on.
     */
    public int remove() {
        this.succ.pred = this.pred;
        this.pred.succ = this.succ;
        return 0;
    }
}
