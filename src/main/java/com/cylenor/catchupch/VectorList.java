/*
 * Keeps Vector objects in insertion order in a ring of VectorNode objects around a sentinel head
 * whose data is null; reading goes only through VectorEnumerator.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of Vector with a sentinel head node.
 */
class VectorList {
    final VectorNode head;

    VectorList() {
        this.head = new VectorNode();
    }

    public VectorList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public VectorNode addLast(final Vector data) {
        return new VectorNode(this.head, this.head.pred, data);
    }

    public VectorEnumerator objectEnumerator() {
        return new VectorEnumerator().init(this);
    }
}
