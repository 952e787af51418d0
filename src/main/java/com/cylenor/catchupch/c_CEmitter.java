/*
 * Runs one particle emitter per frame: p_Update advances the clock, lets p_Generate emit enough
 * particles to reach the count the elapsed active time calls for, then updates every particle and
 * removes the expired ones, and p_Draw draws the rest. p_Emit builds each particle from m_Config,
 * with random spread, the multipliers and an optional child emitter. Elapsed time is clamped on
 * each update, so a long stall does not release a flood of particles.
 */
package com.cylenor.catchupch;

/**
 * Emits c_CParticle's of one effect at a point. The owner keeps it in a list, calls p_Update and
 * p_Draw, and drops it once m_Death is set. Emission runs on the millisecond clock (active time
 * only: a paused emitter and a gap since m_OldTime over 100 ms do not count); the particles move
 * by dt.
 *
 * It ends by itself: generation stops after the effect's burst (rate 0) or after its duration,
 * or when m_GenerationStop is set, and m_Death follows once every particle has died. An effect
 * with a rate and no duration emits until stopped. p_SetDeath(1) ends it at once.
 */
class c_CEmitter {
	float m_x=0.0f;
	float m_y=0.0f;
	/**
	 * Extra offset of new particles; a particle's child emitter gets the particle's wobble here.
	 */
	float m__x=0.0f;
	float m__y=0.0f;
	/**
	 * This emitter's own copy of the effect; callers may replace m_Config.m_color.
	 */
	c_CEffect m_Config=null;
	ParticleList m_Particles=new ParticleList().init();
	int m_Death=0;
	int m_GenerationStop=0;
	int m_Pause=0;
	/**
	 * Clock (App.millisecs) of the last update; owners reset it when they resume the emitter.
	 */
	int m_OldTime=0;
	/**
	 * Multiply the scale and alpha of the particles emitted from now on.
	 */
	float m_ScaleMult=1.0f;
	float m_AlphaMult=1.0f;
	/**
	 * Active milliseconds since the first update, and particles emitted so far.
	 */
	int m_Age=0;
	int m_Emitted=0;
	/**
	 * Nothing is emitted before the first p_Update, so the caller can still recolour m_Config. A
	 * null effect gives an emitter that ends at its first update.
	 */
	public c_CEmitter m_new(float t_x,float t_y,c_CEffect t_effect,int t_pause){
		this.m_x=t_x;
		this.m_y=t_y;
		this.m_Pause=t_pause;
		if(t_effect!=null){
			// The effect is copied, so recolouring this emitter leaves the resource's shared
			// definition untouched.
			this.m_Config=t_effect.p_Copy();
		}else{
			// A default effect keeps m_Config non-null, so p_Update and p_Draw need no null
			// checks.
			this.m_Config=new c_CEffect().m_new();
			this.m_GenerationStop=1;
		}
		// Starting the clock here makes the first update count only the time since creation.
		this.m_OldTime=App.millisecs();
		return this;
	}
	public int p_Update(float t_dt){
		if(this.m_Death!=0){
			return 0;
		}
		int t_now=App.millisecs();
		if(this.m_Pause!=0){
			// Moving m_OldTime along while paused keeps the paused span from counting once the
			// pause ends.
			this.m_OldTime=t_now;
			return 0;
		}
		int t_step=t_now-this.m_OldTime;
		if(t_step<0){
			t_step=0;
		}
		// Example: a 350 ms stall counts as 100 ms, so an effect of 20 per second emits 2
		// particles for it, not 7.
		if(t_step>100){
			t_step=100;
		}
		this.m_OldTime=t_now;
		if(this.m_GenerationStop==0){
			this.p_Generate(t_step);
		}
		ParticleEnumerator t_it=this.m_Particles.objectEnumerator();
		while(t_it.hasNext()){
			c_CParticle t_p=t_it.nextObject();
			t_p.p_Update(t_dt);
			// Particle age is taken from the raw clock against m_TimeStart, unlike emission, which
			// uses the clamped step.
			if(t_now-t_p.m_TimeStart>=t_p.m_Lifetime){
				if(t_p.m_Child!=null){
					// A dead particle with a trail hides and stays until its child emitter has
					// finished (c_CParticle drops the child then).
					t_p.m_Hidden=1;
					t_p.m_Child.m_GenerationStop=1;
				}else{
					t_p.p_Delete();
					this.m_Particles.remove(t_p);
				}
			}
		}
		// Death waits for every particle, including hidden ones still holding a child trail.
		if(this.m_GenerationStop!=0 && this.m_Particles.isEmpty()){
			this.m_Death=1;
		}
		return 0;
	}
	int p_Generate(int t_step){
		c_CEffect t_c=this.m_Config;
		// Example: with rate 10, burst 5 and duration 1000, the target at age 300 is 5+3=8; at age
		// 1200 the age is capped to 1000, giving 15, and generation stops.
		this.m_Age+=t_step;
		int t_age=this.m_Age;
		int t_stop=0;
		// With no rate only the burst is emitted, all on the first update, and generation ends at
		// once.
		if(t_c.m_Rate<=0.0f){
			t_stop=1;
		}else{
			if(t_c.m_Duration>0 && t_age>=t_c.m_Duration){
				t_age=t_c.m_Duration;
				t_stop=1;
			}
		}
		int t_target=t_c.m_Burst;
		if(t_c.m_Rate>0.0f){
			// The count is recomputed from the total age each time, so fractions of a particle add
			// up over frames instead of being lost, and m_Emitted keeps any particle from being
			// emitted twice.
			t_target+=(int)(t_c.m_Rate*(float)t_age/1000.0f);
		}
		while(this.m_Emitted<t_target){
			this.p_Emit();
			this.m_Emitted+=1;
		}
		if(t_stop!=0){
			this.m_GenerationStop=1;
		}
		return 0;
	}
	int p_Emit(){
		c_CEffect t_c=this.m_Config;
		c_CParticle t_p=new c_CParticle().m_new();
		t_p.m_x=this.m_x+this.m__x;
		t_p.m_y=this.m_y+this.m__y;
		// Each axis is spread on its own, so new particles fill a square around the emitter, not a
		// circle.
		if(t_c.m_Radius>0.0f){
			t_p.m_x+=bb_random.g_Rnd2(-t_c.m_Radius,t_c.m_Radius);
			t_p.m_y+=bb_random.g_Rnd2(-t_c.m_Radius,t_c.m_Radius);
		}
		t_p.m_image=t_c.p_GetImage();
		t_p.m_Lifetime=t_c.m_Lifetime;
		if(t_c.m_LifetimeSpread>0){
			t_p.m_Lifetime+=(int)bb_random.g_Rnd2((float)(-t_c.m_LifetimeSpread),(float)t_c.m_LifetimeSpread);
		}
		// A spread as large as the lifetime can give zero or less; the floor keeps every lifetime
		// at least 1 ms.
		if(t_p.m_Lifetime<1){
			t_p.m_Lifetime=1;
		}
		// Each particle fades its own copy of the colour; the alpha multiplier applies from birth.
		t_p.m_color=t_c.m_color.copy();
		t_p.m_color.startA*=this.m_AlphaMult;
		t_p.m_color.endA*=this.m_AlphaMult;
		t_p.m_color.a=t_p.m_color.startA;
		t_p.m_ScaleX=1.0f;
		t_p.m_ScaleY=1.0f;
		t_p.m_StartScale=t_c.m_StartScale*this.m_ScaleMult;
		t_p.m_EndScale=t_c.m_EndScale*this.m_ScaleMult;
		t_p.m_scale=t_p.m_StartScale;
		t_p.m_Speed=t_c.m_Speed;
		if(t_c.m_SpeedSpread>0.0f){
			t_p.m_Speed+=bb_random.g_Rnd2(-t_c.m_SpeedSpread,t_c.m_SpeedSpread);
		}
		t_p.m_Dir=t_c.m_Dir;
		if(t_c.m_DirSpread>0.0f){
			// The spread is centred on m_Dir: dir=90 with dirspread=60 gives directions from 60 to
			// 120 degrees.
			t_p.m_Dir+=bb_random.g_Rnd2(-t_c.m_DirSpread/2.0f,t_c.m_DirSpread/2.0f);
		}
		t_p.m_GravitationX=t_c.m_GravitationX;
		t_p.m_GravitationY=t_c.m_GravitationY;
		t_p.m_Trajectory=t_c.m_Trajectory;
		c_CEffect t_child=t_c.p_GetChild();
		if(t_child!=null){
			// The child emitter starts unpaused at the particle's birth position, with its own
			// copy of the child effect.
			t_p.m_Child=new c_CEmitter().m_new(t_p.m_x,t_p.m_y,t_child,0);
		}
		this.m_Particles.addLast(t_p);
		return 0;
	}
	/**
	 * Drawn inside a pushed graphics state: the particles set scale, colour and alpha.
	 */
	public int p_Draw(){
		if(this.m_Particles.isEmpty()){
			return 0;
		}
		// Pushing and popping keep the particles' scale, colour and alpha changes from reaching
		// later drawing.
		StdGlobals.pushGraphicsState();
		ParticleEnumerator t_it=this.m_Particles.objectEnumerator();
		while(t_it.hasNext()){
			t_it.nextObject().p_Draw();
		}
		StdGlobals.popGraphicsState();
		return 0;
	}
	/**
	 * A nonzero value ends the emitter now: generation stops, its particles are deleted and
	 * m_Death is set, so the owner drops it at its next check.
	 */
	public int p_SetDeath(int t_death){
		this.m_Death=t_death;
		if(t_death!=0){
			this.m_GenerationStop=1;
			ParticleEnumerator t_it=this.m_Particles.objectEnumerator();
			while(t_it.hasNext()){
				t_it.nextObject().p_Delete();
			}
			this.m_Particles.clear();
		}
		return 0;
	}
}
