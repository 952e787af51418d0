/*
 * Node type of PrizeWidgetList; the no-argument constructor builds the self-linked sentinel with
 * null data.
 */
package com.cylenor.catchupch;

class PrizeWidgetNode extends LinkNode<PrizeWidgetNode, c_CPrizeWidget> {
    PrizeWidgetNode() {
        super(null);
    }

    PrizeWidgetNode(final PrizeWidgetNode succ, final PrizeWidgetNode pred, final c_CPrizeWidget data) {
        super(succ, pred, data);
    }
}
