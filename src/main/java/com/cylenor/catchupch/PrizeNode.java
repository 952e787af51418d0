/*
 * Node type of PrizeList; the no-argument constructor makes its null-data sentinel.
 */
package com.cylenor.catchupch;

class PrizeNode extends LinkNode<PrizeNode, c_CPrize> {
    PrizeNode() {
        super(null);
    }

    PrizeNode(final PrizeNode succ, final PrizeNode pred, final c_CPrize data) {
        super(succ, pred, data);
    }
}
