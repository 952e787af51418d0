/*
 * Moves one coordinate toward a target with growing speed, then optionally lets a c_CImpulse swing
 * it about the target; the caller feeds the returned value back in on each frame.
 */
package com.cylenor.catchupch;

/**
 * An accelerating move of one value (a menu part's x or y) to m_Target: the speed grows by
 * m_SpeedAccel every dt unit and the value stops exactly on the target. With m_ObjectImpulse the
 * value then swings around the target, the damped impulse strength on the side t_direction gives,
 * until the impulse dies. p_IsDeath is 1 once the value rests on the target for good.
 */
class c_CAccelObject
{
	float m_SpeedAccel=0.0f;
	float m_Target=0.0f;
	c_CImpulse m_ObjectImpulse=null;
	float m_Speed=0.0f;
	int m_Arrived=0;
	int m_Death=0;
	public c_CAccelObject m_new(){
		return this;
	}
	/**
	 * Returns the new value for t_value after t_dt. t_direction (1 or -1) is the side of the
	 * target the impulse swing starts on.
	 */
	public float p_Update3(float t_dt,float t_value,int t_direction){
		if(this.m_Death!=0){
			return this.m_Target;
		}
		if(this.m_Arrived==0){
			// Speed grows before the step, so with an accel of 2 and a dt of 1 from rest the steps
			// are 2, then 4, then 6.
			this.m_Speed+=this.m_SpeedAccel*t_dt;
			float t_step=this.m_Speed*t_dt;
			if(t_value<this.m_Target){
				t_value+=t_step;
				if(t_value>=this.m_Target){
					this.m_Arrived=1;
				}
			}else if(t_value>this.m_Target){
				t_value-=t_step;
				if(t_value<=this.m_Target){
					this.m_Arrived=1;
				}
			}else{
				this.m_Arrived=1;
			}
			if(this.m_Arrived!=0){
				if(this.m_ObjectImpulse==null){
					this.m_Death=1;
				}
				// An overshoot is snapped back, so the approach always ends exactly on the target.
				return this.m_Target;
			}
			return t_value;
		}
		this.m_ObjectImpulse.update(t_dt);
		if(this.m_ObjectImpulse.death!=0){
			this.m_Death=1;
			return this.m_Target;
		}
		// The value is offset from the target by the impulse strength, mirrored to the other side
		// when t_direction is -1.
		return this.m_Target+this.m_ObjectImpulse.m_impulse_strength*(float)t_direction;
	}
	public int p_IsDeath(){
		return this.m_Death;
	}
}
