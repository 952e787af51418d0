/*
 * Creates a message box and copies the listener, text, button count and both button names into it.
 * Only then does it lay the box out from the dialog XML and return it.
 */
package com.cylenor.catchupch;

class bb_MessageBox{
	static public Window g_ShowMessageBox(Widget t_pListener,String t_pText,int t_pButtonsCount,String t_pButtonName1,String t_pButtonName2){
		c_CMessageBox t_m=new c_CMessageBox().init();
		t_m.m_Listener=t_pListener;
		t_m.m_Text=t_pText;
		t_m.m_ButtonsCount=t_pButtonsCount;
		t_m.m_ButtonName1=t_pButtonName1;
		t_m.m_ButtonName2=t_pButtonName2;
		bb_DialogHelper.g_AddDialog(t_m);
		return t_m;
	}
}
