/*
 * Sound resource whose p_Load fetches the sound through bb_audio.g_LoadSound, keeping it in m_data
 * or reporting the file as not found.
 */
package com.cylenor.catchupch;

class c_TResSound extends c_TRes {
	/**
	 * Stored from res.xml; the callers choose looping when they play the sound.
	 */
	int m_Loop=0;
	@Override
	public c_TResSound m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_Load(){
		c_Sound t_sound=bb_audio.g_LoadSound(this.m_FileName);
		this.m_Loaded=1;
		if(t_sound==null){
			this.p_NotFound(this.m_FileName);
			return 0;
		}
		this.m_data=t_sound;
		return 0;
	}
}
