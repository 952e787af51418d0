/*
 * Main menu window that draws a layered animated backdrop with a spinning sun and three wrapping
 * animal sprites, and hands the slide-in and slide-out of frame, logo and buttons to a
 * c_CMainMenuUpdater, which writes this window's position fields. addedToManager builds the
 * buttons, starts the show animation and registers the shared story menu hidden. When the hide
 * animation finishes, update hides this window and reveals the story menu. Button presses are
 * routed by ID through dePress.
 */
package com.cylenor.catchupch;

class c_CMainMenu extends Window
{
	static int m_BackSong=0;
	/**
	 * 1 means paused by m_PauseBackSong and 2 means playing; any other value makes both pause and
	 * resume do nothing.
	 */
	static int m_BackSongState=0;
	float[] m_AnimalX = new float[3];
	/**
	 * Shared by every instance and must be assigned before addedToManager, which resizes and
	 * registers it, and before the hide animation ends.
	 */
	static c_CStoryMenu m_StoryMenu=null;
	c_CMainMenuUpdater m_MainMenuUpdater=null;
	float m_IMAGE_FRAME_Y=.0f;
	/**
	 * The logo is drawn 320 px below this value, so the show path from -740 to 0 moves it on
	 * screen from -420 to 320.
	 */
	float m_IMAGE_LOGO_Y=.0f;
	c_CButtonWidget m_Button_MODE1=null;
	c_CButtonWidget m_Button_HELP=null;
	c_CButtonWidget m_Button_SCORES=null;
	int m_Button_MODE1_ID=1;
	int m_Button_LINK_ID=10;
	int m_BUTTON_HELP_ID=6;
	int m_Button_SCORES_ID=5;
	int m_BUTTON_UNLOCK_ID=11;
	int m_Button_QUIT_ID=7;
	c_CButtonWidget m_Button_Link=null;
	c_CButtonWidget m_BUTTON_UNLOCK=null;
	@Override public int setHided( int t_state){
		super.setHided(t_state);
		return 0;
	}
	@Override public c_CMainMenu init(){
		super.init();
		this.id="window_main_menu";
		for(int t_i=0;t_i<=2;t_i=t_i+1){
			this.m_AnimalX[t_i]=bb_random.g_Rnd2(0.0f,StdGlobals.virtualDeviceWidth);
		}
		return this;
	}
	public static int m_ResumeBackSong(){
		if(m_BackSongState==1){
			bb_audio.g_PlayMusic("menusong.mp3",1);
			m_BackSongState=2;
		}
		return 0;
	}
	public static int m_PauseBackSong(){
		if(m_BackSongState==2){
			bb_audio.g_StopMusic();
			m_BackSongState=1;
		}
		return 0;
	}
	public int p_StartSound(){
		bb_audio.g_PlayMusic("menusong.mp3",1);
		return 0;
	}
	public int p_StartShow(){
		// A new updater is made on each show or hide, so any running animation is dropped and its
		// death flag starts clear.
		this.m_MainMenuUpdater=c_CMainMenuUpdater.m_Create(this);
		this.m_MainMenuUpdater.p_StartShow();
		return 0;
	}
	public int p_Show(){
		p_StartShow();
		setHided(0);
		bb_AppClass.g_gadmob.ShowAdView(1,2);
		bb_AppClass.g_ShowAdmob=1;
		return 0;
	}
	public int p_StartHiding(){
		this.m_MainMenuUpdater=c_CMainMenuUpdater.m_Create(this);
		this.m_MainMenuUpdater.p_StartHiding();
		StdGlobals.soundPlay(bb_ResHelper.g_SOUND_MENU_MAIN_CLOSE);
		return 0;
	}
	/**
	 * Only the play button leaves the menu, by starting the hide animation; the other IDs open
	 * help, prizes or a browser and keep the menu up.
	 */
	@Override public int dePress(int t_pID){
		int t_=t_pID;
		if(t_==this.m_Button_MODE1_ID){
			p_StartHiding();
			bb_flurry.g_Flurry_LogEvent("MainMenu: Pressed Play button");
		}else if(t_==this.m_Button_LINK_ID){
			bb_functions.g_LaunchBrowser(Links.moreGamesLeTang,true);
		}else if(t_==this.m_BUTTON_HELP_ID){
			bb_Help.g_ShowHelp();
		}else if(t_==this.m_Button_SCORES_ID){
			bb_PrizesWindow.g_ShowPrizesWindow();
		}else if(t_==this.m_BUTTON_UNLOCK_ID){
			bb_functions.g_LaunchBrowser(Links.rateAndroid,true);
		}
		return 0;
	}
	@Override public int draw(){
		StdGlobals.setScale(2.0f,2.0f);
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_BACK,0.0f,0.0f,0);
		StdGlobals.setScale(1.0f,1.0f);
		// Integer milliseconds divided by 50 gives one degree per 50 ms, a full turn every 18 s.
		StdGlobals.setRotation((float)(App.millisecs()/50%360));
		StdGlobals.setScale(2.5f,2.5f);
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_SUN,320.0f,254.0f,0);
		StdGlobals.setScale(1.0f,1.0f);
		StdGlobals.setRotation(0.0f);
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_ANIMAL_1,this.m_AnimalX[0],298.0f,0);
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_ANIMAL_2,this.m_AnimalX[1],354.0f,0);
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_ANIMAL_3,this.m_AnimalX[2],330.0f,0);
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_BACK_LAYER1,0.0f,0.0f,0);
		// The frame is drawn 175 px below m_IMAGE_FRAME_Y. The show target of 132 puts it at 307,
		// and the start value of 520 puts it at 695.
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_FRAME,(float)(StdGlobals.virtualDeviceWidth/2-StdGlobals.imageWidth(bb_ResHelper.g_IMAGE_MENU_FRAME)/2),this.m_IMAGE_FRAME_Y-150.0f+325.0f,0);
		bb_graphics.g_SetAlpha(1.0f);
		bb_Color.g_AmbientColor.set();
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_LOGO,(float)(StdGlobals.virtualDeviceWidth/2-StdGlobals.imageWidth(bb_ResHelper.g_IMAGE_MENU_LOGO)/2),this.m_IMAGE_LOGO_Y+320.0f,0);
		return 0;
	}
	@Override public int eventMouseLeave(int t_pID){
		return 0;
	}
	@Override public int eventMouseOver(int t_pID){
		int t_=t_pID;
		if(t_==this.m_Button_LINK_ID){
		}else if(t_==this.m_Button_SCORES_ID){
		}else if(t_==this.m_BUTTON_HELP_ID){
		}else if(t_==this.m_Button_QUIT_ID){
		}else if(t_==this.m_Button_MODE1_ID){
		}
		return 0;
	}
	@Override public int update(float t_dt){
		App.showMouse();
		float t_AnimalSpeed=t_dt;
		// Animal 0 drifts left and wraps to the right edge; the other two drift right and wrap to
		// 0, each by its factor times dt.
		this.m_AnimalX[0]-=0.25f*t_AnimalSpeed;
		if(this.m_AnimalX[0]<0.0f){
			this.m_AnimalX[0]=StdGlobals.virtualDeviceWidth;
		}
		this.m_AnimalX[1]+=1.5f*t_AnimalSpeed;
		if(this.m_AnimalX[1]>StdGlobals.virtualDeviceWidth){
			this.m_AnimalX[1]=0.0f;
		}
		this.m_AnimalX[2]+=0.6f*t_AnimalSpeed;
		if(this.m_AnimalX[2]>StdGlobals.virtualDeviceWidth){
			this.m_AnimalX[2]=0.0f;
		}
		// The updater is first created in addedToManager, so this must not run before the window
		// is added.
		this.m_MainMenuUpdater.p_Update(t_dt);
		// Death is set only at the end of hiding, so this becomes true after the frame's final
		// fall and hands the screen to the story menu.
		if(this.m_MainMenuUpdater.p_IsHiding()!=0 && this.m_MainMenuUpdater.p_IsDeath()!=0){
			setHided(1);
			m_StoryMenu.setHided(0);
		}
		return 0;
	}
	@Override public int addedToManager(){
		// The buttons must exist before p_StartShow below, which moves them off screen and reads
		// their ix as targets.
		this.m_Button_MODE1=bb_DialogHelper.g_AddButton(this,"mode1",this.m_Button_MODE1_ID,1);
		// The link button is made only when g_MyPlayCity is 0, and the updater never animates it.
		if(bb_AppClass.g_MyPlayCity==0){
			this.m_Button_Link=bb_DialogHelper.g_AddButton(this,"link",this.m_Button_LINK_ID,1);
		}
		this.m_Button_SCORES=bb_DialogHelper.g_AddButton(this,"scores",this.m_Button_SCORES_ID,1);
		this.m_Button_HELP=bb_DialogHelper.g_AddButton(this,"help",this.m_BUTTON_HELP_ID,1);
		this.m_BUTTON_UNLOCK=bb_DialogHelper.g_AddButton(this,"unlock",this.m_BUTTON_UNLOCK_ID,1);
		c_CStatue t_StatueLeft=c_CStatue.m_Create("left");
		this.widgets.addLast(t_StatueLeft);
		WidgetManager.addWidget(t_StatueLeft);
		c_CStatue t_StatueRight=c_CStatue.m_Create("right");
		this.widgets.addLast(t_StatueRight);
		WidgetManager.addWidget(t_StatueRight);
		p_StartShow();
		// The story menu fills the virtual device and is registered hidden, waiting for update to
		// reveal it.
		c_CMainMenu.m_StoryMenu.resize(0,0,StdGlobals.virtualDeviceWidth,StdGlobals.virtualDeviceHeight);
		WidgetManager.addWidget(c_CMainMenu.m_StoryMenu);
		c_CMainMenu.m_StoryMenu.setHided(1);
		// State 2 lets a later m_PauseBackSong stop the music.
		c_CMainMenu.m_BackSong=2;
		c_CMainMenu.m_BackSongState=2;
		return 0;
	}
}
