/*
 * Walks a VectorList front to back, one Vector per nextObject call; hasNext must come first, since
 * it both skips unlinked nodes and detects the end.
 */
package com.cylenor.catchupch;

class VectorEnumerator {
    VectorList list;
    VectorNode curr;

    VectorEnumerator() {
        this.list = null;
        this.curr = null;
    }

    /**
     * Starts after the sentinel head; empty list ends iteration immediately.
     */
    public VectorEnumerator init(final VectorList list) {
        this.list = list;
        this.curr = list.head.succ;
        return this;
    }

    public boolean hasNext() {
        // skip nodes unlinked from the list since the last step
        while (this.curr.succ.pred != this.curr) {
            this.curr = this.curr.succ;
        }
        return this.curr != this.list.head;
    }

    /**
     * Only valid after hasNext returned true; advances to the next node.
     */
    public Vector nextObject() {
        final Vector data = this.curr.data;
        this.curr = this.curr.succ;
        return data;
    }
}
