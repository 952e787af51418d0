/*
 * Walks a circular doubly linked list of emitters from the node after its head sentinel until it
 * returns to the head. Call init(list) first, because the no-argument constructor leaves list and
 * curr null. Call hasNext before each nextObject, because hasNext is the step that skips nodes
 * unlinked during the walk.
 */
package com.cylenor.catchupch;

class EmitterEnumerator {
    EmitterList list;
    EmitterNode curr;

    EmitterEnumerator() {
        this.list = null;
        this.curr = null;
    }

    public EmitterEnumerator init(final EmitterList list) {
        this.list = list;
        this.curr = list.head.succ;
        return this;
    }

    public EmitterEnumerator init() {
        return this;
    }

    public boolean hasNext() {
        // skip nodes unlinked from the list since the last step
        while (this.curr.succ.pred != this.curr) {
            this.curr = this.curr.succ;
        }
        // Coming back to the head sentinel means every live node has been visited; an empty list
        // is at the head at once.
        return this.curr != this.list.head;
    }

    public c_CEmitter nextObject() {
        final c_CEmitter data = this.curr.data;
        this.curr = this.curr.succ;
        return data;
    }
}
