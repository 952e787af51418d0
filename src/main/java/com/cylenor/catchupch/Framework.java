package com.cylenor.catchupch;

class Framework
{
	public static int onUpdate()
	{
		updateTime = AppGlobals.millisecs();
		// gameTime advances by real elapsed milliseconds. For example, 34 ms since the last update
		// gives frameDt = 2.0.
		FrameworkGlobals.gameTime += AppGlobals.millisecs() - FrameworkGlobals.gameTimeOld;
		// Frame delta normalised to a ~17 ms frame
		frameDt = (float)(AppGlobals.millisecs() - FrameworkGlobals.gameTimeOld) / 17.0f;
		FrameworkGlobals.gameTimeOld = AppGlobals.millisecs();
		// Widgets are not updated while resources are loading.
		if ((ResManager.loadingProcess == 0))
		{
			WidgetManager.update(frameDt);
		}
		else
			ResManager.doLoading(0);
		// updateTime ends as the milliseconds spent in this update.
		updateTime = AppGlobals.millisecs() - updateTime;
		return 0;
	}

	public static int onRender()
	{
		GraphicsGlobals.cls(0.0f, 0.0f, 0.0f);
		if (ResManager.loadingProcess == 0)
		{
			WidgetManager.draw();
		}
		else
			ResManager.drawLoading();
		return 0;
	}
	static int updateTime;
	static float frameDt;
}
