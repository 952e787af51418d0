/*
 * Base prize with an image and a numeric label; p_Event here claims no event, so subclasses decide
 * which event strings they accept.
 */
package com.cylenor.catchupch;

class c_CPrize
{
	c_Image m_image=null;
	int m_Label=0;
	public c_CPrize m_new(){
		return this;
	}
	public int p_Event(final String t_pEvent){
		return 0;
	}
}
