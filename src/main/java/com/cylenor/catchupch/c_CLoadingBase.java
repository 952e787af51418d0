/*
 * Base loading screen whose drawing step does nothing, whatever the progress value.
 */
package com.cylenor.catchupch;

class c_CLoadingBase
{
	public c_CLoadingBase m_new(){
		return this;
	}
	public static int m_Draw( float t_Progress){
		return 0;
	}
}
