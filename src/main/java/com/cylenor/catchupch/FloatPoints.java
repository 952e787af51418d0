package com.cylenor.catchupch;

/**
 * Floating "+N" score label that drifts upward, fades out over lifeTime ms, and then detaches
 * itself from the widget manager.
 */
class FloatPoints extends Widget
{
	FadeColor color;
	int startTime;
	String text;
	Vec2 pos;
	int preset;
	int lifeTime;
	float scale;
	float textWidth;
	float textHeight;

	public FloatPoints()
	{
		color = null;
		startTime = 0;
		text = "";
		pos = null;
		preset = 0;
		lifeTime = 800;
		scale = 1.0f;
		textWidth = 0;
		textHeight = 0;
	}

	@Override
	public FloatPoints init()
	{
		super.init();
		color = new FadeColor().init();
		color.startColor(255, 255, 255, 1.0f);
		color.endColor(255, 255, 255, 0.0f);
		color.useAlpha = 1;
		startTime = FrameworkGlobals.gameTime;
		return this;
	}

	/**
	 * Creating a label also adds points to the game score. The given pos is kept, not copied, so
	 * the caller's Vec2 gets moved to the centred top-left corner.
	 */
	public static FloatPoints create(int points, Vec2 pos, int preset)
	{
		FloatPoints fp = new FloatPoints().init();
		fp.text = "+" + String.valueOf(points);
		fp.pos = pos;
		fp.preset = preset;
		// Preset 1 gives a shorter, slightly smaller label.
		if (fp.preset == 1)
		{
			fp.lifeTime = 500;
			fp.scale = 0.90f;
		}
		StdGlobals.pushGraphicsState();
		FontClass.setImageFont(ResHelper.FONT_POINTS);
		StdGlobals.setScale(fp.scale, fp.scale);
		fp.textWidth = ResHelper.FONT_POINTS.getTxtWidth(fp.text);
		fp.textHeight = ResHelper.FONT_POINTS.getFontHeight();
		// Centre the text on the given position
		fp.pos.x -= fp.textWidth / 2;
		fp.pos.y -= fp.textHeight / 2;
		fp.resize((int)fp.pos.x, (int)fp.pos.y, (int)fp.textWidth, (int)fp.textHeight);
		WidgetManager.addWidget(fp);
		Game.model.points += points;
		list.addLast(fp);
		return fp;
	}

	public int remove()
	{
		WidgetManager.removeWidget(this);
		list.remove(this);
		return 0;
	}

	public static int removeAll()
	{
		FloatPointsEnumerator enumerator = list.objectEnumerator();
		while (enumerator.hasNext())
		{
			FloatPoints fp = enumerator.nextObject();
			fp.remove();
		}
		return 0;
	}

	@Override
	public int draw()
	{
		FontClass.setImageFont(ResHelper.FONT_POINTS);
		StdGlobals.setScale(scale, scale);
		// Alpha falls from 1 to 0 as elapsed time goes from 0 to lifeTime.
		color.setCalcColor(FrameworkGlobals.gameTime - startTime, lifeTime);
		FontClass.textDraw(text, 0.0f, 0.0f);
		return 0;
	}

	@Override
	public int update(float dt)
	{
		// dt is in ~17 ms frame units, so the label rises about one pixel per frame.
		pos.y -= dt;
		resize((int)pos.x, (int)pos.y, (int)textWidth, (int)textHeight);
		// Expiry only detaches the label from the WidgetManager. The entry stays in list until
		// remove() or removeAll().
		if (FrameworkGlobals.gameTime - startTime > lifeTime)
			WidgetManager.removeWidget(this);
		return 0;
	}
	static FloatPointsList list;
}
