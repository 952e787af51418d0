/*
 * Drives the application lifecycle. p_OnCreate loads only the splash resources and shows a splash
 * screen that holds a reference to this app. p_Init loads the remaining scopes, sets the default
 * fonts and adds the main menu and the game widget hidden. m_Suspended gates the per-frame update
 * and render, and the suspend and resume handlers act on the game only after p_Init has set
 * m_InitComplete.
 */
package com.cylenor.catchupch;

class c_CApp extends c_App
{
	static Game m_Game;
	static int m_InitComplete;
	static c_CMainMenu m_MainMenu;
	static int m_Suspended;
	public c_CApp(){
	}
	public c_CApp m_new( String t_SiteLock ){
		super.m_new();
		return this;
	}
	public c_CApp m_new2(){
		super.m_new();
		return this;
	}
	@Override
	public int p_OnCreate(){
		// The framework is asked for 45 updates per second.
		App.setUpdateRate(45);
		bb_flurry.g_Flurry_Init("YOUR_FLURRY_API_KEY");
		bb_AppClass.g_gadmob=BBAdmob.GetAdmob();
		bb_AppClass.g_gadmob.ShowAdView(1,2);
		bb_AppClass.g_ShowAdmob=1;
		bb_language.g_LanguageInit();
		bb_ResManager.g_AddRes("res.xml");
		c_CResManager.m_ResetLoadingPanel();
		// The Splash scope is loaded and extracted before the splash screen is built, because the
		// screen's images must already exist.
		c_CResManager.m_LoadScope("Splash");
		c_CResManager.m_DoLoading(1);
		bb_ResHelper.g_ResExtractSplashScope();
		c_CSplashScreen t_SplashScreen=new c_CSplashScreen().init();
		t_SplashScreen.m_App=this;
		t_SplashScreen.resize(0,0,StdGlobals.virtualDeviceWidth,StdGlobals.virtualDeviceHeight);
		WidgetManager.addWidget(t_SplashScreen);
		return 0;
	}
	@Override
	public int p_OnSuspend(){
		bb_std_lang.print("ShowAdmob "+String.valueOf(bb_AppClass.g_ShowAdmob));
		if(bb_AppClass.g_ShowAdmob==0 && c_CApp.m_Game.levelInfo.id>3){
			bb_functions.g_LaunchBrowser(Links.moreGamesAndroid,true);
		}
		// Before p_Init completes there is no menu or game to pause, so only the browser check
		// above runs.
		if((m_InitComplete)!=0){
			if(m_Game!=null && (m_Game.visible)!=0 && (c_CInGameMenu.m_IsActive)==0){
				bb_InGameMenu.g_ShowInGameMenu();
			}
			if(m_Game!=null && (m_Game.visible)!=0){
				bb_flurry.g_Flurry_LogEventP2("Level interrupted","Level",String.valueOf(Game.model.levelInfo.id),"Interrupt Type","Suspend");
			}
			// While this flag is set, p_OnUpdate and p_OnRender skip the framework entirely.
			m_Suspended=1;
		}
		return 0;
	}
	@Override
	public int p_OnResume(){
		if((m_InitComplete)!=0){
			if(m_Game!=null && (m_Game.visible)!=0){
				// Resuming and then pausing at once brings a running level back in its paused
				// state instead of letting play continue straight away.
				Game.model.resumeGame();
				Game.model.pauseGame();
			}
			m_Suspended=0;
		}
		return 0;
	}
	@Override
	public int p_OnUpdate(){
		if(m_Suspended==0){
			Framework.onUpdate();
		}
		return 0;
	}
	@Override
	public int p_OnRender(){
		if(m_Suspended==0){
			Framework.onRender();
		}
		return 0;
	}
	/**
	 * The order matters: the Init scope supplies the fonts assigned just below, and the Menu and
	 * Gryph images must be extracted before the widgets that draw them are created. m_InitComplete
	 * is set last so the lifecycle handlers never see a partly built m_Game.
	 */
	public int p_Init(){
		c_CResManager.m_LoadingPanelAddScope("Init");
		c_CResManager.m_LoadScope("Init");
		c_CResManager.m_DoLoading(1);
		bb_ResHelper.g_ResExtractInitScope();
		WidgetManager.defaultFont=bb_ResHelper.g_FONT_MAIN;
		c_CButtonWidget.m_DefaultFont=bb_ResHelper.g_FONT_BUTTON;
		c_CResManager.m_Loading=new c_CLoadingWindow().m_new();
		c_CResManager.m_ResetLoadingPanel();
		c_CResManager.m_LoadingPanelAddScope("Menu");
		c_CResManager.m_LoadingPanelAddScope("Gryph");
		c_CResManager.m_LoadScope("Menu");
		c_CResManager.m_LoadScope("Gryph");
		c_CResManager.m_DoLoading(1);
		bb_ResHelper.g_ResExtractMenuScope();
		bb_ResHelper.g_ResExtractGryphScope();
		UserOptions.loadUserList();
		c_CMainMenu.m_StoryMenu=new c_CStoryMenu().init();
		m_MainMenu=new c_CMainMenu().init();
		m_MainMenu.resize(0,0,StdGlobals.virtualDeviceWidth,StdGlobals.virtualDeviceHeight);
		WidgetManager.addWidget(m_MainMenu);
		m_MainMenu.setHided(1);
		m_Game=new Game().init();
		m_Game.resize(0,0,StdGlobals.virtualDeviceWidth,StdGlobals.virtualDeviceHeight);
		WidgetManager.addWidget(m_Game);
		m_Game.setHided(1);
		m_InitComplete=1;
		return 0;
	}
}
