package com.cylenor.catchupch;

class Fret extends c_CItem
{
	@Override
	public Fret m_new()
	{
		super.m_new();
		return this;
	}

	public static Fret create()
	{
		Fret item = new Fret().m_new();
		item.m_image = bb_ResHelper.g_IMAGE_ITEM_FRET;
		item.m_LineNum = 2;
		return item;
	}

	@Override
	public int p_PickUp()
	{
		// Effects and the note count apply only when the base p_PickUp reports a catch.
		if (super.p_PickUp() != 0)
		{
			float y = m_LineY(m_time);
			Gryph.levelStat.notesCount++;
			// Five emitters, one per line position i = 0..4, are placed slightly ahead in time
			// (m_time + 17) at the item's height. Each is tinted with the item's colour and fades
			// between the config's two alpha values.
			for (int i = 0; i <= 4; i++)
			{
				float x = m_LineX(i);
				Vector pos = m_to2d(x, -y, m_time + 17.0f, null);
				c_CEmitter em1 = new c_CEmitter().m_new(pos.x, pos.y, bb_ResHelper.g_EFFECT_LINE, 0);
				em1.m_Config.m_color = new CColor().init3(m_color.r, m_color.g, m_color.b, em1.m_Config.m_alpha[0]);
				em1.m_Config.m_color.endColor(m_color.r, m_color.g, m_color.b, em1.m_Config.m_alpha[1]);
				m_owner.emitters.addLast(em1);
			}
		}
		return 0;
	}
}
