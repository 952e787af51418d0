/*
 * Shows a short-lived "+N" score label that rises and fades, and adds N to the running game score
 * when it is created. create measures the text with the points font, centres the widget on the
 * given point and registers it both with WidgetManager and with the shared static list. update
 * moves the label up each frame and drops it from the manager after lifeTime ms, while remove and
 * removeAll also clear it from the list.
 */
package com.cylenor.catchupch;

class FloatPoints extends Widget
{
	CColor color;
	int startTime;
	String text;
	Vector pos;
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
		// Default lifetime in game-time milliseconds; preset 1 shortens it to 500 and scales the
		// text to 0.9.
		lifeTime = 800;
		scale = 1.0f;
		textWidth = 0;
		textHeight = 0;
	}

	@Override
	public FloatPoints init()
	{
		super.init();
		color = new CColor().init();
		color.startColor(255, 255, 255, 1.0f);
		color.endColor(255, 255, 255, 0.0f);
		color.useAlpha = 1;
		// Age is measured against bb_Framework.g_GameTime, the same clock that update and draw
		// read.
		startTime = bb_Framework.g_GameTime;
		return this;
	}

	/**
	 * Creating a label also adds points to the game score. The given pos is kept, not copied, so
	 * the caller's Vector gets moved to the centred top-left corner.
	 */
	public static FloatPoints create(int points, Vector pos, int preset)
	{
		FloatPoints fp = new FloatPoints().init();
		fp.text = "+" + String.valueOf(points);
		fp.pos = pos;
		fp.preset = preset;
		if (fp.preset == 1)
		{
			fp.lifeTime = 500;
			fp.scale = 0.90f;
		}
		// Measuring happens inside a push/pop of the graphics state, so the font and scale set
		// here do not leak into later drawing, and the size comes out at the label's own scale.
		StdGlobals.pushGraphicsState();
		bb_FontClass.g_SetImageFont(bb_ResHelper.g_FONT_POINTS);
		StdGlobals.setScale(fp.scale, fp.scale);
		fp.textWidth = bb_ResHelper.g_FONT_POINTS.p_GetTxtWidth(fp.text);
		fp.textHeight = bb_ResHelper.g_FONT_POINTS.p_GetFontHeight();
		StdGlobals.popGraphicsState();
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
		bb_FontClass.g_SetImageFont(bb_ResHelper.g_FONT_POINTS);
		StdGlobals.setScale(scale, scale);
		color.setCalcColor(bb_Framework.g_GameTime - startTime, lifeTime);
		bb_FontClass.g_TextDraw(text, 0.0f, 0.0f);
		return 0;
	}

	@Override
	public int update(float dt)
	{
		// dt is the frame delta in ~17 ms units, so the label rises about one unit per nominal
		// frame.
		pos.y -= dt;
		resize((int)pos.x, (int)pos.y, (int)textWidth, (int)textHeight);
		// Only the manager entry is dropped here; the label stays in list until remove or
		// removeAll runs.
		if (bb_Framework.g_GameTime - startTime > lifeTime)
			WidgetManager.removeWidget(this);
		return 0;
	}
	static FloatPointsList list;
}
