/*
 * Widget drawing one line of text at its own position in the label colour, using m_Font when one
 * is set.
 */
package com.cylenor.catchupch;

class c_CLabel extends Widget{
	@Override
	public c_CLabel init(){
		super.init();
		// Labels built without init have no colour set.
		m_LabelColor=new CColor().init2(200,200,200);
		clip=0;
		return this;
	}
	CColor m_LabelColor;
	String m_text;
	String m_XMLText;
	c_BitmapFont m_Font;
	String m_id;
	public c_CLabel(){
		m_LabelColor=null;
		m_text="";
		m_XMLText="";
		m_Font=null;
		m_id="";
	}
	@Override
	public int draw(){
		// Resets any earlier scale so text draws at its natural size.
		bb_graphics.g_Scale(1.0f,1.0f);
		if(m_Font!=null){
			bb_FontClass.g_SetImageFont(m_Font);
		}
		bb_Color.g_SetColorV(m_LabelColor);
		bb_FontClass.g_TextDraw(m_text,(float)(x),(float)(y));
		return 0;
	}
}
