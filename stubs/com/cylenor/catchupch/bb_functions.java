// Stand-in for diddy.functions (diddy): LaunchBrowser records the URL as a host event and opens
// nothing.
package com.cylenor.catchupch;

class bb_functions {
	static public int g_LaunchBrowser(String t_address, boolean t_openNew) {
		Host.event("browser " + t_address);
		return 0;
	}
}
