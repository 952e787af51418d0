/*
 * Pause dialog: when added it builds labels and resume, exit-to-menu and help buttons, and dePress
 * maps button ids to actions. Resume and exit close the dialog and clear the static m_IsActive
 * flag; help leaves it open.
 */
package com.cylenor.catchupch;

class c_CInGameMenu extends CDialog{
	@Override
	public c_CInGameMenu init(){
		super.init();
		id="window_ingamemenu";
		return this;
	}
	static int m_IsActive;
	int m_Button_RESUME_ID;
	c_CButtonWidget m_BUTTON_RESUME;
	int m_Button_EXIT_TO_MENU_ID;
	c_CButtonWidget m_BUTTON_EXIT_TO_MENU;
	int m_Button_HELP_ID;
	int m_Button_QUIT_GAME_ID;
	public c_CInGameMenu(){
		m_Button_RESUME_ID=1;
		m_BUTTON_RESUME=null;
		m_Button_EXIT_TO_MENU_ID=2;
		m_BUTTON_EXIT_TO_MENU=null;
		m_Button_HELP_ID=4;
		m_Button_QUIT_GAME_ID=3;
	}
	@Override
	public int addedToManager(){
		bb_DialogHelper.g_AddLabels(this,"");
		m_BUTTON_RESUME=bb_DialogHelper.g_AddButton(this,"resume",m_Button_RESUME_ID,1);
		m_BUTTON_EXIT_TO_MENU=bb_DialogHelper.g_AddButton(this,"exit_to_menu",m_Button_EXIT_TO_MENU_ID,1);
		bb_DialogHelper.g_AddButton(this,"help",m_Button_HELP_ID,1);
		super.addedToManager();
		return 0;
	}
	@Override
	public int update(float dt){
		// Shows the cursor on every frame while the menu is in the manager.
		App.showMouse();
		return 0;
	}
	@Override
	public int removedFromManager(){
		super.removedFromManager();
		return 0;
	}
	@Override
	public int onShow(){
		StdGlobals.soundPlay(bb_ResHelper.g_SOUND_MENU_DIALOGOPEN);
		return 0;
	}
	@Override
	public int dePress(int pId){
		if(pId==m_Button_RESUME_ID){
			// Hides the ad view and clears its flag before gameplay resumes.
			bb_AppClass.g_gadmob.HideAdView();
			bb_AppClass.g_ShowAdmob=0;
			Game.model.resumeGame();
			WidgetManager.removeWidget(this);
			m_IsActive=0;
		}else{
			if(pId==m_Button_EXIT_TO_MENU_ID){
				// Logs an analytics event with the level id before leaving the level.
				bb_flurry.g_Flurry_LogEventP2("Level interrupted","Level",String.valueOf(Game.model.levelInfo.id),"Interrupt Type","Exit to main menu");
				Game.model.exitToMainMenu();
				WidgetManager.removeWidget(this);
				m_IsActive=0;
			}else{
				if(pId==m_Button_HELP_ID){
					// Help opens on top without removing this dialog.
					bb_Help.g_ShowHelp();
				}else{
					if(pId==m_Button_QUIT_GAME_ID){
					}
				}
			}
		}
		return 0;
	}
}
