/*
 * Node type of ItemList; the no-argument constructor gives the null-data sentinel.
 */
package com.cylenor.catchupch;

class ItemNode extends LinkNode<ItemNode, c_CItem> {
    ItemNode() {
        super(null);
    }

    ItemNode(final ItemNode succ, final ItemNode pred, final c_CItem data) {
        super(succ, pred, data);
    }
}
