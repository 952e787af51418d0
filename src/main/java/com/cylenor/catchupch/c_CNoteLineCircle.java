/*
 * One circle of the melody display: p_SetNote picks one of five images for notes 0 to 4 and leaves
 * the image unchanged for other values, and p_Fail sets a flag that makes p_Draw3 draw a fail
 * overlay on top.
 */
package com.cylenor.catchupch;

class c_CNoteLineCircle {
	int m_note;
	c_Image m_image;
	int m_fail_;
	c_CNoteLineCircle()
	{
		m_note=0;
		m_image=null;
		m_fail_=0;
	}
	public c_CNoteLineCircle m_new(){
		return this;
	}
	public int p_SetNote(int t_note_){
		m_note = t_note_;
		if(m_note==0){
			m_image=bb_ResHelper.g_IMAGE_NOTELINE_CIRCLE_1;		
		}
		else if(m_note==1){
			m_image=bb_ResHelper.g_IMAGE_NOTELINE_CIRCLE_2;		
		}
		else if(m_note==2){
			m_image=bb_ResHelper.g_IMAGE_NOTELINE_CIRCLE_3;		
		}
		else if(m_note==3){
			m_image=bb_ResHelper.g_IMAGE_NOTELINE_CIRCLE_4;		
		}
		else if(m_note==4){
			m_image=bb_ResHelper.g_IMAGE_NOTELINE_CIRCLE_5;		
		}
		return 0;
	}

	public int p_Fail(){
		m_fail_=1;
		return 0;
	}
	public int p_IsFailed(){
		return m_fail_;
	}
	public int p_Draw3(float t_x,float t_y){
		StdGlobals.imageDraw(m_image,t_x,t_y,0);
		if(m_fail_!=0){
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_NOTELINE_CIRCLE_FAIL,t_x,t_y,0);
		}
		return 0;
	}
}
