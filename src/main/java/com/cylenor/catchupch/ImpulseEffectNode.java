/*
 * Node type of ImpulseEffectList; its no-argument constructor makes the self-linked sentinel with
 * null data.
 */
package com.cylenor.catchupch;

class ImpulseEffectNode extends LinkNode<ImpulseEffectNode, c_CImpulseEffect> {
    ImpulseEffectNode() {
        super(null);
    }

    ImpulseEffectNode(final ImpulseEffectNode succ, final ImpulseEffectNode pred, final c_CImpulseEffect data) {
        super(succ, pred, data);
    }
}
