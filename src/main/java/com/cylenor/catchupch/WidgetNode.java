/*
 * Ring node holding one Widget; the sentinel form holds null data.
 */
package com.cylenor.catchupch;

class WidgetNode extends LinkNode<WidgetNode, Widget> {
    WidgetNode() {
        super(null);
    }

    WidgetNode(final WidgetNode succ, final WidgetNode pred, final Widget data) {
        super(succ, pred, data);
    }
}
