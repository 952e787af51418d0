/*
 * Iterates the TRes data of a circular, sentinel-headed linked list in order. init(list) must be
 * called before use, and hasNext must precede every nextObject. hasNext steps past any node whose
 * successor no longer points back to it, meaning the node was removed mid-iteration.
 */
package com.cylenor.catchupch;

class Enumerator {
    List list;
    Node curr;

    Enumerator() {
        this.list = null;
        this.curr = null;
    }

    public Enumerator init(final List list) {
        this.list = list;
        this.curr = list.head.succ;
        return this;
    }

    public Enumerator init() {
        return this;
    }

    public boolean hasNext() {
        // skip nodes unlinked from the list since the last step
        while (this.curr.succ.pred != this.curr) {
            this.curr = this.curr.succ;
        }
        return this.curr != this.list.head;
    }

    public c_TRes nextObject() {
        final c_TRes tres = this.curr.data;
        this.curr = this.curr.succ;
        return tres;
    }
}
