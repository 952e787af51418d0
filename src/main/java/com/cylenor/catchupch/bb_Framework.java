/*
 * Restarts game time at zero and records the current millisecond clock as baseline.
 */
package com.cylenor.catchupch;

class bb_Framework{
	static int g_GameTime;
	static int g_GameTimeOld;
	
	static public int g_FrameWorkResetTime(){
		g_GameTime=0;
		g_GameTimeOld=App.millisecs();
		return 0;
	}
}
