/*
 * Keeps c_CItem objects on a sentinel ring, newest first, because addFirst inserts right after the
 * sentinel. count walks the ring, clear drops every node at once, and remove unlinks by identity.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of c_CItem with a sentinel head node.
 */
class ItemList {
    final ItemNode head;

    ItemList() {
        this.head = new ItemNode();
    }

    public ItemList init() {
        return this;
    }

    /**
     * Inserts data just after the sentinel.
     */
    public ItemNode addFirst(final c_CItem data) {
        // Adding a then b enumerates b, a; on an empty list succ and pred are both the sentinel.
        return new ItemNode(this.head.succ, this.head, data);
    }

    /**
     * Unlinks every node holding data (same object); an enumerator standing on one carries on.
     */
    public int remove(final c_CItem data) {
        for (ItemNode node = this.head.succ; node != this.head; node = node.succ) {
            if (node.data == data) {
                node.unlink();
            }
        }
        return 0;
    }

    public int count() {
        // Linear in the list length; an empty list gives 0.
        int count = 0;
        for (ItemNode node = this.head.succ; node != this.head; node = node.succ) {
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

    public ItemEnumerator objectEnumerator() {
        return new ItemEnumerator().init(this);
    }
}
