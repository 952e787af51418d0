/*
 * Holds c_CRazogrevValue objects as a queue on a null-data sentinel ring. addLast appends at the
 * back, removeFirst takes from the front, and count, clear and enumeration look at or reset the
 * whole ring.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of c_CRazogrevValue with a sentinel head node.
 */
class RazogrevValueList {
    final RazogrevValueNode head;

    RazogrevValueList() {
        this.head = new RazogrevValueNode();
    }

    public RazogrevValueList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public RazogrevValueNode addLast(final c_CRazogrevValue data) {
        return new RazogrevValueNode(this.head, this.head.pred, data);
    }

    /**
     * Unlinks the first node and returns its element; an empty list stays empty and gives null.
     */
    public c_CRazogrevValue removeFirst() {
        final RazogrevValueNode node = this.head.succ;
        // With no nodes, node is the sentinel, and unlinking it leaves it linked to itself.
        node.unlink();
        return node.data;
    }

    public int count() {
        int count = 0;
        // Walks every node on each call; an empty list gives 0.
        for (RazogrevValueNode node = this.head.succ; node != this.head; node = node.succ) {
            count += 1;
        }
        return count;
    }

    /**
     * Empties the list by linking the sentinel to itself.
     */
    public int clear() {
        this.head.succ = this.head;
        this.head.pred = this.head;
        return 0;
    }

    public RazogrevValueEnumerator objectEnumerator() {
        return new RazogrevValueEnumerator().init(this);
    }
}
