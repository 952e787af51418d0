/*
 * Counts "melodycomplete" events and resets to zero on "melodyfail". It returns 1 only on the
 * event that makes the run exactly 30.
 */
package com.cylenor.catchupch;

class c_CPRIZE_30MELODY extends c_CPrize{
	int m_Count;
	public c_CPRIZE_30MELODY() {
		super();
		m_Count=0;
	}
	public c_CPRIZE_30MELODY m_new() {
		super.m_new();
		this.m_image=bb_ResHelper.g_IMAGE_PRIZES_15MELODY;
		this.m_Label=206;
		return this;
	}
	public int p_Event(String t_event){
		if(t_event.compareTo("melodycomplete")==0){
			m_Count+=1;
		}else{
			if(t_event.compareTo("melodyfail")==0){
				m_Count=0;
			}
		}
		if(m_Count==30){
			return 1;
		}
		return 0;
	}
}
