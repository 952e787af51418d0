/*
 * Image-font resource whose p_Load fetches the font through bb_FontClass.g_LoadFont and reports a
 * missing font under its ".txt" file name.
 */
package com.cylenor.catchupch;

class c_TResImageFont extends c_TRes {
	/**
	 * Stored from res.xml; the font file itself sets the metrics.
	 */
	int m_Size=0;
	@Override
	public c_TResImageFont m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_Load(){
		// The path has no ".txt"; g_LoadFont appends it, and gives null for a missing file.
		this.m_Loaded=1;
		this.m_data=bb_FontClass.g_LoadFont(this.m_FileName);
		if(this.m_data==null){
			this.p_NotFound(this.m_FileName+".txt");
		}
		return 0;
	}
}
