/*
 * A numbered level marker on the story map that is drawn locked, unlocked with up to three stars,
 * or as a star. While the pointer hovers over an unlocked point, it starts a map effect emitter
 * once and highlights the point. When hovering ends, it stops that emitter. Releasing the mouse on
 * an unlocked point queues its number as the level to load.
 */
package com.cylenor.catchupch;

class c_CPoint extends Widget
{
	int m_num=0;
	Vector m_pos=null;
	int m_Stars=0;
	int m_locked=0;
	int m_Star=0;
	int m_OverEmitterFlag=0;
	c_CEmitter m_Emitter=null;
	@Override
	public c_CPoint init(){
		super.init();
		return this;
	}
	/**
	 * The number is one more than the current count of c_CStoryMenu.m_Points. That list is not
	 * added to here, so the caller must add each point before creating the next one to get
	 * distinct numbers.
	 */
	public static c_CPoint m_Create(int t_x,int t_y){
		c_CPoint t_point=new c_CPoint().init();
		t_point.m_num=c_CStoryMenu.m_Points.count()+1;
		t_point.resize(t_x,t_y,StdGlobals.imageWidth(bb_ResHelper.g_IMAGE_STORY_POINT),StdGlobals.imageHeight(bb_ResHelper.g_IMAGE_STORY_POINT));
		t_point.m_pos=new Vector().init(t_x,t_y);
		WidgetManager.addWidget(t_point);
		c_CMainMenu.m_StoryMenu.widgets.addLast(t_point);
		return t_point;
	}
	@Override
	public int draw(){
		StdGlobals.setViewport(0.0f,0.0f,StdGlobals.virtualDeviceWidth,StdGlobals.virtualDeviceHeight);
		// The flag ensures only one emitter is created per hover. On leaving, the emitter is asked
		// to stop generating rather than being removed, so its particles finish on their own.
		if(this.isOver!=0 && this.m_locked==0){
			if(this.m_OverEmitterFlag==0){
				this.m_OverEmitterFlag=1;
				this.m_Emitter=new c_CEmitter().m_new(this.x+this.width/2,this.y+this.height/2,bb_ResHelper.g_EFFECT_MAP,0);
				c_CStoryMenu.m_Model.emitters.addLast(this.m_Emitter);
			}
			bb_graphics.g_SetBlend(1);
			bb_graphics.g_SetColor(0.0f,255.0f,0.0f);
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_STORY_HIGHLIGHT,(float)(this.width/2),(float)(this.height/2),0);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}else{
			this.m_OverEmitterFlag=0;
			if(this.m_Emitter!=null){
				this.m_Emitter.m_GenerationStop=1;
			}
		}
		bb_graphics.g_SetBlend(0);
		if(this.m_Star!=0){
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_STORY_STAR,(float)(this.width/2),(float)(this.height/2),0);
		}else{
			if(this.m_locked==0){
				StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_STORY_POINT,(float)(this.width/2),(float)(this.height/2),0);
			}
			if(this.m_locked!=0){
				StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_STORY_LOCKED,(float)(this.width/2),(float)(this.height/2),0);
			}
		}
		// Each missing star is drawn with alpha 0. Because alpha is never restored, once it is
		// zeroed all later stars stay hidden. For example, Stars 1 shows only the left star.
		if(this.m_locked==0 && this.m_Star==0){
			bb_FontClass.g_SetImageFont(bb_ResHelper.g_FONT_POINTS);
			bb_FontClass.g_TextDraw(String.valueOf(this.m_num),38-bb_FontClass.g_TextWidth(String.valueOf(this.m_num))/2,24-bb_FontClass.g_TextHeight(String.valueOf(this.m_num))/2);
			float t_dx=(float)-2;
			float t_dy=(float)0;
			if(this.m_Stars<1){
				bb_graphics.g_SetAlpha(0.0f);
			}
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_STORY_LEVELSTAR,this.width/2-23+t_dx+2.0f,this.height/2-10+t_dy+34.0f,0);
			if(this.m_Stars<2){
				bb_graphics.g_SetAlpha(0.0f);
			}
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_STORY_LEVELSTAR,this.width/2+t_dx+2.0f,this.height/2-9+t_dy+34.0f,0);
			if(this.m_Stars<3){
				bb_graphics.g_SetAlpha(0.0f);
			}
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_STORY_LEVELSTAR,this.width/2+23+t_dx+2.0f,this.height/2-10+t_dy+34.0f,0);
		}
		return 0;
	}
	@Override
	public int mouseUp(int t_pButton){
		// Locked points ignore clicks.
		if(this.m_locked==0){
			c_CMainMenu.m_StoryMenu.m_LevelIDLoadWait=this.m_num;
		}
		return 0;
	}
}
