package com.cylenor.catchupch;

class c_CListbox extends Widget
{
	c_BitmapFont m_Font = null;
	StringList m_list = null;
	/**
	 * Rows are counted from 1 here and in mouseDown, so 0 means no row is highlighted.
	 */
	int m_Selected = 1;
	@Override public int draw(){
		// Row height is 1.8 times the height of "X" in the listbox font. mouseDown uses the same
		// formula, so change both together.
		bb_FontClass.g_SetImageFont(this.m_Font);
		float t_h = bb_FontClass.g_TextHeight("X")*1.8f;
		float t_y = 0.0f;
		int t_count = 0;
		StringEnumerator t_ = this.m_list.objectEnumerator();
		while(t_.hasNext()){
			String t_s = t_.nextObject();
			t_count += 1;
			if(t_count==this.m_Selected){
				bb_graphics.g_SetAlpha(0.2f);
				bb_graphics.g_DrawRect(0.0f,t_y,(float)(this.width),t_h);
				bb_graphics.g_SetAlpha(1.0f);
			}
			bb_FontClass.g_TextDraw(t_s,this.width/2-bb_FontClass.g_TextWidth(t_s)/2,t_y+t_h/2.0f-bb_FontClass.g_TextHeight(t_s)/2);
			t_y += t_h;
		}
		return 0;
	}
	@Override public int mouseDown(int t_pButton){
		if(t_pButton==1){
			StdGlobals.pushGraphicsState();
			bb_FontClass.g_SetImageFont(this.m_Font);
			int t_my = (int)(bb_input.g_MouseY());
			float t_h = bb_FontClass.g_TextHeight("X")*1.8f;
			// Converts the click's Y to a 1-based row. For example, with h=20 a click 45 px below
			// the top gives 45/20+1=3.25, which truncates to row 3.
			int t_Sel = (int)((float)(t_my-this.y)/t_h+1.0f);
			// A row past the last entry leaves the selection unchanged.
			if(t_Sel<this.m_list.count()+1){
				this.m_Selected = t_Sel;
			}
			StdGlobals.popGraphicsState();
		}
		return 0;
	}
}
