package com.cylenor.catchupch;

class c_COptions extends c_CDialog{
	/**
	 * Static, so every dialog reads one shared volume.
	 */
	static float m_SoundVolume;
	public c_COptions() {
	}
}
