/*
 * Keeps Widget objects in a ring of WidgetNode objects around a sentinel head, with appending,
 * removal by identity, counting and enumeration through WidgetEnumerator.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of Widget with a sentinel head node.
 */
class WidgetList {
    final WidgetNode head;

    WidgetList() {
        this.head = new WidgetNode();
    }

    public WidgetList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public WidgetNode addLast(final Widget data) {
        return new WidgetNode(this.head, this.head.pred, data);
    }

    /**
     * Unlinks every node holding data (same object); an enumerator standing on one carries on.
     */
    public int remove(final Widget data) {
        // Matching is by reference (==), not equals, so only the very same Widget object is
        // removed, and every node holding it is removed, not just the first.
        for (WidgetNode node = this.head.succ; node != this.head; node = node.succ) {
            if (node.data == data) {
                node.unlink();
            }
        }
        return 0;
    }

    public int count() {
        int count = 0;
        for (WidgetNode node = this.head.succ; node != this.head; node = node.succ) {
            count += 1;
        }
        return count;
    }

    public WidgetEnumerator objectEnumerator() {
        return new WidgetEnumerator().init(this);
    }
}
