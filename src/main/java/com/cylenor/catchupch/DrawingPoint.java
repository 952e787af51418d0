/*
 * A mutable 2D float point that starts at the origin; init() only returns the same instance so
 * construction can be chained.
 */
package com.cylenor.catchupch;

class DrawingPoint {
    float x;
    float y;

    DrawingPoint() {
        this.x = 0.0f;
        this.y = 0.0f;
    }

    public DrawingPoint init() {
        return this;
    }
}
