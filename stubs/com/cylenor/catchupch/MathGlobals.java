// Stand-in for monkey.math (Monkey X): Abs for ints and floats.
package com.cylenor.catchupch;

class MathGlobals {
	static public int abs(int t_x) {
		return t_x < 0 ? -t_x : t_x;
	}

	static public float abs(float t_x) {
		return t_x < 0.0f ? -t_x : t_x;
	}
}
