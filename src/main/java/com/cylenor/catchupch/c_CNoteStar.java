/*
 * Places a star at an offset from a note and follows the note through its depth. p_Update2 must
 * run each frame before p_Draw and p_Picked, because it sets the visibility flag, projected
 * position and scale they read. A pick is accepted only late in the star's approach; it spawns a
 * tinted particle emitter and adds 20 points to the note.
 */
package com.cylenor.catchupch;

class c_CNoteStar extends Object{
	/**
	 * Shared by every star; its RGB tints the start and end colours of the pick effect.
	 */
	static CColor m_color;
	float m_fX;
	float m_fZ;
	c_CNote m_Note;
	int m_NeedDraw;
	float m_scale_;
	Vector m_StarPos;
	Vector m_StarPos2;
	public c_CNoteStar() {
		m_fX=0.0f;
		m_fZ=0.0f;
		m_Note=null;
		m_NeedDraw=0;
		m_scale_=0.0f;
		m_StarPos=(new Vector().init(0.0f,0.0f));
		m_StarPos2=(new Vector().init(0.0f,0.0f));
	}
	public c_CNoteStar m_new() {
		return this;
	}
	public static c_CNoteStar m_Create(float t_px,float t_pz,c_CNote t_note){
		c_CNoteStar t_s=(new c_CNoteStar().m_new());
		t_s.m_fX=t_px;
		t_s.m_fZ=t_pz;
		t_s.m_Note=t_note;
		return t_s;
	}
	public int p_Draw(){
		if((m_NeedDraw)!=0){
			bb_graphics.g_PushMatrix();
			StdGlobals.setScale(m_scale_,m_scale_);
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_GRYPH_STAR,m_StarPos.x,m_StarPos.y,0);
			bb_graphics.g_PopMatrix();
		}
		return 0;
	}
	public int p_Update2(){
		m_NeedDraw=0;
		// Depth of the star is the note's time minus the star's own offset, so a star with m_fZ 5
		// on a note at time 50 sits at 45; it is shown only for 10 <= t_zz <= 90 and not beyond
		// m_NoteLineZ1.
		float t_zz=m_Note.m_time-m_fZ;
		if((t_zz>m_Note.m_NoteLineZ1) || (t_zz>90.0f) || (t_zz<10.0f)){
			return 0;
		}
		float t_y=c_CItem.m_LineY(t_zz);
		float t_x=c_CItem.m_LineX(m_Note.m_LineNum)+m_fX;
		m_StarPos=c_CItem.m_to2d(t_x,-t_y,t_zz+17.0f,m_StarPos);
		// Projecting a point one unit to the right gives the on-screen width of one unit at this
		// depth; m_StarPos2 is reused as the output buffer.
		Vector t_starpos2=c_CItem.m_to2d(t_x+1.0f,-t_y,t_zz+17.0f,m_StarPos2);
		// Screen width of one unit times 0.44 gives the draw scale, e.g. 50 px per unit gives
		// scale 22, so the star shrinks as it recedes.
		m_scale_=(t_starpos2.x-m_StarPos.x)*0.44f;
		m_NeedDraw=1;
		return 0;
	}
	public int p_Picked(){
		// Pickable only while visible, while the note's pickup has started and not ended, and once
		// the depth has reached 73, which leaves the band from 73 up to the visibility limit.
		if(!((m_NeedDraw)!=0) || !((m_Note.m_PickUpStarted)!=0) || ((m_Note.m_PickUpEnded)!=0) || !(m_Note.m_time-m_fZ>=73.0f)){
			return 0;
		}
		c_CEmitter t_effectBlue=new c_CEmitter().m_new(m_StarPos.x,m_StarPos.y,bb_ResHelper.g_EFFECT_STARSLONG,0);
		t_effectBlue.m_Config.m_color=(new CColor().init3(m_color.r,m_color.g,m_color.b,t_effectBlue.m_Config.m_alpha[0]));
		t_effectBlue.m_Config.m_color.endColor(m_color.r,m_color.g,m_color.b,t_effectBlue.m_Config.m_alpha[1]);
		m_Note.m_owner.emitters.addLast(t_effectBlue);
		m_Note.m_Points+=20;
		// Returns 1 only when the pick was accepted, after adding the effect and the 20 points.
		return 1;
	}
}
