/*
 * Builds a c_CButtonWidget in one call from a position, an image, a label, an id, a listener and a
 * press offset.
 */
package com.cylenor.catchupch;

/**
 * Makes the buttons dialogs add: t_image is the normal image and gives the button its size; over
 * and pressed images stay empty for the caller to set. While pressed the button is drawn shifted
 * by t_TranslateX,t_TranslateY. Clicks go to t_listener tagged with t_id.
 */
class bb_ButtonWidget{
	static public c_CButtonWidget g_CreateButton(int t_x,int t_y,c_Image t_image,String t_label,int t_id,Widget t_listener,int t_TranslateX,int t_TranslateY){
		c_CButtonWidget t_button=new c_CButtonWidget().init();
		t_button.m_ButtonImage=t_image;
		t_button.m_Label=t_label;
		t_button.m_ID=t_id;
		t_button.m_Listener=t_listener;
		t_button.m_TranslateX=t_TranslateX;
		t_button.m_TranslateY=t_TranslateY;
		// Width and height are taken from t_image alone, so the button's size is always the size
		// of its normal image, whatever the label.
		t_button.resize(t_x,t_y,StdGlobals.imageWidth(t_image),StdGlobals.imageHeight(t_image));
		return t_button;
	}
}
