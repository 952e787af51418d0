/*
 * Shows a modal promo dialog centred on the virtual screen and sized to its background image.
 * addedToManager builds the button column: one extra button chosen by the current level id, spaced
 * evenly over a 160-pixel band, then a Next button at a fixed spot. dePress handles button ids 1
 * to 7 the same way apart from the event text and link. It logs an event and may open a link. It
 * then removes the dialog and unhides the widget it covered, stopping the game when that widget is
 * the story menu.
 */
package com.cylenor.catchupch;

class c_CPRDialog extends Widget{
	int m_getFull;
	/**
	 * Widget the caller hid behind the dialog; it is unhidden whenever a handled button closes the
	 * dialog.
	 */
	Widget m_showWidget;
	/**
	 * Running y offset from the dialog top for the next button slot; starts at 130 and grows by
	 * one slot per laid-out button.
	 */
	int m_globalPosY;
	public c_CPRDialog() {
		super();
		m_getFull=0;
		m_showWidget=null;
		m_globalPosY=130;
	}
	public c_CPRDialog init() {
		super.init();
		return this;
	}
	/**
	 * Static, so it outlives each dialog; set by the rate button and written out through
	 * UserOptions.saveUserList.
	 */
	static int m_RatePressed;
	/**
	 * Centres the dialog: with a virtual width of 960 and a 400-pixel-wide background, x becomes
	 * 480 - 200 = 280, and y follows the same rule.
	 */
	public static c_CPRDialog m_Open(int t_getFull,Widget t_showWidget){
		c_CPRDialog t_dlg=(new c_CPRDialog().init());
		t_dlg.m_getFull=t_getFull;
		t_dlg.m_showWidget=t_showWidget;
		t_dlg.modal=1;
		t_dlg.resize(StdGlobals.virtualDeviceWidth/2-bb_ResHelper.g_IMAGE_PRDIALOG_BACK.p_Width()/2,StdGlobals.virtualDeviceHeight/2-bb_ResHelper.g_IMAGE_PRDIALOG_BACK.p_Height()/2,bb_ResHelper.g_IMAGE_PRDIALOG_BACK.p_Width(),bb_ResHelper.g_IMAGE_PRDIALOG_BACK.p_Height());
		WidgetManager.addWidget(t_dlg);
		return t_dlg;
	}
	public int draw(){
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_PRDIALOG_BACK,0.0f,0.0f,0);
		return 0;
	}
	/**
	 * Ids 1 to 6 open a link and id 7 does not; all seven close the dialog. Any other id changes
	 * nothing and the dialog stays open.
	 */
	public int dePress(int t_btnId){
		if(t_btnId==7){
			bb_flurry.g_Flurry_LogEventP1("PRDialog button","Button","Next Button");
			WidgetManager.removeWidget(this);
			if(m_showWidget!=null){
				m_showWidget.setHided(0);
				if(m_showWidget instanceof c_CStoryMenu){
					Game.model.stopGame(0);
				}
			}
		}else{
			if(t_btnId==1){
				bb_flurry.g_Flurry_LogEventP1("PRDialog button","Button","Android Button");
				bb_functions.g_LaunchBrowser(Links.freeAndroid,true);
				WidgetManager.removeWidget(this);
				if(m_showWidget!=null){
					m_showWidget.setHided(0);
					if(m_showWidget instanceof c_CStoryMenu){
						Game.model.stopGame(0);
					}
				}
			}else{
				if(t_btnId==2){
					bb_flurry.g_Flurry_LogEventP1("PRDialog button","Button","Appstore Button");
					bb_functions.g_LaunchBrowser(Links.freeIos,true);
					WidgetManager.removeWidget(this);
					if(m_showWidget!=null){
						m_showWidget.setHided(0);
						if(m_showWidget instanceof c_CStoryMenu){
							Game.model.stopGame(0);
						}
					}
				}else{
					if(t_btnId==3){
						bb_flurry.g_Flurry_LogEventP1("PRDialog button","Button","Facebook Button");
						bb_functions.g_LaunchBrowser(Links.facebook,true);
						WidgetManager.removeWidget(this);
						if(m_showWidget!=null){
							m_showWidget.setHided(0);
							if(m_showWidget instanceof c_CStoryMenu){
								Game.model.stopGame(0);
							}
						}
					}else{
						if(t_btnId==4){
							bb_flurry.g_Flurry_LogEventP1("PRDialog button","Button","MoreGames Button");
							bb_functions.g_LaunchBrowser(Links.moreGamesAndroid,true);
							WidgetManager.removeWidget(this);
							if(m_showWidget!=null){
								m_showWidget.setHided(0);
								if(m_showWidget instanceof c_CStoryMenu){
									Game.model.stopGame(0);
								}
							}
						}else{
							if(t_btnId==5){
								bb_flurry.g_Flurry_LogEventP1("PRDialog button","Button","RateMe Button");
								bb_functions.g_LaunchBrowser(Links.rateAndroid,true);
								// Set before saveUserList so the saved options record that rating
								// was pressed.
								m_RatePressed=1;
								UserOptions.saveUserList();
								WidgetManager.removeWidget(this);
								if(m_showWidget!=null){
									m_showWidget.setHided(0);
									if(m_showWidget instanceof c_CStoryMenu){
										Game.model.stopGame(0);
									}
								}
							}else{
								if(t_btnId==6){
									bb_flurry.g_Flurry_LogEvent("GETFULLVERSION");
									bb_functions.g_LaunchBrowser(Links.buyAndroid,true);
									WidgetManager.removeWidget(this);
									if(m_showWidget!=null){
										m_showWidget.setHided(0);
										if(m_showWidget instanceof c_CStoryMenu){
											Game.model.stopGame(0);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public int p_AddButton(c_Image t_Btn,int t_id){
		// Centred horizontally in the dialog; y stays 0 until addedToManager lays the buttons
		// out.
		int t_x=(int)(width/2-StdGlobals.imageWidth(t_Btn)/2+x);
		int t_y=0;
		c_CButtonWidget t_wdg=bb_ButtonWidget.g_CreateButton(t_x,t_y,t_Btn,"",t_id,this,1,2);
		t_wdg.m_EffectOver=bb_ResHelper.g_EFFECT_BUTTON;
		WidgetManager.addWidget(t_wdg);
		this.widgets.addLast(t_wdg);
		return 0;
	}
	/**
	 * Runs once the manager has added the dialog, so x, y and width are already set for the
	 * buttons placed here.
	 */
	public int addedToManager(){
		int t_hi=400;
		if((m_RatePressed)!=0){
			t_hi=300;
		}
		int t_decr=(int)(bb_random.g_Rnd2(0,t_hi));
		if((m_getFull)!=0){
		}
		// the extra button depends on the level that was just played
		switch(Game.model.levelInfo.id){
		case 9:
		case 19:
		case 29:
			p_AddButton(bb_ResHelper.g_IMAGE_PRDIALOG_FACEBOOK,3);
			break;
		case 8:
		case 18:
		case 28:
			p_AddButton(bb_ResHelper.g_IMAGE_PRDIALOG_MOREGAMES,4);
			break;
		case 3:
		case 6:
		case 13:
		case 16:
		case 23:
		case 26:
			p_AddButton(bb_ResHelper.g_IMAGE_PRDIALOG_RATEME,5);
			break;
		}
		// Splits 160 pixels evenly among the buttons added so far; with one button t_bd is 160,
		// and its centre lands at y + 130 + 80 = y + 210.
		int t_bd=(160)/(widgets.count());
		WidgetEnumerator t_it=widgets.objectEnumerator();
		while(t_it.hasNext()){
			Widget t_wgt=t_it.nextObject();
			// Each child so far came from p_AddButton, so the cast gives a button whose image
			// height centres it in its slot.
			c_CButtonWidget t_button=(t_wgt instanceof c_CButtonWidget) ? (c_CButtonWidget)t_wgt : null;
			t_wgt.y=y+m_globalPosY+t_bd/2-(t_button.m_ButtonImage.p_Height()/2);
			m_globalPosY+=t_bd;
		}
		// Added after the layout loop so it keeps its fixed offset of (180, 280) and takes no
		// slot.
		c_CButtonWidget t_TBtn=bb_ButtonWidget.g_CreateButton((int)(x+180.0f),(int)(y+280.0f),bb_ResHelper.g_IMAGE_NEXTON,"",7,this,1,2);
		t_TBtn.m_EffectOver=bb_ResHelper.g_EFFECT_BUTTON;
		WidgetManager.addWidget(t_TBtn);
		this.widgets.addLast(t_TBtn);
		return 0;
	}
}
