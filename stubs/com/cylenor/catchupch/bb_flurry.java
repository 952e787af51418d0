// Stand-in for the Flurry analytics module: each call is recorded as a host event
// (`analytics <event> k=v ...`); nothing is sent.
package com.cylenor.catchupch;

class bb_flurry {
	static public int g_Flurry_Init(String t_apiKey) {
		Host.event("analytics init " + t_apiKey);
		return 0;
	}

	static public int g_Flurry_LogEvent(String t_event) {
		Host.event("analytics " + t_event);
		return 0;
	}

	static public int g_Flurry_LogEventP1(String t_event, String t_key, String t_value) {
		Host.event("analytics " + t_event + " " + t_key + "=" + t_value);
		return 0;
	}

	static public int g_Flurry_LogEventP2(String t_event, String t_key1, String t_value1, String t_key2, String t_value2) {
		Host.event("analytics " + t_event + " " + t_key1 + "=" + t_value1 + " " + t_key2 + "=" + t_value2);
		return 0;
	}
}
