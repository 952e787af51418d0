/*
 * Walks a PrizeList from head.succ to the sentinel. hasNext has to precede every nextObject, as
 * only it skips nodes unlinked while the walk stands on them.
 */
package com.cylenor.catchupch;

class PrizeEnumerator {
    PrizeList list;
    PrizeNode curr;

    PrizeEnumerator() {
        this.list = null;
        this.curr = null;
    }

    /**
     * Starts after the sentinel head; empty list ends iteration immediately.
     */
    public PrizeEnumerator init(final PrizeList list) {
        this.list = list;
        this.curr = list.head.succ;
        return this;
    }

    public boolean hasNext() {
        // skip nodes unlinked from the list since the last step
        while (this.curr.succ.pred != this.curr) {
            // E.g. standing on B of A,B,C when B is removed, C.pred is A, so curr moves on to C.
            this.curr = this.curr.succ;
        }
        return this.curr != this.list.head;
    }

    /**
     * Only valid after hasNext returned true; advances to the next node.
     */
    public c_CPrize nextObject() {
        final c_CPrize data = this.curr.data;
        this.curr = this.curr.succ;
        return data;
    }
}
