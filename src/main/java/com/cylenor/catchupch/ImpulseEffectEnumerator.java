/*
 * Iterates a circular list of impulse effects, beginning after its head sentinel and finishing
 * back at it. The list must be given through init(list) before hasNext, since both fields start
 * null. Removing the current effect during a loop is tolerated because hasNext skips nodes whose
 * successor's pred no longer matches them.
 */
package com.cylenor.catchupch;

class ImpulseEffectEnumerator {
    ImpulseEffectList list;
    ImpulseEffectNode curr;

    ImpulseEffectEnumerator() {
        this.list = null;
        this.curr = null;
    }

    public ImpulseEffectEnumerator init(final ImpulseEffectList list) {
        this.list = list;
        this.curr = list.head.succ;
        return this;
    }

    public ImpulseEffectEnumerator init() {
        return this;
    }

    public boolean hasNext() {
        // skip nodes unlinked from the list since the last step
        while (this.curr.succ.pred != this.curr) {
            this.curr = this.curr.succ;
        }
        return this.curr != this.list.head;
    }

    public c_CImpulseEffect nextObject() {
        final c_CImpulseEffect data = this.curr.data;
        this.curr = this.curr.succ;
        return data;
    }
}
