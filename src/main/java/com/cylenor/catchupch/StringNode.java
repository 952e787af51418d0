/*
 * Ring node holding one String; the sentinel form carries the empty string as data.
 */
package com.cylenor.catchupch;

class StringNode extends LinkNode<StringNode, String> {
    StringNode() {
        super("");
    }

    StringNode(final StringNode succ, final StringNode pred, final String data) {
        super(succ, pred, data);
    }
}
