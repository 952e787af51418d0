/*
 * Dialog type whose only state is a sound volume shared statically.
 */
package com.cylenor.catchupch;

class c_COptions extends CDialog{
	static float m_SoundVolume;
	public c_COptions() {
	}
}
