package com.cylenor.catchupch;

class c_CBonus50 extends c_CItem
{
	public c_CBonus50(){
		super();
	}
	@Override
	public c_CBonus50 m_new(){
		super.m_new();
		m_Points=50;
		m_SpeedCoef=1.4f;
		return this;
	}
	/**
	 * Creates a bonus that gives 50 points and moves 1.4 times faster than the base item. Each one
	 * spawns in a random lane with one of several image variants. On pickup it plays a sound and
	 * adds a particle effect to its owner.
	 */
	public static c_CBonus50 m_Create(){
		c_CBonus50 t_Item=(new c_CBonus50()).m_new();
		// Truncation gives lanes 0 to 4 while the random value stays below 5, and image types 1 to
		// 3 below.
		t_Item.m_LineNum=(int)(bb_random.g_Rnd2(0.0f,5.0f));
		int t_pType=(int)(bb_random.g_Rnd2(1.0f,4.0f));
		t_Item.m_AnimImage=c_CAnimImage.m_Load2("IMAGE_ITEM_BONUS50_"+String.valueOf(t_pType),-1);
		return t_Item;
	}
	@Override
	public int p_Remove(){
		super.p_Remove();
		return 0;
	}
	@Override
	public int p_Update( float t_dt ){
		super.p_Update(t_dt);
		return 0;
	}
	@Override
	public int p_PickUp(){
		// The sound and effect happen only when the base pickup reports success.
		if((super.p_PickUp())!=0){
			StdGlobals.soundPlay(bb_ResHelper.g_SOUND_BONUSEAT);
			c_CEmitter t_Em1=(new c_CEmitter()).m_new(m_pos.x,m_pos.y,bb_ResHelper.g_EFFECT_BONUS50_PICK,0);
			m_owner.emitters.addLast(t_Em1);
		}
		return 0;
	}
}
