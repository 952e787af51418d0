/*
 * Holds c_CMidiNote objects in append order on a ring closed by a null-data sentinel. addLast,
 * remove, count and objectEnumerator all work from head, and an empty list is head linked to
 * itself.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of c_CMidiNote with a sentinel head node.
 */
class MidiNoteList {
    final MidiNoteNode head;

    MidiNoteList() {
        this.head = new MidiNoteNode();
    }

    public MidiNoteList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public MidiNoteNode addLast(final c_CMidiNote data) {
        return new MidiNoteNode(this.head, this.head.pred, data);
    }

    /**
     * Unlinks every node holding data (same object); an enumerator standing on one carries on.
     */
    public int remove(final c_CMidiNote data) {
        for (MidiNoteNode node = this.head.succ; node != this.head; node = node.succ) {
            if (node.data == data) {
                // Identity match; unlink keeps this node's succ, so the loop goes on and
                // duplicates are all removed.
                node.unlink();
            }
        }
        return 0;
    }

    public int count() {
        int count = 0;
        // Walks the whole ring on each call, so the cost grows with the length.
        for (MidiNoteNode node = this.head.succ; node != this.head; node = node.succ) {
            count += 1;
        }
        return count;
    }

    public MidiNoteEnumerator objectEnumerator() {
        return new MidiNoteEnumerator().init(this);
    }
}
