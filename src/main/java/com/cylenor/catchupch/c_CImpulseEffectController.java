/*
 * Keeps live impulse effects in a static list, updating each frame and dropping those whose
 * emitters have all died.
 */
package com.cylenor.catchupch;

class c_CImpulseEffectController{
	/**
	 * Not created here; it must be set before either method runs.
	 */
	static ImpulseEffectList m_ActiveEffects;
	public static int m_CreateImpulse(c_CEffect effect){
		c_CImpulseEffect t_imef=c_CImpulseEffect.m_Create(effect);
		m_ActiveEffects.addLast(t_imef);
		return 0;
	}
	public static int m_Update(float dt){
		c_CImpulseEffect t_imef=null;
		ImpulseEffectEnumerator t_enumerator=m_ActiveEffects.objectEnumerator();
		while(t_enumerator.hasNext()){
			t_imef=t_enumerator.nextObject();
			t_imef.p_Update(dt);
			if(t_imef.m_Death!=0){
				m_ActiveEffects.remove(t_imef);
			}
		}
		return 0;
	}
}
