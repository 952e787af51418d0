/*
 * Record for one parsed note: timing, pitch, velocity, flags and a chain link, all filled in by
 * c_CMidiFile.
 */
package com.cylenor.catchupch;

class c_CMidiNote
{
	int m_startTime;
	int m_length;
	int m_velocity;
	int m_note;
	int m_single;
	int m_starred;
	int m_startLine;
	c_CMidiNote m_next;
	
	c_CMidiNote()
	{
		m_startTime=0;
		m_length=0;
		m_velocity=0;
		m_note=0;
		m_single=0;
		m_starred=0;
		m_startLine=0;
		m_next=null;
	}
	public c_CMidiNote m_new(){
		return this;
	}
}
