/*
 * Keeps c_CPrizeWidget objects in append order on a ring closed by a null-data sentinel, removing
 * them by reference and handing out PrizeWidgetEnumerator walks.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of c_CPrizeWidget with a sentinel head node.
 */
class PrizeWidgetList {
    final PrizeWidgetNode head;

    PrizeWidgetList() {
        this.head = new PrizeWidgetNode();
    }

    public PrizeWidgetList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public PrizeWidgetNode addLast(final c_CPrizeWidget data) {
        return new PrizeWidgetNode(this.head, this.head.pred, data);
    }

    /**
     * Unlinks every node holding data (same object); an enumerator standing on one carries on.
     */
    public int remove(final c_CPrizeWidget data) {
        for (PrizeWidgetNode node = this.head.succ; node != this.head; node = node.succ) {
            if (node.data == data) {
                // Each identity match is unlinked; node.succ survives, so the for step still
                // advances, and the method always returns 0.
                node.unlink();
            }
        }
        return 0;
    }

    public PrizeWidgetEnumerator objectEnumerator() {
        return new PrizeWidgetEnumerator().init(this);
    }
}
