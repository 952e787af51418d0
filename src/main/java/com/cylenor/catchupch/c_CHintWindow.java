/*
 * Counts failures in a row for three kinds of play event and, once a count passes four, shows a
 * full-screen hint image that fades out. update picks at most one hint per frame through
 * p_ActivateHint, draw renders it, and each hint shows only once until p_Reset clears its flag.
 */
package com.cylenor.catchupch;

/**
 * Hint overlay. m_Model always points at the instance most recently set up through init.
 */
class c_CHintWindow extends Widget{
	@Override
	public c_CHintWindow init(){
		super.init();
		m_Model=this;
		return this;
	}
	static c_CHintWindow m_Model;
	int m_StarsFailed;
	int m_FretsFailed;
	int m_MelodiesFailed;
	/**
	 * Indexed by hint number 1 to 3; 1 marks a hint already shown.
	 */
	int[] m_HintsActivated=new int[4];
	int m_ActiveHint;
	int m_ActivateTime;
	int m_ShowTime;
	public c_CHintWindow(){
		m_StarsFailed=0;
		m_FretsFailed=0;
		m_MelodiesFailed=0;
		m_ActiveHint=0;
		m_ActivateTime=0;
		m_ShowTime=7000;
	}
	public int p_SendEvent(String t_event){
		// Success zeroes a counter and failure adds one; unknown events change nothing.
		if(t_event.compareTo("starpick")==0){
			m_StarsFailed=0;
		}else{
			if(t_event.compareTo("starfail")==0){
				m_StarsFailed=m_StarsFailed+1;
			}else{
				if(t_event.compareTo("fretpick")==0){
					m_FretsFailed=0;
				}else{
					if(t_event.compareTo("fretfail")==0){
						m_FretsFailed=m_FretsFailed+1;
					}else{
						if(t_event.compareTo("melodycomplete")==0){
							m_MelodiesFailed=0;
						}else{
							if(t_event.compareTo("melodyfail")==0){
								m_MelodiesFailed=m_MelodiesFailed+1;
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public int p_Reset(){
		for(int t_i=1;t_i<=3;t_i=t_i+1){
			m_HintsActivated[t_i]=0;
		}
		m_ActiveHint=0;
		m_StarsFailed=0;
		return 0;
	}
	@Override
	public int draw(){
		if(m_ActiveHint>0){
			// With show time 7000, 6500 after activation gives alpha 0.5; earlier times clamp to
			// 1.
			float t_alpha=((float)(m_ActivateTime+m_ShowTime-bb_Framework.g_GameTime))/1000.0f;
			if(t_alpha>1.0f){
				t_alpha=1.0f;
			}
			bb_graphics.g_SetAlpha(t_alpha);
		}
		if(m_ActiveHint==1){
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_HINT_1,0.0f,0.0f,0);
		}else{
			if(m_ActiveHint==2){
				StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_HINT_2,0.0f,0.0f,0);
			}else{
				if(m_ActiveHint==3){
					StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_HINT_3,0.0f,0.0f,0);
				}
			}
		}
		return 0;
	}
	/**
	 * Returns 0 if hint n starts now, 1 if it was already shown.
	 */
	public int p_ActivateHint(int n){
		int t_result=1;
		if(m_HintsActivated[n]==0){
			m_ActivateTime=bb_Framework.g_GameTime;
			m_ActiveHint=n;
			m_HintsActivated[n]=1;
			t_result=0;
		}
		return t_result;
	}
	@Override
	public int update(float dt){
		if(bb_Framework.g_GameTime-m_ActivateTime>m_ShowTime){
			m_ActiveHint=0;
		}
		// Priority is star, fret, melody: once one starts, the later checks skip this frame.
		if(m_ActiveHint==0 && Gryph.model.razogrev<10.0f && m_StarsFailed>4){
			p_ActivateHint(3);
		}
		if(m_ActiveHint==0 && Gryph.model.razogrev<10.0f && m_FretsFailed>4){
			p_ActivateHint(2);
		}
		if(m_ActiveHint==0 && m_MelodiesFailed>4){
			p_ActivateHint(1);
		}
		return 0;
	}
}
