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
		// The path has no ".txt"; g_LoadFont appends it. The font loader accepts a missing file,
		// so the file is checked here first.
		this.m_Loaded=1;
		if(App.loadString(this.m_FileName+".txt").length()==0){
			this.p_NotFound(this.m_FileName+".txt");
			return 0;
		}
		this.m_data=bb_FontClass.g_LoadFont(this.m_FileName);
		return 0;
	}
}
