/*
 * A clickable widget with base, hover and pressed images and an optional text label. update fades
 * the hover image in and out and runs the hover particle emitters. draw shifts the pressed button
 * by the translate offset and lays out the label. Clicks reach m_Listener as the button's m_ID: a
 * press only arms the button, and the listener is told on release over it.
 */
package com.cylenor.catchupch;

class c_CButtonWidget extends Widget
{
	float m_OverAlphaSpeed;
	int m_LabelJustify;
	int m_TranslateX;
	int m_TranslateY;
	c_Image m_ButtonImage;
	Widget m_Listener;
	int m_ID;
	String m_Label;
	c_Image m_OverImage;
	c_Image m_DownImage;
	c_CEffect m_EffectOver;
	float m_OverAlpha;
	int m_IsDown;
	c_BitmapFont m_Font;
	int m_LabelYDef;
	public c_CButtonWidget(){
		super();
		m_OverAlphaSpeed=0.0f;
		m_LabelJustify=0;
		m_TranslateX=0;
		m_TranslateY=0;
		m_ButtonImage=null;
		m_Listener=null;
		m_ID=0;
		m_Label="";
		m_OverImage=null;
		m_DownImage=null;
		m_EffectOver=null;
		m_OverAlpha=0.0f;
		m_IsDown=0;
		m_Font=null;
		m_LabelYDef=0;
	}
	@Override
	public c_CButtonWidget init(){
		super.init();
		m_OverAlphaSpeed=0.1f;
		m_LabelJustify=2;
		m_TranslateX=0;
		m_TranslateY=0;
		emitters=(new EmitterList()).init();
		return this;
	}
	@Override
	public int update( float t_dt ){
		if((isOver)!=0){
			// Fade rate is per unit of dt: with speed 0.1 and dt 1, a full fade takes 10 updates.
			m_OverAlpha+=m_OverAlphaSpeed*t_dt;
			if(m_OverAlpha>1.0f){
				m_OverAlpha=1.0f;
			}
		}else{
			m_OverAlpha-=m_OverAlphaSpeed*t_dt;
			if(m_OverAlpha<0.0f){
				m_OverAlpha=0.0f;
			}
		}
		if((isOver)!=0 && m_Listener!=null){
			// The listener gets this event on every update while hovering, not only on entry.
			m_Listener.eventMouseOver(m_ID);
		}
		EmitterEnumerator t_=emitters.objectEnumerator();
		while(t_.hasNext()){
			c_CEmitter t_e=t_.nextObject();
			t_e.p_Update(t_dt);
			if((t_e.m_Death)!=0){
				// Finished emitters are dropped so the list does not keep growing with each hover.
				emitters.remove(t_e);
			}
		}
		return 0;
	}
	public int p_DrawEffect(){
		StdGlobals.pushGraphicsState();
		// Emitters are created at screen positions, so they are drawn in a full-screen viewport
		// with the origin reset.
		StdGlobals.setViewport(.0f,.0f,StdGlobals.virtualDeviceWidth,StdGlobals.virtualDeviceHeight);
		StdGlobals.setOrigin(.0f,.0f);
		EmitterEnumerator t_=emitters.objectEnumerator();
		while(t_.hasNext()){
			c_CEmitter t_e=t_.nextObject();
			t_e.p_Draw();
		}
		StdGlobals.popGraphicsState();
		return 0;
	}
	@Override
	public int draw(){
		p_DrawEffect();
		// The viewport is saved and restored only under the same pressed-and-over condition.
		// m_IsDown and isOver must not change in between.
		float[] t_viewport=new float[0];
		// Shift the pressed button by the translate offset
		if((m_IsDown)!=0 && (isOver)!=0){
			t_viewport=StdGlobals.getViewport();
			StdGlobals.setViewport(t_viewport[0]+m_TranslateX,t_viewport[1]+m_TranslateY,t_viewport[2],t_viewport[3]);
			StdGlobals.setOrigin(t_viewport[0]+m_TranslateX,t_viewport[1]+m_TranslateY);
		}
		bb_graphics.g_SetBlend(0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		if(m_ButtonImage!=null){
			StdGlobals.drawImageRect(m_ButtonImage,0.0f,0.0f,width,height);
		}
		if(m_OverAlpha>0.0f){
			bb_graphics.g_SetAlpha(m_OverAlpha);
			if(m_OverImage!=null){
				StdGlobals.drawImageRect(m_OverImage,0.0f,0.0f,width,height);
			}
		}
		if((m_IsDown)!=0 && (isOver)!=0){
			bb_graphics.g_SetAlpha(1.0f);
			if(m_DownImage!=null){
				StdGlobals.drawImageRect(m_DownImage,0.0f,0.0f,width,height);
			}
		}
		if(m_Font!=null){
			bb_FontClass.g_SetImageFont(m_Font);
		}else{
			bb_FontClass.g_SetImageFont(m_DefaultFont);
		}
		// Any non-empty label compares greater than the empty string.
		if(m_Label.compareTo("")>0){
			bb_graphics.g_SetAlpha(1.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			int t_x=0;
			float t_width=(float)(bb_FontClass.g_TextWidth(m_Label));
			int t_y=height/2-bb_FontClass.g_TextHeight(m_Label)/2;
			// 1 = left, 2 = centre, 3 = right
			if(m_LabelJustify==1){
				t_x=0;
			}else{
				if(m_LabelJustify==2){
					// Example: width 200 and text width 80 give x 60.
					t_x=(int)(width/2-t_width/2.0f);
				}else{
					if(m_LabelJustify==3){
						t_x=(int)((float)width-t_width);
					}
				}
			}
			bb_FontClass.g_TextDraw(m_Label,(float)(t_x),(float)(m_LabelYDef+t_y));
		}
		if((m_IsDown)!=0 && (isOver)!=0){
			StdGlobals.setViewport2(t_viewport);
			StdGlobals.setOrigin(t_viewport[0],t_viewport[1]);
		}
		return 0;
	}
	@Override
	public int mouseUp( int t_pButton ){
		if((isOver)!=0 && m_Listener!=null){
			// Releasing over the button clears the highlight and notifies the listener; releasing
			// elsewhere only disarms it.
			m_OverAlpha=0.0f;
			m_Listener.dePress(m_ID);
		}
		m_IsDown=0;
		return 0;
	}
	@Override
	public int mouseDown( int t_pButton ){
		// Only button 1 arms the press.
		if(t_pButton==1){
			m_IsDown=1;
		}
		return 0;
	}
	@Override
	public int mouseLeave(){
		if(m_Listener!=null){
			m_Listener.eventMouseLeave(m_ID);
		}
		return 0;
	}
	@Override
	public int mouseEnter(){
		if(m_Listener!=null){
			m_Listener.eventMouseEnter(m_ID);
		}
		if(m_EffectOver!=null){
			// The hover effect starts at the widget's centre in screen coordinates.
			c_CEmitter t_Em1=(new c_CEmitter()).m_new(x+width/2,y+height/2,m_EffectOver,0);
			emitters.addLast(t_Em1);
		}
		return 0;
	}
	@Override
	public int setHided( int t_state ){
		// Hover state is cleared so a button that is shown again does not start highlighted.
		m_OverAlpha=0.0f;
		isOver=0;
		super.setHided(t_state);
		return 0;
	}
	/**
	 * Shared by every button without its own font, and set by c_CApp.p_Init.
	 */
	static c_BitmapFont m_DefaultFont;
}
