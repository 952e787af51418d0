/*
 * Collects Visuals objects in insertion order in a ring of VisualsNode objects around a sentinel
 * head; only appending is offered here.
 */
package com.cylenor.catchupch;

/**
 * Circular doubly linked list of Visuals with a sentinel head node.
 */
class VisualsList {
    final VisualsNode head;

    VisualsList() {
        this.head = new VisualsNode();
    }

    public VisualsList init() {
        return this;
    }

    /**
     * Appends data just before the sentinel.
     */
    public VisualsNode addLast(final Visuals data) {
        return new VisualsNode(this.head, this.head.pred, data);
    }
}
