/*
 * Keeps FloatPoints in append order on a ring closed by a sentinel whose data is null. The list is
 * empty exactly when head.succ is head.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of FloatPoints with a sentinel head node.
 */
class FloatPointsList {
    final FloatPointsNode head;

    FloatPointsList() {
        this.head = new FloatPointsNode();
    }

    public FloatPointsList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public FloatPointsNode addLast(final FloatPoints data) {
        return new FloatPointsNode(this.head, this.head.pred, data);
    }

    /**
     * Unlinks every node holding data (same object); an enumerator standing on one carries on.
     */
    public int remove(final FloatPoints data) {
        for (FloatPointsNode node = this.head.succ; node != this.head; node = node.succ) {
            if (node.data == data) {
                // Matching is by reference and every matching node goes. unlink keeps node.succ,
                // so the walk continues, and the result is always 0.
                node.unlink();
            }
        }
        return 0;
    }

    public FloatPointsEnumerator objectEnumerator() {
        return new FloatPointsEnumerator().init(this);
    }
}
