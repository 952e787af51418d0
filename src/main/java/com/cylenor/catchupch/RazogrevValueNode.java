/*
 * Node type of RazogrevValueList; the no-argument constructor builds the self-linked sentinel with
 * null data.
 */
package com.cylenor.catchupch;

class RazogrevValueNode extends LinkNode<RazogrevValueNode, c_CRazogrevValue> {
    RazogrevValueNode() {
        super(null);
    }

    RazogrevValueNode(final RazogrevValueNode succ, final RazogrevValueNode pred, final c_CRazogrevValue data) {
        super(succ, pred, data);
    }
}
