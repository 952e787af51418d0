package com.cylenor.catchupch;

class c_CImpulseEffectController{
	static c_List15 m_ActiveEffects;
	/**
	 * m_ActiveEffects must be created before the first call.
	 */
	public static int m_CreateImpulse(c_CEffect effect){
		c_CImpulseEffect t_imef=c_CImpulseEffect.m_Create(effect);
		m_ActiveEffects.p_AddLast16(t_imef);
		return 0;
	}
	public static int m_Update(float dt){
		c_CImpulseEffect t_imef=null;
		c_Enumerator14 t_enumerator=m_ActiveEffects.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			t_imef=t_enumerator.p_NextObject();
			t_imef.p_Update(dt);
			// An effect is dropped from the list once all its emitters have died.
			if(t_imef.m_Death!=0){
				m_ActiveEffects.p_Remove11(t_imef);
			}
		}
		return 0;
	}
}
