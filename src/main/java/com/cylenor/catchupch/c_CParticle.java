/*
 * A single particle that moves, scales, animates and draws itself, and can carry a child emitter
 * that moves with it. Update advances position, velocity, rotation angle and scale from elapsed
 * time and a frame delta. Draw renders an optional glow, an optional shadow and the image or
 * animation frame. m_new and p_Delete keep the shared m_ParticlesCount tally, so each created
 * particle should be deleted once. Draw and Update also drive the child emitter, and Delete marks
 * it to die.
 */
package com.cylenor.catchupch;

class c_CParticle
{
	int m_Glowing=0;
	int m_Hidden=0;
	/**
	 * Creation time in milliseconds; the glow delay, color fade and scale interpolation all
	 * measure from here.
	 */
	int m_TimeStart=App.millisecs();
	float m_GlowingAlpha=0.2f;
	float m_x=0.0f;
	float m__x=0.0f;
	float m_y=0.0f;
	float m__y=0.0f;
	float m_ScaleX=0.0f;
	float m_scale=0.0f;
	float m_ScaleY=0.0f;
	int m_Lifetime=0;
	CColor m_color=null;
	Object m_image=null;
	int m_updTime=0;
	int m_AnimSpeed=0;
	int m_AnimDir=0;
	int m_Frame=0;
	int m_Shadow=0;
	int m_ShadowOffcet=0;
	c_CEmitter m_Child=null;
	int m_ToDraw=0;
	int m_Smoke=0;
	float m_SpeedX=0.0f;
	float m_SpeedY=0.0f;
	float m_angleSpeed=0.0f;
	float m_Speed=0.0f;
	float m_Dir=0.0f;
	int m_Trajectory=0;
	int m_Salute=0;
	String m_SaluteEmitter="";
	float m_StartScale=0.0f;
	float m_EndScale=0.0f;
	float m_GravitationX=0.0f;
	float m_GravitationY=0.0f;
	int m_TrajectoryAngle=0;
	float m_angle=0.0f;
	static c_Image m_GlowImage;
	/**
	 * Hidden particles skip their own drawing, but the child emitter is still drawn.
	 */
	public int p_Draw(){
		if(this.m_Hidden==0){
			// The glow starts 180 ms after creation and is drawn at triple scale; its alpha drops
			// by 0.001 on every draw call, not by elapsed time.
			if(this.m_Glowing!=0 && App.millisecs()>this.m_TimeStart+180){
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				StdGlobals.setScale(3.0f,3.0f);
				bb_graphics.g_SetAlpha(this.m_GlowingAlpha);
				StdGlobals.imageDraw(c_CParticle.m_GlowImage,this.m_x+this.m__x,this.m_y+this.m__y,0);
				this.m_GlowingAlpha-=0.001f;
			}
			StdGlobals.setScale(this.m_ScaleX*this.m_scale,this.m_ScaleY*this.m_scale);
			this.m_color.setCalcColor(App.millisecs()-this.m_TimeStart,this.m_Lifetime);
			c_CAnimImage t_anim=this.m_image instanceof c_CAnimImage ? (c_CAnimImage)this.m_image : null;
			// The frame advances at most once per m_AnimSpeed ms. Stepping backward stops at 0,
			// while stepping forward wraps from m_Frames back to 0.
			if(t_anim!=null && App.millisecs()>=this.m_updTime+this.m_AnimSpeed){
				if(this.m_AnimDir!=0){
					this.m_Frame-=1;
				}else{
					this.m_Frame+=1;
				}
				if(this.m_Frame<0){
					this.m_Frame=0;
				}
				if(this.m_Frame>=t_anim.m_Frames){
					this.m_Frame=0;
				}
				this.m_updTime=App.millisecs();
			}
			// The shadow is drawn before the image so it sits underneath, offset by m_ShadowOffcet
			// on both axes. Push/pop keeps the shadow color, blend and alpha from affecting the
			// main draw.
			if(this.m_Shadow!=0){
				StdGlobals.pushGraphicsState();
				bb_Color.g_ShadowColor.set();
				bb_graphics.g_SetBlend(0);
				bb_graphics.g_SetAlpha(0.2f);
				c_Image t_img=this.m_image instanceof c_Image ? (c_Image)this.m_image : null;
				if(t_img!=null){
					StdGlobals.imageDraw(t_img,this.m_x+(float)this.m_ShadowOffcet+this.m__x,this.m_y+(float)this.m_ShadowOffcet+this.m__y,0);
				}
				if(t_anim!=null){
					StdGlobals.imageDraw(t_anim.m_image,this.m_x+(float)this.m_ShadowOffcet+this.m__x,this.m_y+(float)this.m_ShadowOffcet+this.m__y,this.m_Frame);
				}
				StdGlobals.popGraphicsState();
			}
			c_Image t_img2=this.m_image instanceof c_Image ? (c_Image)this.m_image : null;
			if(t_img2!=null){
				StdGlobals.imageDraw(t_img2,this.m_x+this.m__x,this.m_y+this.m__y,0);
			}
			if(t_anim!=null){
				StdGlobals.imageDraw(t_anim.m_image,this.m_x+this.m__x,this.m_y+this.m__y,this.m_Frame);
			}
		}
		if(this.m_Child!=null){
			this.m_Child.p_Draw();
		}
		return 0;
	}
	public c_CParticle m_new(){
		c_CParticle.m_ParticlesCount+=1;
		return this;
	}
	public int p_Update(final float t_dt){
		float t_t;
		// Trajectory 1 adds a sway perpendicular to the heading, up to 30 units. For example, at
		// TrajectoryAngle 90 the offset is 30 along Dir-90.
		if(this.m_Trajectory==1){
			t_t=(float)Math.sin((double)(this.m_TrajectoryAngle)*bb_std_lang.D2R)*30.0f;
			this.m__x=(float)Math.sin((double)(this.m_Dir-90.0f)*bb_std_lang.D2R)*t_t;
			this.m__y=(float)Math.cos((double)(this.m_Dir-90.0f)*bb_std_lang.D2R)*t_t;
			this.m_TrajectoryAngle=(int)((float)this.m_TrajectoryAngle+5.0f*t_dt);
			if(this.m_TrajectoryAngle>360){
				this.m_TrajectoryAngle=0;
			}
		}
		this.m_x+=this.m_SpeedX*t_dt;
		this.m_y+=this.m_SpeedY*t_dt;
		// Dir is in degrees, with sin driving x and cos driving y, so Dir 0 moves along +y. For
		// example, Speed 2, Dir 90 and dt 1 add 2 to x.
		this.m_x+=this.m_Speed*(float)Math.sin((double)(this.m_Dir)*bb_std_lang.D2R)*t_dt;
		this.m_y+=this.m_Speed*(float)Math.cos((double)(this.m_Dir)*bb_std_lang.D2R)*t_dt;
		this.m_angle+=this.m_angleSpeed*t_dt;
		if(this.m_angle>=360.0f){
			this.m_angle-=360.0f;
		}
		if(this.m_angle<=-360.0f){
			this.m_angle+=360.0f;
		}
		this.m_SpeedX+=this.m_GravitationX*t_dt;
		this.m_SpeedY+=this.m_GravitationY*t_dt;
		// Scale is interpolated linearly over the lifetime. For example, Start 1, End 0 and
		// Lifetime 1000 give 0.5 at 500 ms.
		this.m_scale=(float)(App.millisecs()-this.m_TimeStart)*(this.m_EndScale-this.m_StartScale)/(float)(this.m_Lifetime)+this.m_StartScale;
		// The child gets the same velocity step and sway offset, so it follows the particle. Once
		// it has no particles and has stopped generating, it is dropped.
		if(this.m_Child!=null){
			this.m_Child.m_x=this.m_Child.m_x+this.m_SpeedX*t_dt;
			this.m_Child.m_y=this.m_Child.m_y+this.m_SpeedY*t_dt;
			this.m_Child.m_x+=this.m_Speed*(float)Math.sin((double)(this.m_Dir)*bb_std_lang.D2R)*t_dt;
			this.m_Child.m_y+=this.m_Speed*(float)Math.cos((double)(this.m_Dir)*bb_std_lang.D2R)*t_dt;
			this.m_Child.m__x=this.m__x;
			this.m_Child.m__y=this.m__y;
			this.m_Child.p_Update(t_dt);
			if(this.m_Child.m_Particles.isEmpty() && this.m_Child.m_GenerationStop!=0){
				this.m_Child=null;
			}
		}
		return 0;
	}
	public int p_Delete(){
		c_CParticle.m_ParticlesCount-=1;
		if(this.m_Child!=null){
			this.m_Child.p_SetDeath(1);
		}
		return 0;
	}
	static int m_ParticlesCount;
}
