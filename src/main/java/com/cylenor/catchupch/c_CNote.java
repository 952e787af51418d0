/*
 * Models one falling note on one of five lines, from creation to pick-up and removal. m_Create
 * sets the image and length and gives long notes a trail of stars. Each frame p_Update calls the
 * base update and then rebuilds two pairs of triangles: the long-note trail (m_tri1/m_tri2) and
 * the link to the previous item (m_tri3/m_tri4). p_Draw then draws those triangles, so the update
 * must run before the draw. A long note that is picked up starts a looping sound; p_Update sets
 * its volume and stops it when the pick-up ends, and p_Remove stops it if it is still playing.
 */
package com.cylenor.catchupch;

/**
 * c_CNote item on one of five lines. m_LineNum indexes m_Colors and picks the images, so it must be 0
 * to 4.
 */
class c_CNote extends c_CItem{
	int m_LongnoteChannel;
	static CColor[] m_Colors;
	/**
	 * Fills the five per-line colors shared by all notes; entry 4 also tints the star burst in
	 * p_PickUp. m_new calls this only while entry 0 is still null.
	 */
	public static int m_CreateColors(){
		m_Colors[0]=(new CColor().init2(61,245,38));
		m_Colors[1]=(new CColor().init2(224,30,186));
		m_Colors[2]=(new CColor().init2(37,101,246));
		m_Colors[3]=(new CColor().init2(255,196,36));
		m_Colors[4]=(new CColor().init2(253,75,40));
		return 0;
	}
	float m_PrevDist;
	public c_CNote()
	{
		m_LongnoteChannel=0;
		m_PrevDist=0.0f;
		m_Starred=0;
		m_length=0.0f;
		// A length above this threshold makes a long note, which gets a trail, stars and the
		// long-note sound.
		m_MinLength=4.0f;
		m_StarsList=new NoteStarList().init();
		m_IsMelody=0;
		m_Emitter=null;
		m_tri1=new float[0];
		m_tri2=new float[0];
		m_tri3=new float[0];
		m_tri4=new float[0];
		m_NoteLineZ1=0;
		m_NoteLineZ2=0;
		m_LinePos1=new Vector().init(0.0f,0.0f);
		m_LinePos2=new Vector().init(0.0f,0.0f);
		m_LinePos3=new Vector().init(0.0f,0.0f);
		m_LinePos4=new Vector().init(0.0f,0.0f);
	}
	@Override
	public c_CNote m_new(){
		super.m_new();
		// -1 marks the distance to the previous note as not yet measured, so p_UpdateNoteLink
		// computes it on its first run. The constructor sets 0, so notes must be built through
		// m_new, as m_Create does.
		m_PrevDist=-1.0f;
		if(m_Colors[0]==null){
			m_CreateColors();
		}
		return this;
	}
	int m_Starred;
	float m_length;
	float m_MinLength;
	NoteStarList m_StarsList;
	public static c_CNote m_Create(int t_LineNum,int t_Single,float t_Length,int t_pStarred){
		c_CNote t_Item;
		int i;
		t_Item=new c_CNote().m_new();
		t_Item.m_LineNum=t_LineNum;
		t_Item.m_single=t_Single;
		t_Item.m_Starred = t_pStarred;
		if(t_pStarred!=0){
			if(t_Item.m_LineNum==0){
				t_Item.m_image=bb_ResHelper.g_IMAGE_ITEM_NOTE_1;
			}
			else if(t_Item.m_LineNum==1){
				t_Item.m_image=bb_ResHelper.g_IMAGE_ITEM_NOTE_2;
			}
			else if(t_Item.m_LineNum==2){
				t_Item.m_image=bb_ResHelper.g_IMAGE_ITEM_NOTE_3;
			}
			else if(t_Item.m_LineNum==3){
				t_Item.m_image=bb_ResHelper.g_IMAGE_ITEM_NOTE_4;
			}
			else if(t_Item.m_LineNum==4){
				t_Item.m_image=bb_ResHelper.g_IMAGE_ITEM_NOTE_5;
			}
		}
		else 
		{
			t_Item.m_AnimImage=c_CAnimImage.m_Load2("IMAGE_ITEM_NOTE_ANIM_"+String.valueOf(t_LineNum+1),-1);
		}
		t_Item.m_length=t_Length;
		
		// long notes get a trail of stars, one every 4 units along the line
		if(t_Length>t_Item.m_MinLength){
			i=1;
			// With m_SpeedCoef*t_Length = 20, i takes 1, 5, 9, 13 and 17, giving five stars at
			// side offsets -1.5, -2.5, 1.5, 0.5 and -0.5 (i%5-2.5).
			while(i<=t_Item.m_SpeedCoef*t_Length-1){
				t_Item.m_StarsList.addLast(c_CNoteStar.m_Create(i%5-2.5f,i,t_Item));
				i+=4;
			}
		}
		return t_Item;
	}
	c_CEmitter m_Emitter;
	float[] m_tri1;
	float[] m_tri2;
	float[] m_tri3;
	float[] m_tri4;
	int m_NoteLineZ1;
	int m_NoteLineZ2;
	Vector m_LinePos1;
	Vector m_LinePos2;
	Vector m_LinePos3;
	Vector m_LinePos4;
	int m_IsMelody;
	@Override
	public int p_SetPrevious(c_CItem t_Previous){
		c_CNote l_Note;
		super.p_SetPrevious(t_Previous);
		m_IsMelody=1;
		l_Note=t_Previous instanceof c_CNote ? (c_CNote) t_Previous : null;
		if(l_Note!=null){
			l_Note.m_IsMelody=1;
		}
		return 0;
	}
	@Override
	public int p_Remove(){
		// Stops the long-note loop first; otherwise the sound would keep playing after the note is
		// gone.
		if(m_LongnoteChannel>0){
			bb_audio.g_StopChannel(m_LongnoteChannel);
		}
		super.p_Remove();
		return 0;
	}
	@Override
	public int p_PickUp(){
		c_CEmitter l_emitter;
		c_CEmitter l_E;
		// Effects run only when the base pick-up reports success. The burst uses the line color
		// raised by 50 per channel, with start and end alpha from the emitter's config.
		if(super.p_PickUp()!=0){
			l_emitter=new c_CEmitter().m_new(m_pos.x,m_pos.y,bb_ResHelper.g_EFFECT_NOTE,0);
			l_emitter.m_Config.m_color=(new CColor().init3(m_Colors[m_LineNum].r+50,m_Colors[m_LineNum].g+50,m_Colors[m_LineNum].b+50,l_emitter.m_Config.m_alpha[0]));
			l_emitter.m_Config.m_color.endColor(m_Colors[m_LineNum].r+50,m_Colors[m_LineNum].g+50,m_Colors[m_LineNum].b+50,l_emitter.m_Config.m_alpha[1]);
			m_owner.emitters.addLast(l_emitter);
			Gryph.levelStat.notesCount=Gryph.levelStat.notesCount+1;
			if(m_Emitter!=null){
				m_Emitter.p_SetDeath(1);
			}
			if(m_Starred!=0){
				l_E=new c_CEmitter().m_new(m_pos.x,m_pos.y,bb_ResHelper.g_EFFECT_NOTE_STAR,0);
				l_E.m_Config.m_color=(new CColor().init3(m_Colors[4].r,m_Colors[4].g,m_Colors[4].b,l_E.m_Config.m_alpha[0]));
				l_E.m_Config.m_color.endColor(m_Colors[4].r,m_Colors[4].g,m_Colors[4].b,l_E.m_Config.m_alpha[1]);
				m_owner.emitters.addLast(l_E);
			}
			if(m_Prev!=null){
				l_E=new c_CEmitter().m_new(m_pos.x,m_pos.y,bb_ResHelper.g_EFFECT_MELODY,0);
				m_owner.emitters.addLast(l_E);
			}
			if(m_length>m_MinLength){
				// The loop starts at 30% of the option volume; p_Update raises it from there while
				// the note is held.
				m_LongnoteChannel=StdGlobals.soundPlay(bb_ResHelper.g_SOUND_GRYPH_LONGNOTE);
				bb_audio.g_SetChannelVolume(m_LongnoteChannel,c_COptions.m_SoundVolume*0.3f);
			}
		}
		return 0;
	}
	public int p_DrawNoteStars(){
		c_CNoteStar i;
		NoteStarEnumerator objenumtr7=m_StarsList.objectEnumerator();
		while(objenumtr7.hasNext()){
			i=objenumtr7.nextObject();
			i.p_Draw();
		}
		return 0;
	}
	public int p_DrawNoteLine(){
		// Notes at or below the minimum length have no trail. m_tri1/m_tri2 come from the last
		// p_UpdateNoteLine.
		if(m_length<=m_MinLength){
			return 0;
		}
		m_Colors[m_LineNum].set();
		// The trail is brighter (0.7) when the note is golden or lies on the bat's line, and
		// dimmer (0.455) otherwise.
		if(m_IsGolden==0 && m_LineNum != Gryph.bat.m_LineNum)
			bb_graphics.g_SetAlpha(0.455f);
		else
			bb_graphics.g_SetAlpha(0.7f);
		bb_graphics.g_SetBlend(1);
		bb_graphics.g_DrawPoly(m_tri1);
		bb_graphics.g_DrawPoly(m_tri2);
		
		// Resets color, alpha and blend so the stars and later drawing do not inherit the trail's
		// tint.
		bb_graphics.g_SetColor(255f, 255f, 255f);
		if(m_IsGolden!=0 ){
			bb_graphics.g_SetAlpha(1.0f);
		}
		else{
			bb_graphics.g_SetAlpha(0.65f);
		}


		bb_graphics.g_SetBlend(0);
		p_DrawNoteStars();
		return 0;
	}
	public int p_DrawNoteLink(){
		// Uses the same skip rule as p_UpdateNoteLink, which fills m_tri3/m_tri4.
		if(m_Prev==null || m_PickUpStarted!=0){
			return 0;
		}
		m_Colors[m_LineNum].set();
		if(m_IsGolden!=0 )
			bb_graphics.g_SetAlpha(0.7f);
		else
			bb_graphics.g_SetAlpha(0.455f);
		bb_graphics.g_SetBlend(1);
		bb_graphics.g_DrawPoly(m_tri3);
		bb_graphics.g_DrawPoly(m_tri4);
		bb_graphics.g_SetColor(255f, 255f, 255f);
		if(m_IsGolden!=0 ){
			bb_graphics.g_SetAlpha(1.0f);
		}
		else{
			bb_graphics.g_SetAlpha(0.65f);
		}
		bb_graphics.g_SetBlend(0);
		return 0;
	}
	@Override
	public int p_Draw(){
		// Before depth 15 the note is fully transparent; up to depth 35 its color is faded with a
		// step of time-15.
		if(m_time<=35){
			m_color.setCalcColor((int)(m_time-15),7);
		}
		if(m_time<=15){
			bb_graphics.g_SetAlpha(0.0f);
		}
		if(m_IsGolden!=0 && m_time<100 && m_time>15)
		{
			bb_graphics.g_SetAlpha(1.0f);
			StdGlobals.setScale(m_scale,m_scale);
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_ITEM_GOLD_LIGHT,m_pos.x,m_pos.y,0);
			bb_graphics.g_SetBlend(0);
			bb_graphics.g_SetAlpha(1.0f);
		
		}
		// p_DrawNoteLine applies its own stricter length check.
		if(m_length>1){
			p_DrawNoteLine();
		}
		p_DrawNoteLink();		
		super.p_Draw();
		return 0;
	}
	public int p_InitEmitter(){
		return 0;
	}
	public int p_UpdateNoteStars(){
		c_CNoteStar i;
		NoteStarEnumerator objenumtr8=m_StarsList.objectEnumerator();
		while(objenumtr8.hasNext()){
			i=objenumtr8.nextObject();		
			i.p_Update2();
			// Stars that report being picked leave the list, so they are no longer drawn or
			// updated.
			if(i.p_Picked()!=0){
				m_StarsList.remove(i);
			}
		}
		return 0;
	}
	public int p_UpdateNoteLine(){
		float l_ZF;
		float l_ZS;
		float l_R;
		float l_RF;
		float l_RS;
		
		if(m_length<=m_MinLength){
			return 0;
		}
		// The front edge sits just ahead of the note and the tail one scaled length behind. With
		// time 60 and length*m_SpeedCoef 30, the front is 59 and the tail 30. While the note is
		// held at time 120, both clamp to 74, so the trail shrinks to nothing as the tail passes.
		l_ZF=m_time-1;
		l_ZS=m_time-m_length*m_SpeedCoef;
		
		// while the long note is being held, the line is clipped at the pick-up depth
		if(m_PickUpStarted!=0 && m_PickUpEnded==0){
			if(l_ZS>74){
				l_ZS=74;
			}
			if(l_ZF>74){
				l_ZF=74;
			}
			
		
		}
		else{
			if(l_ZS>100){
				l_ZS=100;
			}
			if(l_ZF>100){
				l_ZF=100;
			}
		}
		if(l_ZS<15){
			l_ZS=15;
		}
		if(l_ZF<15){
			l_ZF=15;
		}
		m_NoteLineZ1=(int)(l_ZF);
		m_NoteLineZ2=(int)(l_ZS);
		l_R=c_CItem.m_LineX(m_LineNum);
		l_RF=c_CItem.m_LineY(l_ZF);
		// The front edge is 10 units wide and the tail 8; depth is shifted by 17 before
		// projection. The two triangles share corners 2 and 3 and together form one quad.
		m_LinePos1=c_CItem.m_to2d(l_R-5.0f,-l_RF,l_ZF+17.0f,m_LinePos1);
		m_LinePos2=c_CItem.m_to2d(l_R+5.0f,-l_RF,l_ZF+17.0f,m_LinePos2);
		l_RS=c_CItem.m_LineY(l_ZS);
		m_LinePos3=c_CItem.m_to2d(l_R-4.0f,-l_RS,l_ZS+17.0f,m_LinePos3);
		m_LinePos4=c_CItem.m_to2d(l_R+4.0f,-l_RS,l_ZS+17.0f,m_LinePos4);
		
		m_tri1=new float[]{m_LinePos1.x,m_LinePos1.y,m_LinePos2.x,m_LinePos2.y,m_LinePos3.x,m_LinePos3.y};
		m_tri2=new float[]{m_LinePos3.x,m_LinePos3.y,m_LinePos4.x,m_LinePos4.y,m_LinePos2.x,m_LinePos2.y};
		p_UpdateNoteStars();
		return 0;
	}
	public int p_UpdateNoteLink(){
		Vector l_PosT1;
		Vector l_PosT2;
		Vector l_PosB1;
		Vector l_PosB2;
		float l_ZS;
		float l_ZF;
		float l_X;
		float l_Y;
		float l_CY;
		if(m_Prev==null || m_PickUpStarted!=0){
			return 0;
		}
		l_PosT1=null;
		l_PosT2=null;
		l_PosB1=null;
		l_PosB2=null;
		l_ZF=m_time;
		// distance to the previous note is computed once, excluding its own length for long notes
		if(m_PrevDist==-1.0f){
			// The result is fixed after the first run, so later calls place the far end at m_time
			// plus that constant. For example, previous time 50, this time 30 and previous length
			// 6 give 20-6 = 14, and the far end starts at depth 44.
			m_PrevDist=m_Prev.m_time- m_time;
			if((m_Prev instanceof c_CNote ? (c_CNote) m_Prev : null).m_length>m_MinLength){
				m_PrevDist=m_PrevDist-(m_Prev instanceof c_CNote ? (c_CNote) m_Prev : null).m_length;
			}
		}
		l_ZS=m_time+m_PrevDist;
		if(m_PickUpStarted!=0){
			if(l_ZF>74){
				l_ZF=74;
			}
		}
		else if(l_ZF>100){
			l_ZF=100;
		}
		if(l_ZS>100){
			l_ZS=100;
		}
		// Caps the near end at the far end so the link never turns inside out.
		if(l_ZF>l_ZS){
			l_ZF=l_ZS;
		}
		if(l_ZS<15){
			l_ZS=15;
		}
		if(l_ZF<15){
			l_ZF=15;
		}
		l_X=c_CItem.m_LineX(m_LineNum);
		l_CY=c_CItem.m_LineY(l_ZF);
		l_PosB1=c_CItem.m_to2d(l_X-3.0f,-l_CY,l_ZF+17.0f,l_PosB1);
		l_PosB2=c_CItem.m_to2d(l_X+3.0f,-l_CY,l_ZF+17.0f,l_PosB2);
		// The near end stays on this note's line and the far end moves to the previous item's
		// line, so the link can slant across lines.
		l_X=c_CItem.m_LineX(m_Prev.m_LineNum);
		l_Y=c_CItem.m_LineY(l_ZS);
		l_PosT1=c_CItem.m_to2d(l_X-3.0f,-l_Y,l_ZS+17.0f,l_PosT1);
		l_PosT2=c_CItem.m_to2d(l_X+3.0f,-l_Y,l_ZS+17.0f,l_PosT2);
		
		
		m_tri3=new float[]{l_PosB1.x,l_PosB1.y,l_PosB2.x,l_PosB2.y,l_PosT1.x,l_PosT1.y};
		m_tri4=new float[]{l_PosT1.x,l_PosT1.y,l_PosT2.x,l_PosT2.y,l_PosB2.x,l_PosB2.y};
		
		return 0;
	}
	@Override
	public int p_Update(float t_dt){
		if(m_Emitter!=null){
			m_Emitter.m_x=m_pos.x;
			m_Emitter.m_y=m_pos.y;
			// The emitter runs only during gold rush, while the note is between depths 15 and 100;
			// otherwise it is paused.
			if(m_time>15 && Game.model.goldRush()!=0 && m_time<100)
			{
				
				m_Emitter.m_Pause=0;
				
			}
			else{
				m_Emitter.m_Pause=1;
			}
		}
		if(m_Emitter==null && m_time>15 && Game.model.goldRush()!=0 && m_time<100)
		{
			p_InitEmitter();
		}
		super.p_Update(t_dt);
		p_UpdateNoteLine();
		p_UpdateNoteLink();
		if(m_LongnoteChannel>0){
			if(m_PickUpEnded==0){
				// The volume grows with the depth past 74, relative to the note's scaled length.
				// With length*m_SpeedCoef 40 and time 94, vol is 0.5, giving 0.55 of the option
				// volume; at time 74 it is 0.3, matching the start level.
				float vol = ((m_time-74)/(m_length*m_SpeedCoef));
				bb_audio.g_SetChannelVolume(m_LongnoteChannel,c_COptions.m_SoundVolume*(0.3f+0.5f*vol));
			}
			else
			{
				bb_audio.g_StopChannel(m_LongnoteChannel);
				// Resetting the channel to 0 keeps p_Remove from stopping it again.
				m_LongnoteChannel=0;
			}
			
		}
		
		
		
		return 0;
	}
	@Override
	public int p_IsOutCheck(){
		// A held note goes out once its tail passes the pick-up depth of 74; any other note goes
		// out when its tail passes 100. The m_IsOut guard makes this run once.
		if(m_IsOut==0){
			if(m_PickUpStarted!=0 && m_PickUpEnded==0){
				if(m_time-m_length*m_SpeedCoef>74){
					m_IsOut=1;
					if(m_length>m_MinLength){
						// Only a long note held until its tail passes 74 counts as a full long
						// pick.
						c_CPrizesControl.m_SendEvent("longpick");
						c_CImpulseEffectController.m_CreateImpulse(bb_ResHelper.g_EFFECT_IMPULSE_LONGNOTE);
					}
				
				}
			
			}
			else{
				if(m_time-m_length*m_SpeedCoef>100){
					m_IsOut=1;
				}
			}
			
			
			if(m_IsOut!=0){
				m_IsOutTime=bb_Framework.g_GameTime;
				// A note that leaves while still held ends its pick-up here.
				if(m_PickUpStarted!=0 && m_PickUpEnded==0){
					p_PickUpEnd();
				}
			}
		}
		return 0;
	}
}
