/*
 * Keeps an ordered list of strings as a ring of StringNode objects around one sentinel head, whose
 * own data is the empty string. Every walk starts at head.succ and stops on reaching the head
 * again; StringEnumerator walks the ring in the same order.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of String with a sentinel head node.
 */
class StringList {
    /**
     * Never null and never counted as an element; an empty list is the sentinel linked to itself.
     */
    final StringNode head;

    StringList() {
        this.head = new StringNode();
    }

    public StringList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public StringNode addLast(final String data) {
        // The new node gets the sentinel as successor and the old last node as predecessor; on an
        // empty list both are the sentinel.
        return new StringNode(this.head, this.head.pred, data);
    }

    /**
     * The first element; on an empty list the sentinel's data ("").
     */
    public String first() {
        return this.head.succ.data;
    }

    /**
     * Unlinks the first node and returns its element; an empty list stays empty and gives "".
     */
    public String removeFirst() {
        final StringNode node = this.head.succ;
        node.unlink();
        return node.data;
    }

    public int count() {
        int count = 0;
        for (StringNode node = this.head.succ; node != this.head; node = node.succ) {
            count += 1;
        }
        return count;
    }

    public boolean contains(final String data) {
        for (StringNode node = this.head.succ; node != this.head; node = node.succ) {
            if (data.equals(node.data)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empties the list by linking the sentinel to itself.
     */
    public int clear() {
        this.head.succ = this.head;
        this.head.pred = this.head;
        return 0;
    }

    public StringEnumerator objectEnumerator() {
        return new StringEnumerator().init(this);
    }
}
