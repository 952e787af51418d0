/*
 * Node type of NoteLineCircleList; the no-argument constructor builds the self-linked sentinel
 * with null data.
 */
package com.cylenor.catchupch;

class NoteLineCircleNode extends LinkNode<NoteLineCircleNode, c_CNoteLineCircle> {
    NoteLineCircleNode() {
        super(null);
    }

    NoteLineCircleNode(final NoteLineCircleNode succ, final NoteLineCircleNode pred, final c_CNoteLineCircle data) {
        super(succ, pred, data);
    }
}
