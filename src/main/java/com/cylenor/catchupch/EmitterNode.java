/*
 * Node type of EmitterList; the no-argument constructor makes its sentinel with null data.
 */
package com.cylenor.catchupch;

class EmitterNode extends LinkNode<EmitterNode, c_CEmitter> {
    EmitterNode() {
        super(null);
    }

    EmitterNode(final EmitterNode succ, final EmitterNode pred, final c_CEmitter data) {
        super(succ, pred, data);
    }
}
