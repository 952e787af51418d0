/*
 * Node type of NoteStarList; the no-argument constructor makes its null-data sentinel.
 */
package com.cylenor.catchupch;

class NoteStarNode extends LinkNode<NoteStarNode, c_CNoteStar> {
    NoteStarNode() {
        super(null);
    }

    NoteStarNode(final NoteStarNode succ, final NoteStarNode pred, final c_CNoteStar data) {
        super(succ, pred, data);
    }
}
