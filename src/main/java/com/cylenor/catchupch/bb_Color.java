/*
 * Holds the shared colours and small helpers that create a CColor from r, g and b and make one the
 * current drawing colour.
 */
package com.cylenor.catchupch;

/**
 * Shared colours: g_AmbientColor (white) for normal drawing, g_ShadowColor (dark grey) for
 * particle shadows, and the helpers that make and apply a CColor.
 */
class bb_Color{
	static CColor g_AmbientColor;
	static CColor g_ShadowColor;
	
	static public CColor g_ColorRGB(int t_r,int t_g,int t_b){
		// Each call builds a new CColor, so a caller may change the result without touching any
		// other colour.
		return new CColor().init2(t_r,t_g,t_b);
	}
	
	/**
	 * Sets the drawing colour from t_color; no colour (as a gui label without one) draws white.
	 */
	static public int g_SetColorV(CColor t_color){
		if(t_color==null){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			return 0;
		}
		t_color.set();
		return 0;
	}
}
