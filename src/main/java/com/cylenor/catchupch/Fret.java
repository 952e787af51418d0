package com.cylenor.catchupch;

class Fret extends c_CItem
{
	@Override
	public Fret init()
	{
		super.init();
		return this;
	}

	public static Fret create()
	{
		Fret item = new Fret().init();
		item.image = bb_ResHelper.g_IMAGE_ITEM_FRET;
		item.lineNum = 2;
		return item;
	}

	@Override
	public int pickUp()
	{
		// Effects and the note count apply only when the base pickUp reports a catch.
		if (super.pickUp() != 0)
		{
			float y = lineY(time);
			// This count feeds the star thresholds in Game.levelComplete.
			Gryph.levelStat.notesCount++;
			// One line effect per lane, lanes 0 to 4 inclusive, so five emitters.
			for (int i = 0; i <= 4; i++)
			{
				float x = lineX(i);
				Vector pos = to2d(x, -y, time + 17.0f, null);
				c_CEmitter em1 = new c_CEmitter().init(pos.x, pos.y, bb_ResHelper.g_EFFECT_LINE, 0);
				em1.config.color = new CColor().init3(color.r, color.g, color.b, em1.config.alpha[0]);
				em1.config.color.endColor(color.r, color.g, color.b, em1.config.alpha[1]);
				owner.emitters.addLast(em1);
			}
		}
		return 0;
	}
}
