/*
 * Keeps c_CUser objects in insertion order in a ring of UserNode objects around a sentinel head
 * with null data; count walks the ring once, and objectEnumerator starts a UserEnumerator at the
 * front.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of c_CUser with a sentinel head node.
 */
class UserList {
    final UserNode head;

    UserList() {
        this.head = new UserNode();
    }

    public UserList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public UserNode addLast(final c_CUser data) {
        return new UserNode(this.head, this.head.pred, data);
    }

    public int count() {
        int count = 0;
        for (UserNode node = this.head.succ; node != this.head; node = node.succ) {
            count += 1;
        }
        return count;
    }

    public UserEnumerator objectEnumerator() {
        return new UserEnumerator().init(this);
    }
}
