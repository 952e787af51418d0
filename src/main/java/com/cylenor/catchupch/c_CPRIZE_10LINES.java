/*
 * Counts "fretclick" events and resets to zero on "fretfail". It returns 1 only on the event that
 * brings the run to exactly 10.
 */
package com.cylenor.catchupch;

class c_CPRIZE_10LINES extends c_CPrize{
	int m_Count;
	public c_CPRIZE_10LINES() {
		super();
		m_Count=0;
	}
	public c_CPRIZE_10LINES m_new() {
		super.m_new();
		this.m_image=bb_ResHelper.g_IMAGE_PRIZES_5LINES;
		this.m_Label=202;
		return this;
	}
	public int p_Event(String t_event){
		if(t_event.compareTo("fretclick")==0){
			m_Count+=1;
		}else{
			if(t_event.compareTo("fretfail")==0){
				m_Count=0;
			}
		}
		if(m_Count==10){
			return 1;
		}
		return 0;
	}
}
