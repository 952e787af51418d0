/*
 * Keeps one current bitmap font in a static field and routes text width, height and drawing
 * through it. While no font is set, measurements return 0 and drawing does nothing.
 */
package com.cylenor.catchupch;

class bb_FontClass{
	static c_BitmapFont g_gCurrentFont;
	
	static public int g_SetImageFont(c_BitmapFont t_pFont){
		g_gCurrentFont=t_pFont;
		return 0;
	}
	
	static public c_BitmapFont g_GetImageFont(){
		return g_gCurrentFont;
	}
	
	static public c_BitmapFont g_LoadFont(String t_Filename){
		// Appends ".txt" to the name, so "menu" loads "menu.txt".
		c_BitmapFont t_font=new c_BitmapFont().m_new2(t_Filename+".txt");
		return t_font;
	}
	
	static public int g_TextWidth(String t_text){
		if(g_gCurrentFont==null){
			return 0;
		}
		return g_gCurrentFont.p_GetTxtWidth(t_text);
	}
	
	static public int g_TextDraw(String t_text,float t_x,float t_y){
		if(g_gCurrentFont!=null){
			g_gCurrentFont.p_DrawText(t_text,t_x,t_y);
		}
		return 0;
	}
	
	static public int g_TextHeight(String t_text){
		if(g_gCurrentFont==null){
			return 0;
		}
		// Returns the font height whatever text is passed.
		return g_gCurrentFont.p_GetFontHeight();
	}
}
