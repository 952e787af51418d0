/*
 * Shared link logic for every typed list. Each list owns one sentinel built with the one-argument
 * constructor, inserts by constructing a node between two neighbours, and removes with unlink.
 * Enumerators detect a removed node because its successor no longer points back to it.
 */
package com.cylenor.catchupch;

/**
 * Node of the circular doubly linked lists: N is the node class itself, so succ/pred keep the
 * family's own node type for its enumerator, and T is the element type.
 */
class LinkNode<N extends LinkNode<N, T>, T> {
    N succ;
    N pred;
    T data;

    /**
     * Sentinel of an empty list: linked to itself, holds data (null, or "" for strings).
     */
    @SuppressWarnings("unchecked")
    LinkNode(final T data) {
        this.succ = (N) this;
        this.pred = (N) this;
        this.data = data;
    }

    /**
     * Links itself in between pred and succ.
     */
    @SuppressWarnings("unchecked")
    LinkNode(final N succ, final N pred, final T data) {
        this.succ = succ;
        this.pred = pred;
        this.data = data;
        succ.pred = (N) this;
        pred.succ = (N) this;
    }

    /**
     * Takes the node out of its list but keeps its own succ/pred, so an enumerator standing on it carries on.
     */
    void unlink() {
        this.succ.pred = this.pred;
        this.pred.succ = this.succ;
    }
}
