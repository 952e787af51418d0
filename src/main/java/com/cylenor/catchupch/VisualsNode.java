/*
 * Ring node holding one Visuals object; the sentinel form holds null.
 */
package com.cylenor.catchupch;

class VisualsNode extends LinkNode<VisualsNode, Visuals> {
    VisualsNode() {
        super(null);
    }

    VisualsNode(final VisualsNode succ, final VisualsNode pred, final Visuals data) {
        super(succ, pred, data);
    }
}
