/*
 * Plain list of c_TRes in append order on a null-data sentinel ring, built from Node and walked
 * with an Enumerator; it offers no removal.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of c_TRes with a sentinel head node.
 */
class List {
    final Node head;

    List() {
        this.head = new Node();
    }

    public List init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public Node addLast(final c_TRes data) {
        return new Node(this.head, this.head.pred, data);
    }

    public Enumerator objectEnumerator() {
        return new Enumerator().init(this);
    }
}
