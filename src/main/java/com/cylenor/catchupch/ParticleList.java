/*
 * Holds c_CParticle objects in append order on a ring through a null-data sentinel. It offers
 * removal by reference, a one-step clear, an emptiness test and ParticleEnumerator walks.
 */
package com.cylenor.catchupch;

/**
 * Circular list of particles with a sentinel head.
 */
class ParticleList {
    ParticleNode head;

    ParticleList() {
        this.head = new ParticleNode();
    }

    public ParticleList init() {
        return this;
    }

    public ParticleNode addLast(final c_CParticle data) {
        return new ParticleNode(this.head, this.head.pred, data);
    }

    /**
     * Unlinks every node holding data; safe during a walk.
     */
    public int remove(final c_CParticle data) {
        ParticleNode node = this.head.succ;
        while (node != this.head) {
            // next is read before unlink, although unlink also leaves node.succ in place.
            final ParticleNode next = node.succ;
            if (node.data == data) {
                node.unlink();
            }
            node = next;
        }
        return 0;
    }

    public int clear() {
        this.head.succ = this.head;
        this.head.pred = this.head;
        return 0;
    }

    public boolean isEmpty() {
        // True when the sentinel links to itself, as after construction or clear.
        return this.head.succ == this.head;
    }

    public ParticleEnumerator objectEnumerator() {
        return new ParticleEnumerator().init(this);
    }
}
