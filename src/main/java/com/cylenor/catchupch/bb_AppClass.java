/*
 * Holds app-wide static switches; only g_FREE_VERSION gets an initial value here, and the others
 * start at the Java defaults of null and 0.
 */
package com.cylenor.catchupch;

/**
 * App-wide switches: the AdMob banner (g_gadmob) and whether it is shown now (g_ShowAdmob, 0/1),
 * the MyPlayCity build (0: off) and the free version (0: full version).
 */
class bb_AppClass{
	static BBAdmob g_gadmob;
	static int g_ShowAdmob;
	static int g_MyPlayCity;
	static int g_FREE_VERSION=0;
}
