package com.cylenor.catchupch;

class bb_GameOver{
	/**
	 * Creates and lays out the game-over dialog, then returns it.
	 */
	static public c_CGameOver g_ShowGameOver(){
		c_CGameOver t_m=new c_CGameOver().m_new();
		bb_DialogHelper.g_AddDialog(t_m);
		return t_m;
	}
}
