/*
 * Loads a multi-frame image from the stored file name, using the frame width, height and count the
 * resource manager set, and keeps it in m_data. Then it either centres the image handle or applies
 * the explicit HandleX/HandleY offsets.
 */
package com.cylenor.catchupch;

class c_CResAnimImage extends c_TRes {
	int m_FrameWidth = 0;
	int m_FrameHeight = 0;
	int m_FramesNum = 0;
	int m_AnimSpeed = 0;

	public c_CResAnimImage() {
		
	}

	@Override
	public c_CResAnimImage m_new() {
		super.m_new();
		return this;
	}
	@Override
	public int p_Load() {
		this.m_data = bb_graphics.g_LoadImage2(this.m_FileName,this.m_FrameWidth,this.m_FrameHeight,this.m_FramesNum,c_Image.m_DefaultFlags);
		if(this.m_data==null){
			bb_std_lang.error(this.m_FileName+" not found");
		}
		// Nonzero m_MidHandle centres the handle; zero uses the stored offsets instead.
		if(this.m_MidHandle!=0){
			StdGlobals.midHandleImage(this.m_data instanceof c_Image ? (c_Image)this.m_data : null);
		}else{
			(this.m_data instanceof c_Image ? (c_Image)this.m_data : null).p_SetHandle(this.m_HandleX,this.m_HandleY);
		}
		return 0;
	}
}
