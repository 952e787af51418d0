/*
 * Returns 1 on each "melodycomplete" event, so finishing a single melody is enough.
 */
package com.cylenor.catchupch;

class c_CPRIZE_MELODY extends c_CPrize{
	public c_CPRIZE_MELODY() {
		super();
	}
	public c_CPRIZE_MELODY m_new() {
		super.m_new();
		this.m_image=bb_ResHelper.g_IMAGE_PRIZES_MELODY;
		this.m_Label=216;
		return this;
	}
	public int p_Event(String t_event){
		if(t_event.compareTo("melodycomplete")==0){
			return 1;
		}
		return 0;
	}
}
