/*
 * Creates a game-over dialog, lays it out from the dialog XML, and returns it.
 */
package com.cylenor.catchupch;

class bb_GameOver{
	static public GameOver g_ShowGameOver(){
		GameOver t_m=new GameOver().init();
		bb_DialogHelper.g_AddDialog(t_m);
		return t_m;
	}
}
