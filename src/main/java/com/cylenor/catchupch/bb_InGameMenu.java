/*
 * Shows an ad view, marks the in-game menu active, pauses the game, then adds the menu's dialog.
 */
package com.cylenor.catchupch;

class bb_InGameMenu{
	static public int g_ShowInGameMenu(){
		bb_AppClass.g_gadmob.ShowAdView(2,4);
		bb_AppClass.g_ShowAdmob=1;
		c_CInGameMenu t_m=new c_CInGameMenu().init();
		c_CInGameMenu.m_IsActive=1;
		Game.model.pauseGame();
		bb_DialogHelper.g_AddDialog(t_m);
		return 0;
	}
}
