/*
 * Game-over dialog with a single OK button that ends the game and returns to the story menu.
 */
package com.cylenor.catchupch;

class GameOver extends CDialog
{
	int buttonOkId;

	public GameOver()
	{
		buttonOkId = 1;
	}

	@Override
	public GameOver init()
	{
		super.init();
		id = "window_gameover";
		return this;
	}

	@Override
	public int addedToManager()
	{
		bb_DialogHelper.g_AddLabels(this, "");
		bb_DialogHelper.g_AddButton(this, "ok", buttonOkId, 1);
		return 0;
	}

	@Override
	public int onShow()
	{
		StdGlobals.soundPlay(bb_ResHelper.g_SOUND_MENU_DIALOGOPEN);
		return 0;
	}

	@Override
	public int dePress(int pressed)
	{
		// The dialog closes on any press; only OK also stops the game and shows the story menu.
		WidgetManager.removeWidget(this);
		if (pressed == buttonOkId)
		{
			Game.model.stopGame(0);
			c_CMainMenu.m_StoryMenu.setHided(0);
		}
		return 0;
	}

}
