/*
 * Holds c_CNoteLineCircle objects in append order around a null-data sentinel. count walks the
 * ring and clear empties it in one step; there is no single-item removal.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of c_CNoteLineCircle with a sentinel head node.
 */
class NoteLineCircleList {
    final NoteLineCircleNode head;

    NoteLineCircleList() {
        this.head = new NoteLineCircleNode();
    }

    public NoteLineCircleList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public NoteLineCircleNode addLast(final c_CNoteLineCircle data) {
        return new NoteLineCircleNode(this.head, this.head.pred, data);
    }

    public int count() {
        int count = 0;
        for (NoteLineCircleNode node = this.head.succ; node != this.head; node = node.succ) {
            count += 1;
        }
        return count;
    }

    /**
     * Empties the list by linking the sentinel to itself.
     */
    public int clear() {
        // Only the sentinel is rewired and the old nodes keep their links, so count and new
        // enumerators see an empty ring afterwards.
        this.head.succ = this.head;
        this.head.pred = this.head;
        return 0;
    }

    public NoteLineCircleEnumerator objectEnumerator() {
        return new NoteLineCircleEnumerator().init(this);
    }
}
