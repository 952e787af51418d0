/*
 * Reports a prize once 25 "notepick" events arrive with no "notefail" between them. The goal sits
 * in m_Value, and only the 25th pick returns 1.
 */
package com.cylenor.catchupch;

class c_CPRIZE_25SERIES extends c_CPrize{
	int m_Count;
	int m_Value;
	public c_CPRIZE_25SERIES() {
		super();
		m_Count=0;
		m_Value=25;
	}
	public c_CPRIZE_25SERIES m_new() {
		super.m_new();
		this.m_image=bb_ResHelper.g_IMAGE_PRIZES_10SERIES;
		this.m_Label=207;
		return this;
	}
	public int p_Event(String t_event){
		if(t_event.compareTo("notepick")==0){
			m_Count+=1;
		}else{
			if(t_event.compareTo("notefail")==0){
				m_Count=0;
			}
		}
		if(m_Count==m_Value){
			return 1;
		}
		return 0;
	}
}
