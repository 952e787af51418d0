/*
 * A prize that accepts only the exact event "x4": p_Event returns 1 for it and 0 for any other
 * string.
 */
package com.cylenor.catchupch;

class c_CPRIZE_X4 extends c_CPrize
{
	@Override
	public c_CPRIZE_X4 m_new(){
		super.m_new();
		this.m_image=bb_ResHelper.g_IMAGE_PRIZES_X4;
		this.m_Label=212;
		return this;
	}
	@Override
	public int p_Event(final String t_pEvent){
		if(t_pEvent.compareTo("x4")==0){
			return 1;
		}
		return 0;
	}
}
