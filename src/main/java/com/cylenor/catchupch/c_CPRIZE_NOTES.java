/*
 * Returns 1 on each "starclick" event and 0 for any other event text.
 */
package com.cylenor.catchupch;

class c_CPRIZE_NOTES extends c_CPrize{
	public c_CPRIZE_NOTES() {
		super();
	}
	public c_CPRIZE_NOTES m_new() {
		super.m_new();
		this.m_image=bb_ResHelper.g_IMAGE_PRIZES_NOTES;
		this.m_Label=214;
		return this;
	}
	public int p_Event(String t_event){
		if(t_event.compareTo("starclick")==0){
			return 1;
		}
		return 0;
	}
}
