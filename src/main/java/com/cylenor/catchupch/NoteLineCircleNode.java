package com.cylenor.catchupch;

class NoteLineCircleNode {
    NoteLineCircleNode succ;
    NoteLineCircleNode pred;
    c_CNoteLineCircle data;

    /**
     * Sentinel of an empty list: linked to itself, holds no element.
     */
    NoteLineCircleNode() {
        this.succ = this;
        this.pred = this;
        this.data = null;
    }

    /**
     * Links itself in between pred and succ.
     */
    NoteLineCircleNode(final NoteLineCircleNode succ, final NoteLineCircleNode pred, final c_CNoteLineCircle data) {
        this.succ = succ;
        this.pred = pred;
        this.data = data;
        succ.pred = this;
        pred.succ = this;
    }
}
