/*
 * Stores c_CImpulseEffect objects on a ring through a null-data sentinel. addLast inserts before
 * the sentinel, remove unlinks by identity, and objectEnumerator hands the ring to an
 * ImpulseEffectEnumerator.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of c_CImpulseEffect with a sentinel head node.
 */
class ImpulseEffectList {
    final ImpulseEffectNode head;

    ImpulseEffectList() {
        this.head = new ImpulseEffectNode();
    }

    public ImpulseEffectList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public ImpulseEffectNode addLast(final c_CImpulseEffect data) {
        // head.pred is the current last node, or head itself when empty, so the new node lands
        // between it and the sentinel.
        return new ImpulseEffectNode(this.head, this.head.pred, data);
    }

    /**
     * Unlinks every node holding data (same object); an enumerator standing on one carries on.
     */
    public int remove(final c_CImpulseEffect data) {
        for (ImpulseEffectNode node = this.head.succ; node != this.head; node = node.succ) {
            if (node.data == data) {
                node.unlink();
            }
        }
        return 0;
    }

    public ImpulseEffectEnumerator objectEnumerator() {
        return new ImpulseEffectEnumerator().init(this);
    }
}
