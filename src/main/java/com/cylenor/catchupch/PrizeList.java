/*
 * Stores c_CPrize objects in append order on a ring through a null-data sentinel. It serves as a
 * queue through first and removeFirst, and as a collection with removal by reference, count, clear
 * and enumeration.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of c_CPrize with a sentinel head node.
 */
class PrizeList {
    final PrizeNode head;

    PrizeList() {
        this.head = new PrizeNode();
    }

    public PrizeList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public PrizeNode addLast(final c_CPrize data) {
        return new PrizeNode(this.head, this.head.pred, data);
    }

    /**
     * Unlinks every node holding data (same object); an enumerator standing on one carries on.
     */
    public int remove(final c_CPrize data) {
        for (PrizeNode node = this.head.succ; node != this.head; node = node.succ) {
            if (node.data == data) {
                // unlink keeps node.succ, so the for step continues past the removed node; all
                // matching nodes go.
                node.unlink();
            }
        }
        return 0;
    }

    /**
     * The first element; on an empty list the sentinel's data (null).
     */
    public c_CPrize first() {
        return this.head.succ.data;
    }

    /**
     * Unlinks the first node and returns its element; an empty list stays empty and gives null.
     */
    public c_CPrize removeFirst() {
        final PrizeNode node = this.head.succ;
        // On an empty list node is the sentinel, whose unlink just relinks it to itself.
        node.unlink();
        return node.data;
    }

    public int count() {
        int count = 0;
        // Walks the ring on each call; an empty list gives 0.
        for (PrizeNode node = this.head.succ; node != this.head; node = node.succ) {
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

    public PrizeEnumerator objectEnumerator() {
        return new PrizeEnumerator().init(this);
    }
}
