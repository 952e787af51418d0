/*
 * Collects c_CPoint objects in append order on a null-data sentinel ring. count walks every node
 * and PointEnumerator reads them back; there is no removal method.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of c_CPoint with a sentinel head node.
 */
class PointList {
    final PointNode head;

    PointList() {
        this.head = new PointNode();
    }

    public PointList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public PointNode addLast(final c_CPoint data) {
        return new PointNode(this.head, this.head.pred, data);
    }

    public int count() {
        int count = 0;
        // An empty list gives 0.
        for (PointNode node = this.head.succ; node != this.head; node = node.succ) {
            count += 1;
        }
        return count;
    }

    public PointEnumerator objectEnumerator() {
        return new PointEnumerator().init(this);
    }
}
