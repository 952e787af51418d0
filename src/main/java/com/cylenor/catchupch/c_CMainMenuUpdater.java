/*
 * Drives the main menu's slide-in and slide-out by writing the menu's frame and logo Y and the
 * three buttons' x on each update, using one c_CAccelObject per element. p_StartShow or
 * p_StartHiding sets the targets and picks the mode, and p_Update then runs the matching routine,
 * in which m_Stage gates which elements move so that they start in sequence. The menu polls
 * p_IsHiding and p_IsDeath to learn when hiding has finished.
 */
package com.cylenor.catchupch;

class c_CMainMenuUpdater
{
	c_CMainMenu m_menu=null;
	/**
	 * Stage only rises, and each block tests >= its stage, so elements that started earlier keep
	 * moving while later ones join in.
	 */
	int m_Stage=0;
	/**
	 * 1 while showing and 2 while hiding; at 0, before either start call, p_Update does nothing.
	 */
	int m_state=0;
	c_CAccelObject m_FrameAccel=null;
	c_CAccelObject m_LogoAccel=null;
	c_CAccelObject m_ClassicAccel=null;
	c_CAccelObject m_HelpAccel=null;
	c_CAccelObject m_ScoresAccel=null;
	/**
	 * Set to 1 only when the frame's hiding motion reports death and never cleared; a fresh
	 * updater starts at 0.
	 */
	int m_Death=0;
	public c_CMainMenuUpdater m_new(){
		return this;
	}
	public static c_CMainMenuUpdater m_Create( c_CMainMenu t_pMenu){
		c_CMainMenuUpdater t_m=new c_CMainMenuUpdater().m_new();
		t_m.m_menu=t_pMenu;
		return t_m;
	}
	/**
	 * Puts the frame, logo and buttons off screen. The buttons' targets come from their ix while
	 * their x is animated, so ix must hold the resting position.
	 */
	public int p_StartShow(){
		this.m_menu.m_IMAGE_FRAME_Y=520.0f;
		this.m_menu.m_IMAGE_LOGO_Y=-740.0f;
		this.m_menu.m_Button_MODE1.x=-410.0f;
		this.m_menu.m_Button_HELP.x=-488.0f;
		this.m_menu.m_Button_SCORES.x=906.0f;
		this.m_Stage=1;
		this.m_state=1;
		this.m_FrameAccel=new c_CAccelObject().m_new();
		this.m_FrameAccel.m_SpeedAccel=0.24f;
		this.m_FrameAccel.m_Target=132.0f;
		this.m_FrameAccel.m_ObjectImpulse=c_CImpulse.m_CreateImpulse(18.0f,0.6f,0.15f);
		this.m_LogoAccel=new c_CAccelObject().m_new();
		this.m_LogoAccel.m_SpeedAccel=0.2f;
		this.m_LogoAccel.m_Target=0.0f;
		this.m_LogoAccel.m_ObjectImpulse=c_CImpulse.m_CreateImpulse(14.0f,0.6f,0.15f);
		this.m_ClassicAccel=new c_CAccelObject().m_new();
		this.m_ClassicAccel.m_SpeedAccel=0.2f;
		this.m_ClassicAccel.m_Target=this.m_menu.m_Button_MODE1.ix;
		this.m_ClassicAccel.m_ObjectImpulse=c_CImpulse.m_CreateImpulse(12.0f,0.6f,0.15f);
		this.m_HelpAccel=new c_CAccelObject().m_new();
		this.m_HelpAccel.m_SpeedAccel=0.2f;
		this.m_HelpAccel.m_Target=this.m_menu.m_Button_HELP.ix;
		this.m_HelpAccel.m_ObjectImpulse=c_CImpulse.m_CreateImpulse(8.0f,0.6f,0.15f);
		this.m_ScoresAccel=new c_CAccelObject().m_new();
		this.m_ScoresAccel.m_SpeedAccel=0.2f;
		this.m_ScoresAccel.m_Target=this.m_menu.m_Button_SCORES.ix;
		this.m_ScoresAccel.m_ObjectImpulse=c_CImpulse.m_CreateImpulse(8.0f,0.6f,0.15f);
		return 0;
	}
	public int p_StartHiding(){
		this.m_Stage=1;
		this.m_state=2;
		// Hiding starts from wherever each element is now, and no impulse is set on these objects.
		this.m_FrameAccel=new c_CAccelObject().m_new();
		this.m_FrameAccel.m_SpeedAccel=0.2f;
		this.m_FrameAccel.m_Target=520.0f;
		this.m_LogoAccel=new c_CAccelObject().m_new();
		this.m_LogoAccel.m_SpeedAccel=0.3f;
		this.m_LogoAccel.m_Target=-300.0f;
		this.m_ClassicAccel=new c_CAccelObject().m_new();
		this.m_ClassicAccel.m_SpeedAccel=0.3f;
		this.m_ClassicAccel.m_Target=-240.0f;
		this.m_HelpAccel=new c_CAccelObject().m_new();
		this.m_HelpAccel.m_SpeedAccel=0.15f;
		this.m_HelpAccel.m_Target=-240.0f;
		this.m_ScoresAccel=new c_CAccelObject().m_new();
		this.m_ScoresAccel.m_SpeedAccel=0.25f;
		this.m_ScoresAccel.m_Target=826.0f;
		return 0;
	}
	public int p_UpdateShowing(float t_dt){
		if(this.m_Stage>=1){
			// The sign passed matches the direction of travel: the frame falls from 520 toward 132
			// and the logo rises from -740 toward 0.
			this.m_menu.m_IMAGE_FRAME_Y=this.m_FrameAccel.p_Update3(t_dt,this.m_menu.m_IMAGE_FRAME_Y,-1);
			this.m_menu.m_IMAGE_LOGO_Y=this.m_LogoAccel.p_Update3(t_dt,this.m_menu.m_IMAGE_LOGO_Y,1);
			// Crossing 320 on the way down plays the open sound and lets the buttons start sliding
			// in; the m_Stage==1 test keeps it from repeating.
			if(this.m_menu.m_IMAGE_FRAME_Y<320.0f && this.m_Stage==1){
				StdGlobals.soundPlay(bb_ResHelper.g_SOUND_MENU_MAIN_OPEN);
				this.m_Stage=2;
			}
		}
		if(this.m_Stage>=2){
			this.m_menu.m_Button_MODE1.x=this.m_ClassicAccel.p_Update3(t_dt,this.m_menu.m_Button_MODE1.x,1);
			this.m_menu.m_Button_HELP.x=this.m_HelpAccel.p_Update3(t_dt,this.m_menu.m_Button_HELP.x,1);
			this.m_menu.m_Button_SCORES.x=this.m_ScoresAccel.p_Update3(t_dt,this.m_menu.m_Button_SCORES.x,-1);
		}
		return 0;
	}
	public int p_UpdateHiding(float t_dt){
		if(this.m_Stage>=1){
			// Elements leave in turn: the play button goes left past 20, then scores goes right
			// past 500, then help goes left under 100, then the logo goes above -100, then the
			// frame drops toward 520.
			this.m_menu.m_Button_MODE1.x=this.m_ClassicAccel.p_Update3(t_dt,this.m_menu.m_Button_MODE1.x,-1);
			if(this.m_menu.m_Button_MODE1.x<20.0f && this.m_Stage==1){
				this.m_Stage=2;
			}
		}
		if(this.m_Stage>=2){
			this.m_menu.m_Button_SCORES.x=this.m_ScoresAccel.p_Update3(t_dt,this.m_menu.m_Button_SCORES.x,1);
			if(this.m_menu.m_Button_SCORES.x>500.0f && this.m_Stage==2){
				this.m_Stage=3;
			}
		}
		if(this.m_Stage>=3){
			this.m_menu.m_Button_HELP.x=this.m_HelpAccel.p_Update3(t_dt,this.m_menu.m_Button_HELP.x,-1);
			if(this.m_menu.m_Button_HELP.x<100.0f && this.m_Stage==3){
				this.m_Stage=4;
			}
		}
		if(this.m_Stage>=4){
			this.m_menu.m_IMAGE_LOGO_Y=this.m_LogoAccel.p_Update3(t_dt,this.m_menu.m_IMAGE_LOGO_Y,-1);
			if(this.m_menu.m_IMAGE_LOGO_Y<-100.0f && this.m_Stage==4){
				this.m_Stage=5;
			}
		}
		if(this.m_Stage>=5){
			this.m_menu.m_IMAGE_FRAME_Y=this.m_FrameAccel.p_Update3(t_dt,this.m_menu.m_IMAGE_FRAME_Y,1);
			// Only the frame's finish marks the whole hide as done, because it moves last.
			if(this.m_FrameAccel.p_IsDeath()!=0){
				this.m_Death=1;
			}
		}
		return 0;
	}
	public int p_Update(float t_dt){
		if(this.m_state==1){
			p_UpdateShowing(t_dt);
		}else if(this.m_state==2){
			p_UpdateHiding(t_dt);
		}
		return 0;
	}
	public int p_IsHiding(){
		return (this.m_state==2)?1:0;
	}
	public int p_IsDeath(){
		return this.m_Death;
	}
}
