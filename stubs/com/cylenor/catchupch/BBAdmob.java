// Stand-in for AdMob's native BBAdmob (brl.admob): a singleton that records showing and hiding
// the ad view as host events (`ad shown <style> <layout>`, `ad hidden`); no ads.
package com.cylenor.catchupch;

class BBAdmob {
	static private BBAdmob m_admob;

	static public BBAdmob GetAdmob() {
		if (m_admob == null) {
			m_admob = new BBAdmob();
		}
		return m_admob;
	}

	public int ShowAdView(int t_style, int t_layout) {
		Host.event("ad shown " + t_style + " " + t_layout);
		return 0;
	}

	public int HideAdView() {
		Host.event("ad hidden");
		return 0;
	}
}
