package com.cylenor.catchupch;

class UserNode {
    UserNode succ;
    UserNode pred;
    c_CUser data;

    /**
     * Sentinel of an empty list: linked to itself, holds no element.
     */
    UserNode() {
        this.succ = this;
        this.pred = this;
        this.data = null;
    }

    /**
     * Links itself in between pred and succ.
     */
    UserNode(final UserNode succ, final UserNode pred, final c_CUser data) {
        this.succ = succ;
        this.pred = pred;
        this.data = data;
        succ.pred = this;
        pred.succ = this;
    }
}
