/*
 * A score counter that eases its displayed value toward Game.model.points each update. It also
 * updates its own emitters and drops them once they report death. Draw prints the rounded-up value
 * and then draws those emitters in full-screen coordinates.
 */
package com.cylenor.catchupch;

class c_CPointsWindow extends Widget
{
	float m_Points=0.0f;
	int m_CounterChanged=0;
	@Override
	public c_CPointsWindow init(){
		super.init();
		this.emitters=new EmitterList().init();
		return this;
	}
	@Override
	public int update(final float t_dt){
		final float t_OriginalPoints=Game.model.points;
		// The counter is flagged when the displayed value lags the real score by more than 10
		// points. The flag is cleared once the gap closes to 1 point or less.
		if(t_OriginalPoints-this.m_Points>10.0f){
			this.m_CounterChanged=1;
		}
		if(t_OriginalPoints-this.m_Points<=1.0f && this.m_CounterChanged==1){
			StdGlobals.pushGraphicsState();
			bb_FontClass.g_SetImageFont(bb_ResHelper.g_FONT_POINTS);
			StdGlobals.popGraphicsState();
			this.m_CounterChanged=0;
		}
		// curveValueDt moves m_Points part of the way toward the real score, scaled by t_dt, so
		// large jumps roll up over several frames.
		this.m_Points=StdGlobals.curveValueDt(this.m_Points,t_OriginalPoints,6.0f,t_dt);
		EmitterEnumerator t_=this.emitters.objectEnumerator();
		while(t_.hasNext()){
			c_CEmitter t_e=t_.nextObject();
			t_e.p_Update(t_dt);
			if(t_e.m_Death!=0){
				this.emitters.remove(t_e);
			}
		}
		return 0;
	}
	@Override
	public int draw(){
		bb_FontClass.g_SetImageFont(bb_ResHelper.g_FONT_POINTS);
		// Math.ceil makes a value still climbing toward the target, such as 99.2, show as 100.
		bb_FontClass.g_TextDraw(String.valueOf((int)(float)(Math.ceil((double)(this.m_Points)))),(float)0,(float)0);
		StdGlobals.setViewport(0.0f,0.0f,StdGlobals.virtualDeviceWidth,StdGlobals.virtualDeviceHeight);
		StdGlobals.setOrigin(0.0f,0.0f);
		EmitterEnumerator t_=this.emitters.objectEnumerator();
		while(t_.hasNext()){
			c_CEmitter t_e=t_.nextObject();
			t_e.p_Draw();
		}
		return 0;
	}
}
