/*
 * Builds a grid of prize widgets when the dialog joins the widget manager, dimming those missing
 * from the current user's won-prize list. Each update picks the first hovered prize widget with a
 * nonzero label, and draw centres that label's language text below the grid. Pressing OK clears
 * all prize widgets and then removes the dialog.
 */
package com.cylenor.catchupch;

/**
 * CDialog that lays out every prize as a widget grid and shows the hovered prize's text below it.
 */
class c_CPrizesWindow extends CDialog {
	/**
	 * Id passed to g_AddButton and checked in dePress to recognise the OK press.
	 */
	int m_Button_OK_ID = 1;
	/**
	 * Cleared at the start of every update, so text shows only while a prize is hovered; empty
	 * means draw prints nothing.
	 */
	String m_PrizeLabel = "";

	public c_CPrizesWindow() {
		
	}

	@Override
	public c_CPrizesWindow init() {
		super.init();
		this.id = "window_prizes";
		return this;
	}
	@Override
	public int addedToManager() {
		bb_DialogHelper.g_AddLabels(this,"");
		bb_DialogHelper.g_AddButton(this,"ok",this.m_Button_OK_ID,1);
		PrizeList t_prizes = new PrizeList().init();
		t_prizes.addLast(new c_CPRIZE_10STARS().m_new());
		t_prizes.addLast(new c_CPRIZE_20STARS().m_new());
		t_prizes.addLast(new c_CPRIZE_10LINES().m_new());
		t_prizes.addLast(new c_CPRIZE_20LINES().m_new());
		t_prizes.addLast(new c_CPRIZE_10MELODY().m_new());
		t_prizes.addLast(new c_CPRIZE_20MELODY().m_new());
		t_prizes.addLast(new c_CPRIZE_30MELODY().m_new());
		t_prizes.addLast(new c_CPRIZE_25SERIES().m_new());
		t_prizes.addLast(new c_CPRIZE_50SERIES().m_new());
		t_prizes.addLast(new c_CPRIZE_75SERIES().m_new());
		t_prizes.addLast(new c_CPRIZE_100SERIES().m_new());
		t_prizes.addLast(new c_CPRIZE_X2().m_new());
		t_prizes.addLast(new c_CPRIZE_X4().m_new());
		t_prizes.addLast(new c_CPRIZE_ALLNOTES().m_new());
		t_prizes.addLast(new c_CPRIZE_NOTES().m_new());
		t_prizes.addLast(new c_CPRIZE_LINES().m_new());
		t_prizes.addLast(new c_CPRIZE_MELODY().m_new());
		t_prizes.addLast(new c_CPRIZE_LONG().m_new());
		StringList t_UserPrizes = UserOptions.currentUser.m_GameData.prizes;
		// Grid cursor starts at (70,100). After each widget, x advances by that prize's image
		// width; once x passes 420 it wraps to 70 and y drops by the image height. With 100 px
		// images, widgets sit at x 70, 170, 270 and 370, so rows hold four.
		int t_X = 70;
		int t_Y = 100;
		PrizeEnumerator t_it=t_prizes.objectEnumerator();
		while(t_it.hasNext()){
			c_CPrize t_prize = t_it.nextObject();
			c_CPrizeWidget t_widget = c_CPrizeWidget.m_Create(new Vector().init(t_X,t_Y),t_prize.m_image,0);
			t_widget.m_Label = t_prize.m_Label;
			// Prizes the user has not won yet are drawn half transparent
			if(!t_UserPrizes.contains(String.valueOf(t_prize.m_Label))){
				t_widget.m_Alpha = 0.5f;
			}
			this.widgets.addLast(t_widget);
			t_X += StdGlobals.imageWidth(t_prize.m_image);
			if(t_X>420){
				t_X = 70;
				t_Y += StdGlobals.imageHeight(t_prize.m_image);
			}
		}
		return 0;
	}
	@Override
	public int onShow() {
		StdGlobals.soundPlay(bb_ResHelper.g_SOUND_MENU_DIALOGOPEN);
		return 0;
	}
	@Override
	public int update(float t_dt) {
		this.m_PrizeLabel = "";
		WidgetEnumerator t_it=this.widgets.objectEnumerator();
		while(t_it.hasNext()){
			Widget t_w = t_it.nextObject();
			if(t_w.isOver==0){
				continue;
			}
			c_CPrizeWidget t_prize = t_w instanceof c_CPrizeWidget ? (c_CPrizeWidget)t_w : null;
			if(t_prize==null){
				continue;
			}
			// m_Label 0 shows no text. Otherwise it indexes the language table, and the first
			// hovered prize wins.
			if(t_prize.m_Label>0){
				this.m_PrizeLabel = bb_language.g_LangText[t_prize.m_Label];
				break;
			}
		}
		return 0;
	}
	@Override
	public int draw() {
		super.draw();
		// compareTo("") is positive for any non-empty string, so this only skips the empty label.
		if(this.m_PrizeLabel.compareTo("")>0){
			bb_FontClass.g_SetImageFont(bb_ResHelper.g_FONT_MAIN);
			float t_width = bb_FontClass.g_TextWidth(this.m_PrizeLabel);
			// Centred on the dialog's width at a fixed y of 255, under the prize grid.
			bb_FontClass.g_TextDraw(this.m_PrizeLabel,this.width/2-(t_width/2.0f),255.0f);
		}
		return 0;
	}
	@Override
	public int dePress(int t_id) {
		if(t_id==this.m_Button_OK_ID){
			// Prize widgets are cleared before the dialog itself leaves the manager.
			c_CPrizeWidget.m_RemoveAll();
			WidgetManager.removeWidget(this);
		}
		return 0;
	}
}
