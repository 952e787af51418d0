/*
 * Iterates NoteStar data in a circular list that uses its head node as a sentinel. After
 * init(list) the cursor sits on head.succ. hasNext moves it past removed nodes, detected because
 * their successor no longer points back, and reports false once the cursor is on head again.
 */
package com.cylenor.catchupch;

class NoteStarEnumerator {
    NoteStarList list;
    NoteStarNode curr;

    NoteStarEnumerator() {
        this.list = null;
        this.curr = null;
    }

    public NoteStarEnumerator init(final NoteStarList list) {
        this.list = list;
        this.curr = list.head.succ;
        return this;
    }

    public NoteStarEnumerator init() {
        return this;
    }

    public boolean hasNext() {
        // skip nodes unlinked from the list since the last step
        while (this.curr.succ.pred != this.curr) {
            this.curr = this.curr.succ;
        }
        return this.curr != this.list.head;
    }

    public c_CNoteStar nextObject() {
        final c_CNoteStar data = this.curr.data;
        this.curr = this.curr.succ;
        return data;
    }
}
