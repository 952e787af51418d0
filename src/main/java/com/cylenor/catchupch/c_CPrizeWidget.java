/*
 * A prize badge on screen that registers itself in the shared m_list and with WidgetManager. A
 * positive hide time makes it fade out and then remove itself from both. m_GetActivePrizesHeight
 * uses the y positions in m_list to stack new badges without overlap.
 */
package com.cylenor.catchupch;

class c_CPrizeWidget extends Widget
{
	int m_StartTime=0;
	int m_HideAfterTime=0;
	c_Image m_image=null;
	float m_Alpha=1.0f;
	int m_Label=0;
	/**
	 * Finds the first free row, starting at y 100 and stepping by 74. For example, badges at 100
	 * and 174 give 248. Only exact y matches count as taken.
	 */
	public static int m_GetActivePrizesHeight(){
		int t_height=100;
		int t_find=1;
		while(t_find==1){
			t_find=0;
			PrizeWidgetEnumerator t_=c_CPrizeWidget.m_list.objectEnumerator();
			while(t_.hasNext()){
				c_CPrizeWidget t_PW=t_.nextObject();
				if(t_PW.y==t_height){
					t_find=1;
				}
			}
			if(t_find!=0){
				t_height+=74;
			}
		}
		return t_height;
	}
	@Override
	public c_CPrizeWidget init(){
		super.init();
		return this;
	}
	public static c_CPrizeWidget m_Create(final Vector t_pPos,final c_Image t_pImage,final int t_pHideAfterTime){
		final c_CPrizeWidget t_pw=new c_CPrizeWidget().init();
		// The badge is centered horizontally on the given x, and its top edge sits at the given y.
		t_pw.resize((int)(t_pPos.x-StdGlobals.imageWidth(t_pImage)/2),(int)(t_pPos.y),StdGlobals.imageWidth(t_pImage),StdGlobals.imageHeight(t_pImage));
		t_pw.ix=(int)(t_pPos.x);
		t_pw.iy=(int)(t_pPos.y);
		t_pw.m_StartTime=bb_Framework.g_GameTime;
		t_pw.m_HideAfterTime=t_pHideAfterTime;
		t_pw.m_image=t_pImage;
		c_CPrizeWidget.m_list.addLast(t_pw);
		WidgetManager.addWidget(t_pw);
		return t_pw;
	}
	public int p_remove(){
		WidgetManager.removeWidget(this);
		c_CPrizeWidget.m_list.remove(this);
		return 0;
	}
	public static int m_RemoveAll(){
		PrizeWidgetEnumerator t_=c_CPrizeWidget.m_list.objectEnumerator();
		while(t_.hasNext()){
			c_CPrizeWidget t_pw=t_.nextObject();
			t_pw.p_remove();
		}
		return 0;
	}
	@Override
	public int draw(){
		bb_graphics.g_SetAlpha(this.m_Alpha);
		StdGlobals.imageDraw((this.m_image),(float)0,(float)0,0);
		return 0;
	}
	@Override
	public int update(final float t_dt){
		// A zero or negative hide time keeps the badge until p_remove or m_RemoveAll is called.
		if(this.m_HideAfterTime>0){
			// Alpha equals the remaining milliseconds divided by 1000, capped at 1, so the badge
			// fades only during its last second. For example, a hide time of 3000 at 2500 ms
			// elapsed gives 0.5.
			this.m_Alpha=(float)(this.m_StartTime+this.m_HideAfterTime-bb_Framework.g_GameTime)/1000.0f;
			if(this.m_Alpha>1.0f){
				this.m_Alpha=1.0f;
			}
			if(bb_Framework.g_GameTime-this.m_StartTime>this.m_HideAfterTime){
				this.p_remove();
			}
		}
		return 0;
	}
	static PrizeWidgetList m_list;
}
