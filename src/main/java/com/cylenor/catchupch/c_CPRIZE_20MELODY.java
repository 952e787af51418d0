/*
 * Counts "melodycomplete" events and resets to zero on "melodyfail". It returns 1 only on the
 * event that makes the run exactly 20.
 */
package com.cylenor.catchupch;

class c_CPRIZE_20MELODY extends c_CPrize{
	int m_Count;
	public c_CPRIZE_20MELODY() {
		super();
		m_Count=0;
	}
	public c_CPRIZE_20MELODY m_new() {
		super.m_new();
		this.m_image=bb_ResHelper.g_IMAGE_PRIZES_10MELODY;
		this.m_Label=205;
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
		if(m_Count==20){
			return 1;
		}
		return 0;
	}
}
