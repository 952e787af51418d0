/*
 * Help dialog that pages through six images with left and right buttons, and closes on OK.
 * currentScreen runs from 1 to 6, and each arrow button hides at its end of the range.
 */
package com.cylenor.catchupch;

class Help extends CDialog
{
	c_CButtonWidget buttonLeft;
	c_CButtonWidget buttonRight;
	int currentScreen;

	public Help()
	{
		buttonLeft = null;
		buttonRight = null;
		currentScreen = 1;
	}

	@Override
	public Help init()
	{
		super.init();
		id = "window_help";
		return this;
	}

	@Override
	public int addedToManager()
	{
		bb_DialogHelper.g_AddLabels(this, "");
		bb_DialogHelper.g_AddButton(this, "ok", 1, 1);
		buttonLeft = bb_DialogHelper.g_AddButton(this, "left", 2, 1);
		// The dialog starts on page 1, so there is nothing to the left yet.
		buttonLeft.setHided(1);
		buttonRight = bb_DialogHelper.g_AddButton(this, "right", 3, 1);
		return 0;
	}

	@Override
	public int dePress(int pressed)
	{
		if (pressed == 1)
		{
			WidgetManager.removeWidget(this);
		}
		else
			if (pressed == 2)
			{
				currentScreen--;
				// Going left from page 2 reaches page 1, where the left button hides; the right
				// button always reappears.
				if (currentScreen < 2)
				{
					buttonLeft.setHided(1);
				}
				buttonRight.setHided(0);
			}
			else
				if (pressed == 3)
				{
					currentScreen++;
					buttonLeft.setHided(0);
					// Going right to page 6 hides the right button, so the page never passes 6.
					if (currentScreen > 5)
					{
						buttonRight.setHided(1);
					}
				}
		return 0;
	}

	@Override
	public int onShow()
	{
		StdGlobals.soundPlay(bb_ResHelper.g_SOUND_MENU_DIALOGOPEN);
		return 0;
	}

	@Override
	public int draw()
	{
		super.draw();
		// Every page is centred by the width of the first help image and drawn 30 units from the
		// top.
		int x = (width - StdGlobals.imageWidth(bb_ResHelper.g_IMAGE_HELP_01)) / 2;
		int y = 30;
		int screen = currentScreen;
		if (screen == 1)
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_HELP_01, x, y, 0);
		else if (screen == 2)
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_HELP_02, x, y, 0);
		else if (screen == 3)
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_HELP_03, x, y, 0);
		else if (screen == 4)
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_HELP_04, x, y, 0);
		else if (screen == 5)
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_HELP_05, x, y, 0);
		else if (screen == 6)
		StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_HELP_06, x, y, 0);
		return 0;
	}

}
