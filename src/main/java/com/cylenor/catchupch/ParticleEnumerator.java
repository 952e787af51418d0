/*
 * Walks a ParticleList from head.succ back round to the sentinel. Call hasNext before every
 * nextObject, because only hasNext moves past nodes unlinked since the last step.
 */
package com.cylenor.catchupch;

class ParticleEnumerator {
    ParticleList list;
    ParticleNode curr;

    ParticleEnumerator() {
        this.list = null;
        this.curr = null;
    }

    /**
     * Starts after the sentinel head; an empty list ends iteration immediately.
     */
    public ParticleEnumerator init(final ParticleList list) {
        this.list = list;
        this.curr = list.head.succ;
        return this;
    }

    public boolean hasNext() {
        // skip nodes unlinked from the list since the last step
        while (this.curr.succ.pred != this.curr) {
            // An unlinked node's successor no longer points back to it; several removed in a row
            // are all passed over.
            this.curr = this.curr.succ;
        }
        return this.curr != this.list.head;
    }

    /**
     * Only valid after hasNext returned true; advances to the next node.
     */
    public c_CParticle nextObject() {
        final c_CParticle data = this.curr.data;
        this.curr = this.curr.succ;
        return data;
    }
}
