/*
 * Iterates prize widgets held in a circular doubly linked list with a sentinel head, stopping when
 * the cursor returns to the head. init(list) positions the cursor. hasNext must be checked before
 * every nextObject so that entries removed during the loop are skipped and never returned.
 */
package com.cylenor.catchupch;

class PrizeWidgetEnumerator {
    PrizeWidgetList list;
    PrizeWidgetNode curr;

    PrizeWidgetEnumerator() {
        this.list = null;
        this.curr = null;
    }

    public PrizeWidgetEnumerator init(final PrizeWidgetList list) {
        this.list = list;
        this.curr = list.head.succ;
        return this;
    }

    public PrizeWidgetEnumerator init() {
        return this;
    }

    public boolean hasNext() {
        // skip nodes unlinked from the list since the last step
        while (this.curr.succ.pred != this.curr) {
            this.curr = this.curr.succ;
        }
        return this.curr != this.list.head;
    }

    public c_CPrizeWidget nextObject() {
        final c_CPrizeWidget data = this.curr.data;
        this.curr = this.curr.succ;
        return data;
    }
}
