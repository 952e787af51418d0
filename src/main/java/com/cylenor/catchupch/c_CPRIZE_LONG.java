/*
 * Returns 1 on each "longpick" event and 0 for any other text.
 */
package com.cylenor.catchupch;

class c_CPRIZE_LONG extends c_CPrize{
	public c_CPRIZE_LONG() {
		super();
	}
	public c_CPRIZE_LONG m_new() {
		super.m_new();
		this.m_image=bb_ResHelper.g_IMAGE_PRIZES_LONG;
		this.m_Label=217;
		return this;
	}
	public int p_Event(String t_event){
		if(t_event.compareTo("longpick")==0){
			return 1;
		}
		return 0;
	}
}
