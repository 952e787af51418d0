/*
 * A 2D vector offering its length from the origin, computed through lineLength, and a heading
 * angle.
 */
package com.cylenor.catchupch;

class Vector {
    float x;
    float y;
    int lengthCalculated;
    float length;

    Vector() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.lengthCalculated = 0;
        this.length = 0.0f;
    }

    public Vector init(final float x, final float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector init() {
        return this;
    }

    public float getLength() {
        // While lengthCalculated is 0, the length is recomputed from x and y on every call.
        if (this.lengthCalculated == 0) {
            this.length = StdGlobals.lineLength(0.0f, 0.0f, this.x, this.y);
        }
        return this.length;
    }

    public float getAngle() {
        // The arguments are atan2(x, y), not (y, x), so the angle is measured from the +y axis
        // toward +x; for (1, 0), atan2 gives π/2 radians before the R2D scaling.
        return (float)(bb_std_lang.R2D * Math.atan2(this.x, this.y));
    }
}
