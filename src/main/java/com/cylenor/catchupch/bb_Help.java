package com.cylenor.catchupch;

class bb_Help{
	/**
	 * Opens the help dialog; the caller does not get it back.
	 */
	static public int g_ShowHelp(){
		c_CHelp t_m=new c_CHelp().m_new();
		bb_DialogHelper.g_AddDialog(t_m);
		return 0;
	}
}
