package com.cylenor.catchupch;

class MidiNoteNode {
    MidiNoteNode succ;
    MidiNoteNode pred;
    c_CMidiNote data;

    /**
     * Sentinel of an empty list: linked to itself, holds no element.
     */
    MidiNoteNode() {
        this.succ = this;
        this.pred = this;
        this.data = null;
    }

    /**
     * Links itself in between pred and succ.
     */
    MidiNoteNode(final MidiNoteNode succ, final MidiNoteNode pred, final c_CMidiNote data) {
        this.succ = succ;
        this.pred = pred;
        this.data = data;
        succ.pred = this;
        pred.succ = this;
    }

    /**
     * Takes the node out of its list but keeps its own succ/pred, so an enumerator standing on it carries on.
     */
    void unlink() {
        this.succ.pred = this.pred;
        this.pred.succ = this.succ;
    }
}
