/*
 * Holds a current RGB and alpha colour together with start and end values. setCalcColor
 * interpolates linearly between start and end for a point in time, and set clamps the current
 * values and applies them to the graphics state. init2 makes an opaque colour, while init3 turns
 * on alpha; startColor and endColor only change the interpolation endpoints.
 */
package com.cylenor.catchupch;

/**
 * CColor that can be interpolated from a start value to an end value over time.
 */
class CColor {
	int r=0;
	int g=0;
	int b=0;

	int startR = 0;
	int startG = 0;
	int startB = 0;
	int useAlpha = 0;
	
	float a = 0;
	float startA = 0;
	float endA = 0;

	int endR = 0;
	int endG = 0;
	int endB = 0;

	public CColor init() {
		return this;
	}

	public int set() {
		// Clamping writes back into the fields, so out-of-range values are lost. Channels are
		// capped at 254, not 255.
		if (r > 254) {
			r = 254;
		}
		if (g > 254) {
			g = 254;
		}
		if (b > 254) {
			b = 254;
		}
		if (r < 0) {
			r = 0;
		}
		if (g < 0) {
			g = 0;
		}
		if (b < 0) {
			b = 0;
		}
		if (a > 1) {
			a = 1;
		}
		if (a < 0) {
			a = 0;
		}
		bb_graphics.g_SetColor(r, g, b);
		if (useAlpha != 0) {
			bb_graphics.g_SetAlpha(a);
		}

		return 0;
	}

	public int setCalcColor(int ctime, int endtime) {
		// An end time of zero skips the update, which avoids division by zero. Times past the end
		// are pinned to the end colour.
		if (endtime != 0) {

			if (ctime > endtime) {
				ctime = endtime;
			}

			// Integer division truncates. Example: startR 0, endR 255, ctime 500 and endtime 1000
			// give 127.
			r = startR + (((endR - startR) * ctime) / endtime);
			g = startG + (((endG - startG) * ctime) / endtime);
			b = startB + (((endB - startB) * ctime) / endtime);
			
			a = startA + (((endA - startA) * ctime) / endtime);

			set();
		}
		return 0;
	}

	public CColor init2 (int _r, int _g, int _b) {
		r = _r;
		g = _g;
		b = _b;
		startR = _r;
		startG = _g;
		startB = _b;
		useAlpha = 0;
		
		return this;
	}
	
	public int startColor (int _r, int _g, int _b, float _a) {
		startR = _r;
		startG = _g;
		startB = _b;
		startA = _a;
		
		return 0;
	}

	public int endColor (int _r, int _g, int _b, float _a) {
		endR = _r;
		endG = _g;
		endB = _b;
		endA = _a;
		
		return 0;
	}

	public CColor init3 (int _r, int _g, int _b, float _a) {
		r = _r;
		g = _g;
		b = _b;
		a = _a;
		startR = _r;
		startG = _g;
		startB = _b;
		startA = _a;
		useAlpha = 1;
		
		return this;
	}
	
	/**
	 * Copies every field, including the interpolation endpoints and the alpha flag.
	 */
	public CColor copy() {
		CColor color = new CColor().init();
		color.r = r;
		color.g = g;
		color.b = b;
		color.startR = startR;
		color.startG = startG;
		color.startB = startB;
		color.endR = endR;
		color.endG = endG;
		color.endB = endB;
		color.a = a;
		color.startA = startA;
		color.endA = endA;
		color.useAlpha = useAlpha;
		
		return color;
	}
}
