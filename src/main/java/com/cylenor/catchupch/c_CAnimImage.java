/*
 * Plays a frame-strip image taken from the resource manager, advancing at most one frame per draw
 * call, and only when the global game time has passed the last update time plus the animation
 * speed. m_Load2 builds an instance and copies the frame count, speed and frame size from the
 * resource. Frames wrap to 0 unless the one-shot flag freezes the last frame.
 */
package com.cylenor.catchupch;

class c_CAnimImage
{
	int m_Frames;
	c_Image m_image;
	int m_OneShoot;
	int m_Frame;
	int m_Paused;
	int m_UpdTime;
	int m_AnimSpeed;
	int m_FrameWidth;
	int m_FrameHeight;
	public c_CAnimImage(){
		m_Frames=0;
		m_image=null;
		m_OneShoot=0;
		m_Frame=0;
		m_Paused=0;
		m_UpdTime=0;
		m_AnimSpeed=0;
		m_FrameWidth=0;
		m_FrameHeight=0;
	}
	public int p_Draw2( int t_cx,int t_cy ){
		// A one-shot animation freezes once it reaches its last frame, and nothing in this class
		// clears m_Paused again.
		if((m_OneShoot)!=0 && m_Frame==m_Frames-1){
			m_Paused=1;
		}
		// The test is strict and steps once per call: with m_UpdTime 1000 and speed 100, the frame
		// advances only when game time is 1101 or more, however late the call is.
		if(bb_Framework.g_GameTime>m_UpdTime+m_AnimSpeed && m_Paused==0){
			m_Frame+=1;
			if(m_Frame>=m_Frames){
				m_Frame=0;
			}
			m_UpdTime=bb_Framework.g_GameTime;
		}
		StdGlobals.imageDraw( m_image,(float)(t_cx),(float)(t_cy),m_Frame );
		return 0;
	}
	public c_CAnimImage m_new(){
		m_UpdTime=bb_Framework.g_GameTime;
		return this;
	}
	public static c_CAnimImage m_Load2( String t_ResName,int t_AnimSpeed ){
		c_CAnimImage t_a=new c_CAnimImage().m_new();
		Object t_found=c_CResManager.m_GetRes(t_ResName);
		c_CResAnimImage t_res=t_found instanceof c_CResAnimImage ? (c_CResAnimImage)t_found : null;
		t_a.m_image=(t_res.m_data instanceof c_Image ? (c_Image)t_res.m_data : null);
		t_a.m_Frames=t_res.m_FramesNum;
		t_a.m_AnimSpeed=t_AnimSpeed;
		// A speed of -1 means the resource's own speed is used.
		if(t_AnimSpeed==-1){
			t_a.m_AnimSpeed=t_res.m_AnimSpeed;
		}
		t_a.m_FrameWidth=t_res.m_FrameWidth;
		t_a.m_FrameHeight=t_res.m_FrameHeight;
		return t_a;
	}
}
