/*
 * Creates a help dialog, lays it out from the dialog XML, and returns 0.
 */
package com.cylenor.catchupch;

class bb_Help{
	static public int g_ShowHelp(){
		Help t_m=new Help().init();
		bb_DialogHelper.g_AddDialog(t_m);
		return 0;
	}
}
