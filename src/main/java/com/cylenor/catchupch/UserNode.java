/*
 * Ring node holding one c_CUser; the sentinel form holds null.
 */
package com.cylenor.catchupch;

class UserNode extends LinkNode<UserNode, c_CUser> {
    UserNode() {
        super(null);
    }

    UserNode(final UserNode succ, final UserNode pred, final c_CUser data) {
        super(succ, pred, data);
    }
}
