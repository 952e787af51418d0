/*
 * Keeps c_CNoteStar objects in append order on a ring closed by a null-data sentinel, removing
 * them by reference and handing out NoteStarEnumerator walks.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of c_CNoteStar with a sentinel head node.
 */
class NoteStarList {
    final NoteStarNode head;

    NoteStarList() {
        this.head = new NoteStarNode();
    }

    public NoteStarList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public NoteStarNode addLast(final c_CNoteStar data) {
        return new NoteStarNode(this.head, this.head.pred, data);
    }

    /**
     * Unlinks every node holding data (same object); an enumerator standing on one carries on.
     */
    public int remove(final c_CNoteStar data) {
        for (NoteStarNode node = this.head.succ; node != this.head; node = node.succ) {
            if (node.data == data) {
                // node.succ survives unlink, so the for step still advances; every matching node
                // goes and 0 is returned.
                node.unlink();
            }
        }
        return 0;
    }

    public NoteStarEnumerator objectEnumerator() {
        return new NoteStarEnumerator().init(this);
    }
}
