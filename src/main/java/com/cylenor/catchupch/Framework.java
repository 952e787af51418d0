/*
 * Drives one frame: onUpdate advances the clock and updates widgets, and onRender clears and
 * draws; both turn to the loading screen while loading runs.
 */
package com.cylenor.catchupch;

class Framework
{
	public static int onUpdate()
	{
		updateTime = App.millisecs();
		bb_Framework.g_GameTime += App.millisecs() - bb_Framework.g_GameTimeOld;
		// Frame delta normalised to a ~17 ms frame
		frameDt = (float)(App.millisecs() - bb_Framework.g_GameTimeOld) / 17.0f;
		bb_Framework.g_GameTimeOld = App.millisecs();
		if ((c_CResManager.m_LoadingProcess == 0))
		{
			WidgetManager.update(frameDt);
		}
		else
			c_CResManager.m_DoLoading(0);
		updateTime = App.millisecs() - updateTime;
		return 0;
	}

	public static int onRender()
	{
		bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
		if (c_CResManager.m_LoadingProcess == 0)
		{
			WidgetManager.draw();
		}
		else
			c_CResManager.m_DrawLoading();
		return 0;
	}
	static int updateTime;
	static float frameDt;
}
