/*
 * Node type of LevelInfoList; the no-argument constructor builds its null-data sentinel.
 */
package com.cylenor.catchupch;

class LevelInfoNode extends LinkNode<LevelInfoNode, LevelInfo> {
    LevelInfoNode() {
        super(null);
    }

    LevelInfoNode(final LevelInfoNode succ, final LevelInfoNode pred, final LevelInfo data) {
        super(succ, pred, data);
    }
}
