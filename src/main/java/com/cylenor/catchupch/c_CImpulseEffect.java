/*
 * Drives six particle emitters along fixed screen lines from the lower edge toward a common area
 * near y 200, timing each line by its distance from the bat lane. m_Create builds the emitters and
 * plays the effect's sound, p_Update moves them, and p_Stop retires one and marks the whole effect
 * dead once all six are.
 */
package com.cylenor.catchupch;

class c_CImpulseEffect{
	public c_CImpulseEffect m_new(){
		m_StartTime=bb_Framework.g_GameTime;
		// The six lines are static and built only on the first call.
		if(m_Line[0]==null){
			m_Line[0]=new Line().init(new Vector().init(147.0f,465.0f),new Vector().init(285.0f,200.0f));
			m_Line[1]=new Line().init(new Vector().init(217.0f,463.0f),new Vector().init(301.0f,200.0f));
			m_Line[2]=new Line().init(new Vector().init(292.0f,460.0f),new Vector().init(313.0f,200.0f));
			m_Line[3]=new Line().init(new Vector().init(362.0f,458.0f),new Vector().init(330.0f,200.0f));
			m_Line[4]=new Line().init(new Vector().init(431.0f,456.0f),new Vector().init(344.0f,200.0f));
			m_Line[5]=new Line().init(new Vector().init(496.0f,453.0f),new Vector().init(356.0f,200.0f));
		}
		return this;
	}
	int m_StartTime;
	c_CEmitter[] m_Emitter;
	static Line[] m_Line;
	float[] m_LineTime;
	int m_Death;
	public c_CImpulseEffect(){
		m_StartTime=0;
		m_Emitter=new c_CEmitter[6];
		m_LineTime=new float[6];
		m_Death=0;
	}
	public static c_CImpulseEffect m_Create(c_CEffect effect){
		int t_i=0;
		c_CImpulseEffect t_imef=new c_CImpulseEffect().m_new();
		float t_center=(float)(Gryph.bat.m_LineNum)+0.5f;
		for(t_i=0;t_i<=5;t_i=t_i+1){
			t_imef.m_Emitter[t_i]=new c_CEmitter().m_new(m_Line[t_i].start.x,m_Line[t_i].start.y,effect,0);
			Gryph.model.emittersBack.addLast(t_imef.m_Emitter[t_i]);
			t_imef.m_LineTime[t_i]=350.0f+MathGlobals.abs((float)(t_i)-t_center)*50.0f;
		}
		if(effect==bb_ResHelper.g_EFFECT_IMPULSE_LONGNOTE){
			StdGlobals.soundPlay(bb_ResHelper.g_SOUND_GRYPH_LONG);
			Gryph.model.lightSFXAlpha.value=1.0f;
		}
		if(effect==bb_ResHelper.g_EFFECT_IMPULSE_MELODY){
			StdGlobals.soundPlay(bb_ResHelper.g_SOUND_GRYPH_MELODY);
		}
		if(effect==bb_ResHelper.g_EFFECT_IMPULSE_STAR){
			StdGlobals.soundPlay(bb_ResHelper.g_SOUND_GRYPH_CLICK);
		}
		return t_imef;
	}
	public int p_Stop(int j){
		m_Emitter[j].p_SetDeath(1);
		// Stays 1 only if no emitter is still alive.
		m_Death=1;
		for(int t_i=0;t_i<=5;t_i=t_i+1){
			if(m_Emitter[t_i].m_Death==0){
				m_Death=0;
			}
		}
		return 0;
	}
	public int p_Update(float dt){
		Vector t_vc=null;
		for(int t_i=0;t_i<=5;t_i=t_i+1){
			if(m_Emitter[t_i].m_Death==0){
				float t_timerun=((float)(bb_Framework.g_GameTime-m_StartTime))/m_LineTime[t_i];
				if(t_timerun>1.0f){
					p_Stop(t_i);
				}else{
					t_vc=m_Line[t_i].getPoint(t_timerun);
					m_Emitter[t_i].m_x=t_vc.x;
					m_Emitter[t_i].m_y=t_vc.y;
					// Scale goes from 1.5 at the start to 1.0 at the end while alpha falls from 1
					// to 0.
					m_Emitter[t_i].m_ScaleMult=1.0f-t_timerun*0.5f+0.5f;
					m_Emitter[t_i].m_AlphaMult=1.0f-t_timerun;
				}
			}
		}
		return 0;
	}
}
