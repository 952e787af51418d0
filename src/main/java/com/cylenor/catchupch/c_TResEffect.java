/*
 * Loads an effect resource by parsing its file with c_CEffect.m_Load; a missing or empty file goes
 * to p_NotFound.
 */
package com.cylenor.catchupch;

class c_TResEffect extends c_TRes {
	@Override
	public c_TResEffect m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_Load(){
		c_CEffect t_effect=c_CEffect.m_Load(this.m_FileName);
		this.m_Loaded=1;
		if(t_effect==null){
			this.p_NotFound(this.m_FileName);
			return 0;
		}
		this.m_data=t_effect;
		return 0;
	}
}
