/*
 * Creates a prizes dialog, lays it out from the dialog XML, and returns 0.
 */
package com.cylenor.catchupch;

class bb_PrizesWindow{
	static public int g_ShowPrizesWindow(){
		c_CPrizesWindow t_m=new c_CPrizesWindow().init();
		bb_DialogHelper.g_AddDialog(t_m);
		return 0;
	}
}
