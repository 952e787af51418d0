/*
 * Node type of ParticleList; the no-argument constructor builds its null-data sentinel.
 */
package com.cylenor.catchupch;

class ParticleNode extends LinkNode<ParticleNode, c_CParticle> {
    ParticleNode() {
        super(null);
    }

    ParticleNode(final ParticleNode succ, final ParticleNode pred, final c_CParticle data) {
        super(succ, pred, data);
    }
}
