/*
 * Shows the current melody as a row of circles, one per note. p_StartNoteLine builds the row from
 * a linked list of MIDI notes. p_PickNote advances the position on each pick, marks failed circles
 * and, on the last pick, awards points or reports failure once. draw dims circles not yet reached,
 * and update clears the row some time after the last pick.
 */
package com.cylenor.catchupch;

class c_CNoteLineWidget extends Widget {
	
	int m_FailCheckDone;
	NoteLineCircleList m_NoteLine;
	int m_CurrentPosition;
	int m_completed;
	int m_LastPickTime;
	c_CNoteLineWidget()
	{
		m_FailCheckDone=0;
		m_NoteLine=new NoteLineCircleList().init();
		m_CurrentPosition=0;
		m_completed=0;
		m_LastPickTime=0;
		
	}
	@Override
	public int setHided(int t_state){
		super.setHided(t_state);
		return 0;
	}	
	@Override
	public c_CNoteLineWidget init() {
		super.init();
		return this;
	}
	public int p_AddCircle(int t_note){
		c_CNoteLineCircle l_Circle;
		// Notes 84 to 88 map to circles 0 to 4; higher notes add no circle.
		if(t_note>88){
			return 0;
		}
		l_Circle=new c_CNoteLineCircle().m_new();
		l_Circle.p_SetNote(t_note-84);
		m_NoteLine.addLast(l_Circle);
		return 0;
	}
	public int p_StartNoteLine(c_CMidiNote t_start){
		// A lone note with no successor does not start a melody row.
		if(t_start.m_next==null){
			return 0;
		}
		m_FailCheckDone=0;
		m_NoteLine.clear();
		while(t_start.m_next!=null){
			p_AddCircle(t_start.m_note);
		    t_start=t_start.m_next;
		}
		// The loop stops before the last node, so the last note is added here.
		p_AddCircle(t_start.m_note);
		m_CurrentPosition=0;
		m_completed=0;
		return 0;
	}
	public int p_PickNote(c_CMidiNote t_MidiNote,int t_Fail){
		c_CNoteLineCircle l_Circle;
		int l_CurrentPosition2;
		if(t_MidiNote.m_startLine!=0){
			p_StartNoteLine(t_MidiNote);
		}
		// Once every circle has been reached, further picks change nothing, not even
		// m_LastPickTime.
		if(m_CurrentPosition==m_NoteLine.count() ){
			return 0;
		}
		m_CurrentPosition=m_CurrentPosition+1;
		if(t_Fail!=0){
			l_CurrentPosition2=0;
			NoteLineCircleEnumerator objenumtr1=m_NoteLine.objectEnumerator();
			while(objenumtr1.hasNext()){
				l_Circle=objenumtr1.nextObject();
				l_CurrentPosition2=l_CurrentPosition2+1;
				// The position is 1-based after the increment, so the circle just reached is the
				// one marked.
				if(l_CurrentPosition2==m_CurrentPosition){
					l_Circle.p_Fail();
				}
			}
		}
		// the melody is complete only if none of its circles failed
		if(m_CurrentPosition==m_NoteLine.count() && m_FailCheckDone == 0){
			m_completed=1;
			NoteLineCircleEnumerator objenumtr2=m_NoteLine.objectEnumerator();
			while(objenumtr2.hasNext()){
				l_Circle=objenumtr2.nextObject();
				if(l_Circle.p_IsFailed()!=0){
					m_completed=0;
				}
			}
			m_FailCheckDone = 1;
			if(m_completed==1){
				int l_Points = 0;
				// The sum is 100 times 0 through count-1; five circles give 100*(0+1+2+3+4) = 1000
				// before the multiplier.
				for(int i=0; i<=m_NoteLine.count()-1;i++)
				{
					l_Points = l_Points + 100*i;
				}
				l_Points = l_Points*Game.model.getPointsMult();
				Gryph.levelStat.melodies = Gryph.levelStat.melodies + l_Points;
				FloatPoints.create(l_Points,(new Vector().init(320,240)),0);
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
		m_NoteLine.clear();
		return 0;
	}
	@Override
	public int draw(){
		c_CNoteLineCircle l_Circle;
		StdGlobals.setViewport(0.0f,0.0f,StdGlobals.virtualDeviceWidth,StdGlobals.virtualDeviceHeight);
		// This centers the row with 42-unit spacing: with width 640 and five circles, the x values
		// run from 236 to 404, around 320.
		float l_X=(width/2-m_NoteLine.count()*21)+21;
		int l_CurrentPosition=0;
		NoteLineCircleEnumerator objenumtr9=m_NoteLine.objectEnumerator();
		while(objenumtr9.hasNext()){
			l_Circle=objenumtr9.nextObject();
			l_CurrentPosition++;
			// Circles already reached are drawn opaque and the rest at half alpha.
			if(l_CurrentPosition<=m_CurrentPosition){
				bb_graphics.g_SetAlpha(1.0f);
			}
			else{
				bb_graphics.g_SetAlpha(0.5f);
			}
			l_Circle.p_Draw3(l_X,height/2);
			l_X=l_X+42;
		}
		if(m_completed!=0 && m_NoteLine.count()>0){
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_NOTELINE_CIRCLE_COMPLETED,width/2,height/2-80,0);
		}
		return 0;
	}
	@Override
	public int addedToManager(){
		return 0;
	}
	@Override
	public int update(float t_dt){
		int l_iLastPickTimeDiff;
		int l_Count;
		l_Count=m_NoteLine.count();
		// A fully passed row, completed or not, stays on screen until more than 2000 game-time
		// units after the last pick.
		if(l_Count>0 && m_CurrentPosition==l_Count){
			l_iLastPickTimeDiff=bb_Framework.g_GameTime-m_LastPickTime;
			if(l_iLastPickTimeDiff>2000){
				m_NoteLine.clear();
				m_completed=0;
			}
		}
		return 0;
	}
	
}
