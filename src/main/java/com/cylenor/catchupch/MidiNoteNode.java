/*
 * Node type of MidiNoteList; the no-argument constructor makes its null-data sentinel.
 */
package com.cylenor.catchupch;

class MidiNoteNode extends LinkNode<MidiNoteNode, c_CMidiNote> {
    MidiNoteNode() {
        super(null);
    }

    MidiNoteNode(final MidiNoteNode succ, final MidiNoteNode pred, final c_CMidiNote data) {
        super(succ, pred, data);
    }
}
