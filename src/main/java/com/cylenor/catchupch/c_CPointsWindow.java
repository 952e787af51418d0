package com.cylenor.catchupch;

class c_CPointsWindow extends c_CWidget
{
	float m_Points=0.0f;
	int m_CounterChanged=0;
	@Override
	public c_CPointsWindow m_new(){
		super.m_new();
		this.m_Emitters=new c_List4().m_new();
		return this;
	}
	@Override
	public int p_Update(final float t_dt){
		// The shown value eases toward the model's points at rate 6. m_CounterChanged is set when
		// the gap exceeds 10 and cleared once it falls within 1.
		final float t_OriginalPoints=c_CGame.m_Model.m_Points;
		if(t_OriginalPoints-this.m_Points>10.0f){
			this.m_CounterChanged=1;
		}
		if(t_OriginalPoints-this.m_Points<=1.0f && this.m_CounterChanged==1){
			bb_std.g_PushGraphicsState();
			bb_FontClass.g_SetImageFont(bb_ResHelper.g_FONT_POINTS);
			this.m_CounterChanged=0;
		}
		this.m_Points=bb_std.g_CurveValueDt(this.m_Points,t_OriginalPoints,6.0f,t_dt);
		c_Enumerator3 t_=this.m_Emitters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CEmitter t_e=t_.p_NextObject();
			t_e.p_Update(t_dt);
			if(t_e.m_Death!=0){
				this.m_Emitters.p_Remove3(t_e);
			}
		}
		return 0;
	}
	@Override
	public int p_Draw(){
		bb_FontClass.g_SetImageFont(bb_ResHelper.g_FONT_POINTS);
		// The value is rounded up, so while easing upward it shows the target once it is within 1.
		bb_FontClass.g_TextDraw(String.valueOf((int)(float)(Math.ceil((double)(this.m_Points)))),(float)0,(float)0);
		bb_std.g_SetViewport(0.0f,0.0f,bb_std.g_VirtualDeviceWidth,bb_std.g_VirtualDeviceHeight);
		bb_std.g_SetOrigin(0.0f,0.0f);
		c_Enumerator3 t_=this.m_Emitters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CEmitter t_e=t_.p_NextObject();
			t_e.p_Draw();
		}
		return 0;
	}
}
