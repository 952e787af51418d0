/*
 * Counts "notefail" events and never resets them. On "notesended" it returns 1 only if no fail was
 * seen, so a single fail blocks the prize.
 */
package com.cylenor.catchupch;

class c_CPRIZE_ALLNOTES extends c_CPrize{
	int m_CountFails;
	public c_CPRIZE_ALLNOTES() {
		super();
		m_CountFails=0;
	}
	public c_CPRIZE_ALLNOTES m_new() {
		super.m_new();
		this.m_image=bb_ResHelper.g_IMAGE_PRIZES_ALLNOTES;
		this.m_Label=213;
		return this;
	}
	public int p_Event(String t_event){
		if(t_event.compareTo("notesended")==0){
			if(m_CountFails==0){
				return 1;
			}
		}else{
			if(t_event.compareTo("notefail")==0){
				m_CountFails+=1;
			}
		}
		return 0;
	}
}
