/*
 * Track object, such as a note, fret or bonus, travelling toward the player along one of five
 * lanes. p_Update advances its depth m_time and projects its position and scale through m_to2d,
 * p_Draw fades it in, and a pick-up runs p_PickUp, then p_PickUpEnd once to score. p_IsOutCheck
 * ends it at depth 74 if picked up, else 100.
 */
package com.cylenor.catchupch;

class c_CItem{
	public c_CItem m_new(){
		m_time=0.0f;
		// Colour ramp from transparent black to the main white at alpha 0.65, used while the item
		// fades in.
		m_mainColor=new CColor().init2(255,255,255);
		m_color=new CColor().init();
		m_color.startColor(0,0,0,0.0f);
		m_color.endColor(m_mainColor.r,m_mainColor.g,m_mainColor.b,0.65f);
		m_color.useAlpha=1;
		return this;
	}
	Vector m_pos;
	int m_PickUpStarted;
	int m_IsGolden;
	static float m_gSpeedCoef;
	float m_SpeedCoef;
	int m_IsOutTime;
	int m_SongError;
	Widget m_owner;
	float m_time;
	float m_UpdTime;
	Vector m_pos2;
	int m_LineNum;
	float m_scale;
	CColor m_color;
	CColor m_mainColor;
	c_Image m_image;
	c_CAnimImage m_AnimImage;
	int m_single;
	c_CItem m_Prev;
	c_CMidiNote m_MidiNote;
	int m_PickUpEnded;
	int m_IsOut;
	int m_Points;
	public c_CItem(){
		m_pos=new Vector().init(0.0f,0.0f);
		m_time=0.0f;
		m_PickUpStarted=0;
		m_scale=0.0f;
		m_IsGolden=0;
		m_LineNum=0;
		m_color=null;
		m_mainColor=null;
		m_image=null;
		m_AnimImage=null;
		m_single=0;
		// Speed is copied from the shared m_gSpeedCoef at construction, so later changes affect
		// only new items.
		m_SpeedCoef=1.0f*c_CItem.m_gSpeedCoef;
		m_Prev=null;
		m_Points=100;
		m_MidiNote=null;
		m_owner=null;
		m_UpdTime=0.0f;
		m_pos2=new Vector().init(0.0f,0.0f);
		m_PickUpEnded=0;
		m_IsOut=0;
		m_IsOutTime=0;
		m_SongError=0;
	}
	/**
	 * Lanes 0 to 4 map to x offsets -25 to 26.5; any other number gives 0.
	 */
	public static float m_LineX(int num){
		float t_line_x=0.0f;
		int t_line=num;
		if(t_line==0){
			t_line_x=-25.0f;
		}else{
			if(t_line==1){
				t_line_x=-12.0f;
			}else{
				if(t_line==2){
					t_line_x=1.0f;
				}else{
					if(t_line==3){
						t_line_x=14.0f;
					}else{
						if(t_line==4){
							t_line_x=26.5f;
						}
					}
				}
			}
		}
		return t_line_x;
	}
	public static float m_LineY(float z){
		float t_line_y=15.0f+(z/100.0f)*43.0f;
		return t_line_y;
	}
	// Perspective projection of a track point to screen coordinates, scaled by 0.8
	public static Vector m_to2d(float x,float y,float z,Vector v){
		int t_dist=-120;
		// Lane 2 (x 1) at depth 17: 401 + (-120)/(-103) is about 402.17, times 0.8 is about 321.7.
		float t_x=401.0f+((float)(t_dist)*x)/((float)(t_dist)+z);
		float t_y=220.0f-((float)(t_dist)*y)/((float)(t_dist)+z);
		if(v==null){
			v=new Vector().init(t_x*0.8f,t_y*0.8f);
		}else{
			v.x=t_x*0.8f;
			v.y=t_y*0.8f;
		}
		return v;
	}
	public int p_Draw(){
		if(m_pos!=null){
			if(m_time>100.0f){
			}else{
				if(!((m_PickUpStarted!=0) && m_time>74.0f)){
					StdGlobals.setScale(m_scale,m_scale);
					bb_graphics.g_SetBlend(0);
					bb_graphics.g_SetAlpha(1.0f);
					// Items off the bat's lane draw at 0.65 alpha unless golden.
					if(!((m_IsGolden!=0) || m_LineNum==Gryph.bat.m_LineNum)){
						bb_graphics.g_SetAlpha(0.65f);
					}
					if(m_time<=35.0f){
						m_color.setCalcColor((int)(m_time-15.0f),7);
					}else{
						m_mainColor.set();
					}
					// Hidden up to depth 15, but a Fret resets alpha to 1 below and stays visible.
					if(m_time<=15.0f){
						bb_graphics.g_SetAlpha(0.0f);
					}
					Fret t_fret=null;
					if((this) instanceof Fret){
						t_fret=((Fret)(this));
					}
					if(t_fret!=null){
						bb_graphics.g_SetAlpha(1.0f);
					}
					if(m_image!=null){
						StdGlobals.imageDraw(m_image,m_pos.x,m_pos.y,0);
					}
					bb_graphics.g_SetBlend(0);
					if(m_AnimImage!=null){
						m_AnimImage.p_Draw2((int)m_pos.x,(int)m_pos.y);
					}
					bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
					bb_graphics.g_SetAlpha(1.0f);
				}
			}
		}
		return 0;
	}
	public int p_SetPrevious(c_CItem previous){
		m_Prev=previous;
		return 0;
	}
	public int p_PickUpEnd(){
		if(m_PickUpEnded==0){
			m_PickUpEnded=1;
			m_to2d(c_CItem.m_LineX(m_LineNum),-c_CItem.m_LineY(74.0f),91.0f,null);
			int t_50=0;
			// The base-100 flag is taken before the multiplier: with multiplier 2 a 100-point item
			// scores 200 and still passes 1.
			if(m_Points==100){
				t_50=1;
			}
			m_Points=m_Points*Game.model.getPointsMult();
			Fret t_fret=null;
			if((this) instanceof Fret){
				t_fret=((Fret)(this));
			}
			if(t_fret!=null){
				Gryph.levelStat.frets=Gryph.levelStat.frets+m_Points;
			}
			c_CNote t_note=null;
			if((this) instanceof c_CNote){
				t_note=((c_CNote)(this));
			}
			// Starred notes count toward stars, others toward notes.
			if(t_note!=null){
				if(t_note.m_Starred!=0){
					Gryph.levelStat.stars=Gryph.levelStat.stars+m_Points;
				}else{
					Gryph.levelStat.notes=Gryph.levelStat.notes+m_Points;
				}
			}
			c_CBonus50 t_bonus=null;
			if((this) instanceof c_CBonus50){
				t_bonus=((c_CBonus50)(this));
			}
			if(t_bonus!=null){
				Gryph.levelStat.notes=Gryph.levelStat.notes+m_Points;
			}
			FloatPoints.create(m_Points,new Vector().init(320.0f,240.0f),t_50);
		}
		return 0;
	}
	public int p_IsOutCheck(){
		if(m_IsOut==0){
			if(m_PickUpStarted!=0){
				if(m_time>74.0f){
					m_IsOut=1;
				}
			}else{
				if(m_time>100.0f){
					m_IsOut=1;
				}
			}
			if(m_IsOut!=0){
				m_IsOutTime=bb_Framework.g_GameTime;
				// An item still held when it goes out is scored here.
				if((m_PickUpStarted!=0) && m_PickUpEnded==0){
					p_PickUpEnd();
				}
			}
		}
		return 0;
	}
	public int p_Update(float dt){
		// The first update only seeds the clock, so the first step adds no depth.
		if(m_UpdTime==0.0f){
			m_UpdTime=(float)(bb_Framework.g_GameTime);
		}
		// 60 units elapsed at speed 1 adds 2 to m_time.
		m_time=m_time+((bb_Framework.g_GameTime-m_UpdTime)/30.0f)*m_SpeedCoef;
		float t_x1=c_CItem.m_LineX(m_LineNum);
		float t_y=c_CItem.m_LineY(m_time);
		m_pos=c_CItem.m_to2d(t_x1,-t_y,m_time+17.0f,m_pos);
		m_pos2=c_CItem.m_to2d(t_x1+1.0f,-t_y,m_time+17.0f,m_pos2);
		// Scale is the projected width of one x unit times 0.45, so it grows as the item nears.
		m_scale=(m_pos2.x-m_pos.x)*0.45f;
		m_UpdTime=(float)(bb_Framework.g_GameTime);
		if(m_PickUpStarted!=0){
			if(Gryph.magnetIsActive()==0){
				if(Gryph.bat.m_LineNum!=m_LineNum){
					p_PickUpEnd();
				}
			}else{
				// With the magnet the pick-up holds while the bat is at most one lane away, and
				// also for a centre-lane item when the bat is on lane 0 or 4.
				if(MathGlobals.abs(Gryph.bat.m_LineNum-m_LineNum)>1 && !(((Gryph.bat.m_LineNum==0) || (Gryph.bat.m_LineNum==4)) && m_LineNum==2)){
					p_PickUpEnd();
				}
			}
		}
		p_IsOutCheck();
		return 0;
	}
	public int p_Remove(){
		return 0;
	}
	public int p_PickUp(){
		int t_result=0;
		// Returns 1 only the first time; later calls do nothing and return 0.
		if(m_PickUpStarted!=0){
			t_result=0;
		}else{
			// m_owner must be a Gryph here.
			Gryph t_gr=((m_owner) instanceof Gryph ? (Gryph)(m_owner) : null);
			t_gr.gryphLightNoteAlpha=t_gr.gryphLightNoteAlpha+1.0f;
			c_CBat.m_BatScale.dist=1.1f;
			c_CBat.m_BatScale.curve=2.0f;
			m_PickUpStarted=1;
			t_result=1;
		}
		return t_result;
	}
}
