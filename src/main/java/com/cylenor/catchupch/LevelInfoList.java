/*
 * Collects LevelInfo objects in append order on a ring through a null-data sentinel, read back
 * with a LevelInfoEnumerator; the class has no way to remove them.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of LevelInfo with a sentinel head node.
 */
class LevelInfoList {
    final LevelInfoNode head;

    LevelInfoList() {
        this.head = new LevelInfoNode();
    }

    public LevelInfoList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public LevelInfoNode addLast(final LevelInfo data) {
        return new LevelInfoNode(this.head, this.head.pred, data);
    }

    public LevelInfoEnumerator objectEnumerator() {
        return new LevelInfoEnumerator().init(this);
    }
}
