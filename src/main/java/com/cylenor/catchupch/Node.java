package com.cylenor.catchupch;

class Node {
    Node succ;
    Node pred;
    c_TRes data;

    /**
     * Sentinel of an empty list: linked to itself, holds no element.
     */
    Node() {
        this.succ = this;
        this.pred = this;
        this.data = null;
    }

    /**
     * Links itself in between pred and succ.
     */
    Node(final Node succ, final Node pred, final c_TRes data) {
        this.succ = succ;
        this.pred = pred;
        this.data = data;
        succ.pred = this;
        pred.succ = this;
    }
}
