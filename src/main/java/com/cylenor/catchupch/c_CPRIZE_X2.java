/*
 * Returns 1 on each "x2" event and 0 otherwise.
 */
package com.cylenor.catchupch;

class c_CPRIZE_X2 extends c_CPrize{
	public c_CPRIZE_X2() {
		super();
	}
	public c_CPRIZE_X2 m_new() {
		super.m_new();
		this.m_image=bb_ResHelper.g_IMAGE_PRIZES_X2;
		this.m_Label=211;
		return this;
	}
	public int p_Event(String t_event){
		if(t_event.compareTo("x2")==0){
			return 1;
		}
		return 0;
	}
}
