package com.cylenor.catchupch;

class StringNode {
    StringNode succ;
    StringNode pred;
    String data;

    /**
     * Sentinel of an empty list: linked to itself, holds "".
     */
    StringNode() {
        this.succ = this;
        this.pred = this;
        this.data = "";
    }

    /**
     * Links itself in between pred and succ.
     */
    StringNode(final StringNode succ, final StringNode pred, final String data) {
        this.succ = succ;
        this.pred = pred;
        this.data = data;
        succ.pred = this;
        pred.succ = this;
    }

    /**
     * Takes the node out of its list but keeps its own succ/pred, so an enumerator standing on it carries on.
     */
    void unlink() {
        this.succ.pred = this.pred;
        this.pred.succ = this.succ;
    }
}
