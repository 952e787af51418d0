/*
 * Node type of List; the no-argument constructor gives the null-data sentinel.
 */
package com.cylenor.catchupch;

class Node extends LinkNode<Node, c_TRes> {
    Node() {
        super(null);
    }

    Node(final Node succ, final Node pred, final c_TRes data) {
        super(succ, pred, data);
    }
}
