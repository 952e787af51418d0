/*
 * Walks every note-line-circle entry in a circular, head-sentineled list, from the node after head
 * until the cursor is back at head. init(list) sets the start; the bare init() leaves the fields
 * null. hasNext steps over nodes dropped from the list and must be called before each nextObject.
 */
package com.cylenor.catchupch;

class NoteLineCircleEnumerator {
    NoteLineCircleList list;
    NoteLineCircleNode curr;

    NoteLineCircleEnumerator() {
        this.list = null;
        this.curr = null;
    }

    public NoteLineCircleEnumerator init(final NoteLineCircleList list) {
        this.list = list;
        this.curr = list.head.succ;
        return this;
    }

    public NoteLineCircleEnumerator init() {
        return this;
    }

    public boolean hasNext() {
        // skip nodes unlinked from the list since the last step
        while (this.curr.succ.pred != this.curr) {
            this.curr = this.curr.succ;
        }
        return this.curr != this.list.head;
    }

    public c_CNoteLineCircle nextObject() {
        final c_CNoteLineCircle data = this.curr.data;
        this.curr = this.curr.succ;
        return data;
    }
}
