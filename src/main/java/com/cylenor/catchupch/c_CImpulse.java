/*
 * Damped oscillation effect living in the effects list: each update computes a strength and
 * advances its phase until it passes pi.
 */
package com.cylenor.catchupch;

class c_CImpulse extends Visuals{
	float m_impulse_scale;
	float m_attenuation_coef;
	float m_Speed;
	float m_impulse_t;
	float m_impulse_strength;
	@Override
	public c_CImpulse init(){
		super.init();
		return this;
	}
	public c_CImpulse(){
		m_impulse_scale=.0f;
		m_attenuation_coef=.0f;
		m_Speed=.0f;
		m_impulse_t=.0f;
		m_impulse_strength=.0f;
	}
	public int p_Init4(float scale,float coef,float speed){
		m_impulse_scale=scale;
		m_attenuation_coef=coef;
		m_Speed=speed;
		m_impulse_t=0.0f;
		return 0;
	}
	public static c_CImpulse m_CreateImpulse(float scale,float coef,float speed){
		c_CImpulse t_imp=new c_CImpulse().init();
		t_imp.p_Init4(scale,coef,speed);
		effects.addLast(t_imp);
		return t_imp;
	}
	@Override
	public int update(float dt){
		// Strength is scale times exp(-coef*t) times cos(t*180 scaled by D2R); at t=0 it equals
		// scale.
		m_impulse_strength=(float)Math.exp(-m_attenuation_coef*m_impulse_t)*(float)Math.cos((m_impulse_t*180.0f)*bb_std_lang.D2R)*m_impulse_scale;
		m_impulse_t+=m_Speed*dt;
		// Death comes once t passes pi, after about pi/speed of summed dt.
		if(m_impulse_t>3.14159265358979323846f){
			death=1;
		}
		return 0;
	}
}
