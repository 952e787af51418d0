/*
 * Full-screen modal dialog with back and buy buttons drawn over a background image; opening it
 * logs an analytics event. Buy opens a browser link and back removes the dialog. While m_checkBuy
 * is nonzero, draw adds a spinner rotated by -m_spinner. The next update clears the flag,
 * re-enables every child widget and shows a message box.
 */
package com.cylenor.catchupch;

class c_CNagScreen extends CDialog
{
	int m_checkBuy;
	int m_spinner;
	
	c_CNagScreen()
	{
		m_checkBuy=0;
		m_spinner=0;
	}
	@Override
	public c_CNagScreen init(){
		super.init();
		this.id=String.valueOf("window_nagscreen");
		return this;
	}
	public static c_CNagScreen m_Open(){
		bb_flurry.g_Flurry_LogEvent("Open NagScreen");
		c_CNagScreen w=new c_CNagScreen().init();
		w.width=StdGlobals.virtualDeviceWidth;
		w.height=StdGlobals.virtualDeviceHeight;
		w.modal=1;
		WidgetManager.addWidget(w);
		return w;
	}
	@Override
	public int draw(){
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_NAG_SCREEN,0.0f,0.0f,0);
		if(m_checkBuy!=0){
			StdGlobals.setRotation((float)(-m_spinner));
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_SPINNER,(float)(StdGlobals.virtualDeviceWidth/2),(float)(StdGlobals.virtualDeviceHeight/2),0);
		}
		return 0;
	}
	@Override
	public int update(float updateSpeed){
		if(m_checkBuy!=0){
			// The flag is cleared first, so the message box appears once each time m_checkBuy is
			// set.
			m_checkBuy=0;
			WidgetEnumerator widgetIterator=widgets.objectEnumerator();
			while(widgetIterator.hasNext()){
				Widget e=widgetIterator.nextObject();
				e.setEnable(1);
			}
			bb_MessageBox.g_ShowMessageBox(this,bb_language.g_LangText[67],1,bb_language.g_LangText[18],"");
		}
		return 0;
	}
	@Override
	public int dePress(int widgetId){
		// Ids match those given to g_AddButton in addedToManager.
		switch(widgetId){
		case 1:
			bb_functions.g_LaunchBrowser(Links.shootnScrollAnd,true);
			break;
		case 2:
			WidgetManager.removeWidget(this);
			break;
		}
		return 0;
	}
	@Override
	public int addedToManager(){
		bb_DialogHelper.g_AddButton(this,"back",2,1);
		bb_DialogHelper.g_AddButton(this,"buy",1,1);
		return 0;
	}
}
