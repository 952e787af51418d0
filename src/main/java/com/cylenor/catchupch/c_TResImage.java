/*
 * Loads an image resource, as a single frame or a strip of frames, and sets its handle from the
 * res.xml values before storing it in m_data.
 */
package com.cylenor.catchupch;

class c_TResImage extends c_TRes {
	/**
	 * Stored from res.xml but not used: the runtime has no mask images.
	 */
	String m_mask="";
	int m_frames=1;
	int m_FrameWidth=0;
	int m_FrameHeight=0;
	@Override
	public c_TResImage m_new(){
		super.m_new();
		return this;
	}
	@Override
	public int p_Load(){
		// A nonzero MidHandle centres the handle through the mid-handle flag; otherwise HandleX
		// and HandleY are used.
		int t_flags=c_Image.m_DefaultFlags;
		if(this.m_MidHandle!=0){
			t_flags|=1;
		}
		int t_frames=this.m_frames;
		// A frame count below one is treated as one.
		if(t_frames<1){
			t_frames=1;
		}
		// With a frame size the frames are cut at that size; without, the file is split into
		// frames of equal width.
		c_Image t_img=null;
		if(this.m_FrameWidth>0 && this.m_FrameHeight>0){
			t_img=bb_graphics.g_LoadImage2(this.m_FileName,this.m_FrameWidth,this.m_FrameHeight,t_frames,t_flags);
		}else{
			t_img=bb_graphics.g_LoadImage(this.m_FileName,t_frames,t_flags);
		}
		this.m_Loaded=1;
		if(t_img==null){
			this.p_NotFound(this.m_FileName);
			return 0;
		}
		// The handle is set only when the image is not mid-handled, so HandleX and HandleY never
		// override centring.
		if(this.m_MidHandle==0){
			t_img.p_SetHandle((float)this.m_HandleX,(float)this.m_HandleY);
		}
		this.m_data=t_img;
		return 0;
	}
}
