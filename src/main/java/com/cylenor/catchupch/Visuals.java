/*
 * Abstract base for effects that each supply update(float); death starts at 0 per instance and
 * effects is one shared static list.
 */
package com.cylenor.catchupch;

abstract class Visuals {
    int death = 0;
    static VisualsList effects;

    Visuals() {
    }

    public Visuals init() {
        return this;
    }

    public abstract int update(final float p0);
}
