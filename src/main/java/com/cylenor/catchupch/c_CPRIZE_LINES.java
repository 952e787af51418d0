/*
 * Returns 1 on every "fretclick" event, so the first fret click is enough for the prize.
 */
package com.cylenor.catchupch;

class c_CPRIZE_LINES extends c_CPrize{
	public c_CPRIZE_LINES() {
		super();
	}
	public c_CPRIZE_LINES m_new() {
		super.m_new();
		this.m_image=bb_ResHelper.g_IMAGE_PRIZES_LINES;
		this.m_Label=215;
		return this;
	}
	public int p_Event(String t_event){
		if(t_event.compareTo("fretclick")==0){
			return 1;
		}
		return 0;
	}
}
