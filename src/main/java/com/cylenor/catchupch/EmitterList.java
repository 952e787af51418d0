/*
 * Holds c_CEmitter objects in insertion order around a sentinel whose data is null. An empty list
 * is the sentinel linked to itself, and objectEnumerator walks from head.succ back round to head.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of c_CEmitter with a sentinel head node.
 */
class EmitterList {
    final EmitterNode head;

    EmitterList() {
        this.head = new EmitterNode();
    }

    public EmitterList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public EmitterNode addLast(final c_CEmitter data) {
        return new EmitterNode(this.head, this.head.pred, data);
    }

    /**
     * Unlinks every node holding data (same object); an enumerator standing on one carries on.
     */
    public int remove(final c_CEmitter data) {
        for (EmitterNode node = this.head.succ; node != this.head; node = node.succ) {
            if (node.data == data) {
                // unlink leaves node.succ intact, so the loop's step still reaches the node after
                // this one once it is removed.
                node.unlink();
            }
        }
        return 0;
    }

    public EmitterEnumerator objectEnumerator() {
        return new EmitterEnumerator().init(this);
    }
}
