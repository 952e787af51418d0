/*
 * Counts "starclick" events and resets to zero on "starclickfailed". It returns 1 only when the
 * unbroken run reaches exactly 10.
 */
package com.cylenor.catchupch;

class c_CPRIZE_10STARS extends c_CPrize{
	int m_Count;
	public c_CPRIZE_10STARS() {
		super();
		m_Count=0;
	}
	public c_CPRIZE_10STARS m_new() {
		super.m_new();
		this.m_image=bb_ResHelper.g_IMAGE_PRIZES_5STARS;
		this.m_Label=200;
		return this;
	}
	public int p_Event(String t_event){
		if(t_event.compareTo("starclick")==0){
			m_Count+=1;
		}else{
			if(t_event.compareTo("starclickfailed")==0){
				m_Count=0;
			}
		}
		if(m_Count==10){
			return 1;
		}
		return 0;
	}
}
