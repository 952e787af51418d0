package com.cylenor.catchupch;

class GameOver extends Dialog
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
		DialogHelper.addLabels(this, "");
		DialogHelper.addButton(this, "ok", buttonOkId, 1);
		return 0;
	}

	@Override
	public int onShow()
	{
		StdGlobals.soundPlay(ResHelper.SOUND_MENU_DIALOGOPEN);
		return 0;
	}

	@Override
	public int dePress(int pressId)
	{
		// Any press closes the dialog. Only ok also stops the game and shows the story menu.
		WidgetManager.removeWidget(this);
		int pressed = pressId;
		if (pressed == buttonOkId)
		{
			Game.model.stopGame(0);
			MainMenu.storyMenu.setHided(0);
		}
		return 0;
	}

}
