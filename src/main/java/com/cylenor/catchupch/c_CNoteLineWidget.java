package com.cylenor.catchupch;

class c_CNoteLineWidget extends c_CWidget {
	
	int m_FailCheckDone;
	c_List17 m_NoteLine;
	int m_CurrentPosition;
	int m_completed;
	int m_LastPickTime;
	c_CNoteLineWidget()
	{
		m_FailCheckDone=0;
		m_NoteLine=new c_List17().m_new();
		m_CurrentPosition=0;
		m_completed=0;
		m_LastPickTime=0;
		
	}
	@Override
	public int p_SetHided(int t_state){
		super.p_SetHided(t_state);
		return 0;
	}	
	@Override
	public c_CNoteLineWidget m_new() {
		super.m_new();
		return this;
	}
	public int p_AddCircle(int t_note){
		c_CNoteLineCircle l_Circle;
		// Only MIDI notes 84 to 88 map to circles 0 to 4. Higher notes are skipped.
		if(t_note>88){
			return 0;
		}
		l_Circle=new c_CNoteLineCircle().m_new();
		l_Circle.p_SetNote(t_note-84);
		m_NoteLine.p_AddLast18(l_Circle);
		return 0;
	}
	public int p_StartNoteLine(c_CMidiNote t_start){
		// A lone note with no successor starts no melody and leaves the current bar as is.
		if(t_start.m_next_==null){
			return 0;
		}
		m_FailCheckDone=0;
		m_NoteLine.p_Clear();
		while(t_start.m_next_!=null){
			p_AddCircle(t_start.m_note);
		    t_start=t_start.m_next_;
		}
		// The loop stops before the last note, so it is added here.
		p_AddCircle(t_start.m_note);
		m_CurrentPosition=0;
		m_completed=0;
		return 0;
	}
	public int p_PickNote(c_CMidiNote t_MidiNote,int t_Fail){
		c_CNoteLineCircle l_Circle;
		int l_CurrentPosition2;
		int c_completed;
		if(t_MidiNote.m_startLine!=0){
			p_StartNoteLine(t_MidiNote);
		}
		// Picks after the last circle are ignored until a new line starts.
		if(m_CurrentPosition==m_NoteLine.p_Count() ){
			return 0;
		}
		// Positions are 1-based. After this increment the position names the circle just picked.
		m_CurrentPosition=m_CurrentPosition+1;
		if(t_Fail!=0){
			l_CurrentPosition2=0;
			c_Enumerator11 objenumtr1=m_NoteLine.p_ObjectEnumerator();
			while(objenumtr1.p_HasNext()){
				l_Circle=objenumtr1.p_NextObject();
				l_CurrentPosition2=l_CurrentPosition2+1;
				if(l_CurrentPosition2==m_CurrentPosition){
					l_Circle.p_Fail();
				}
			}
		}
		// the melody is complete only if none of its circles failed
		if(m_CurrentPosition==m_NoteLine.p_Count() && m_FailCheckDone == 0){
			c_completed=m_completed;
			m_completed=1;
			c_Enumerator11 objenumtr2=m_NoteLine.p_ObjectEnumerator();
			while(objenumtr2.p_HasNext()){
				l_Circle=objenumtr2.p_NextObject();
				if(l_Circle.p_IsFailed()!=0){
					m_completed=0;
				}
			}
			m_FailCheckDone = 1;
			if(m_completed==1){
				int l_Points = 0;
				for(int i=0; i<=m_NoteLine.p_Count()-1;i++)
				{
					// The sum is 100*n*(n-1)/2 before the multiplier. Five circles give 1000.
					l_Points = l_Points + 100*i;
				}
				l_Points = l_Points*c_CGame.m_Model.p_GetPointsMult();
				c_CGryph.m_LevelStat.m_Melodies = c_CGryph.m_LevelStat.m_Melodies + l_Points;
				c_CFloatPoints.m_Create(l_Points,(new c_CVector().m_new(320,240)),0);
				c_CPrizesControl.m_SendEvent("melodycomplete");
				c_CHintWindow.m_Model.p_SendEvent("melodycomplete");
				c_CImpulseEffectController.m_CreateImpulse(bb_ResHelper.g_EFFECT_IMPULSE_MELODY);
			}		
			
			if(m_completed==0){
				c_CPrizesControl.m_SendEvent("melodyfail");
				c_CHintWindow.m_Model.p_SendEvent("melodyfail");
			}
		}
		m_LastPickTime=bb_Framework.g_GameTime;
		return 0;
	}
	public int p_StopGame2(){
		m_NoteLine.p_Clear();
		return 0;
	}
	@Override
	public int p_Draw(){
		c_CNoteLineCircle l_Circle;
		bb_std.g_SetViewport(0.0f,0.0f,bb_std.g_VirtualDeviceWidth,bb_std.g_VirtualDeviceHeight);
		// Centres the row with 42 spacing. With 5 circles and width 640, x runs from 236 to 404.
		float l_X=(m__width/2-m_NoteLine.p_Count()*21)+21;
		int l_CurrentPosition=0;
		c_Enumerator11 objenumtr9=m_NoteLine.p_ObjectEnumerator();
		while(objenumtr9.p_HasNext()){
			l_Circle=objenumtr9.p_NextObject();
			l_CurrentPosition++;
			if(l_CurrentPosition<=m_CurrentPosition){
				bb_graphics.g_SetAlpha(1.0f);
			}
			else{
				bb_graphics.g_SetAlpha(0.5f);
			}
			l_Circle.p_Draw3(l_X,m__height/2);
			l_X=l_X+42;
		}
		if(m_completed!=0 && m_NoteLine.p_Count()>0){
			bb_std.g_ImageDraw(bb_ResHelper.g_IMAGE_NOTELINE_CIRCLE_COMPLETED,m__width/2,m__height/2-80,0);
		}
		return 0;
	}
	@Override
	public int p_AddedToManager(){
		return 0;
	}
	@Override
	public int p_Update(float t_dt){
		int l_iLastPickTimeDiff;
		int l_Count;
		l_Count=m_NoteLine.p_Count();
		// A finished bar is cleared once more than 2000 GameTime units have passed since the last
		// pick.
		if(l_Count>0 && m_CurrentPosition==l_Count){
			l_iLastPickTimeDiff=bb_Framework.g_GameTime-m_LastPickTime;
			if(l_iLastPickTimeDiff>2000){
				m_NoteLine.p_Clear();
				m_completed=0;
			}
		}
		return 0;
	}
	
}
