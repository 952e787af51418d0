/*
 * Widget that draws one image, optionally tinted, and ignores the mouse when set up through init.
 */
package com.cylenor.catchupch;

class c_CImageWidget extends Widget{
	@Override
	public c_CImageWidget init(){
		super.init();
		mouseSensetive=0;
		return this;
	}
	/**
	 * Takes its size from the image and registers with WidgetManager only when addToManager is 1.
	 */
	public c_CImageWidget m_new2(c_Image pImage,int x,int y,int addToManager){
		super.init();
		this.m_image=pImage;
		this.x=x;
		this.y=y;
		width=pImage.p_Width();
		height=pImage.p_Height();
		if(addToManager==1){
			WidgetManager.addWidget(this);
		}
		return this;
	}
	c_Image m_image;
	String m_id;
	CColor m_Color;
	public c_CImageWidget(){
		m_image=null;
		m_id="";
		m_Color=null;
	}
	@Override
	public int draw(){
		if(m_Color!=null){
			m_Color.set();
		}
		StdGlobals.imageDraw(this.m_image,0.0f,0.0f,0);
		return 0;
	}
}
