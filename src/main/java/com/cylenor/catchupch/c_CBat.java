/*
 * Controls the player's bat, which moves across five lanes drawn in perspective. p_Update turns
 * the touch position inside a trapezoid-shaped lane area into a lane index and a target x, lights
 * the matching lane lights, and eases the bat toward the target. It also picks the bat image and
 * score multiplier from the Gryph heat level. p_UpdatePosition projects a fixed depth to give the
 * starting position and scale, and the static m_BatScale is shared by every bat.
 */
package com.cylenor.catchupch;

class c_CBat extends c_CItem
{
	int m_DrawMult;
	LineLight[] m_LineLight;
	float m_mx;
	int m_OldDrawMult;
	Vector m_toPos;
	public c_CBat(){
		super();
		m_DrawMult=0;
		m_LineLight=new LineLight[5];
		m_mx=.0f;
		m_OldDrawMult=0;
		m_toPos=(new Vector()).init(0.0f,0.0f);
	}
	public int p_DrawLightLines(){
		StdGlobals.pushGraphicsState();
		for(int t_i=0;t_i<=4;t_i=t_i+1){
			m_LineLight[t_i].draw();
		}
		StdGlobals.popGraphicsState();
		return 0;
	}
	@Override
	public int p_Draw(){
		if(Gryph.magnetIsActive()!=0){
			bb_graphics.g_SetAlpha(bb_random.g_Rnd());
			StdGlobals.imageDraw( bb_ResHelper.g_IMAGE_GRYPH_BAT_ELECTRO_FX,m_pos.x,m_pos.y,0 );
			bb_graphics.g_SetAlpha(1.0f);
			StdGlobals.setScale(m_BatScale.value,m_BatScale.value);
			StdGlobals.imageDraw( bb_ResHelper.g_IMAGE_GRYPH_BAT_MAGNET,m_pos.x,m_pos.y,0 );
		}else{
			StdGlobals.setScale(m_BatScale.value,m_BatScale.value);
			StdGlobals.imageDraw( m_image,m_pos.x,m_pos.y,0 );
		}
		StdGlobals.setScale(1.0f,1.0f);
		return 0;
	}
	@Override
	public int p_Update( float t_dt ){
		int t_my=0;
		m_mx=.0f;
		// Take the last touch that lies inside the perspective lane area
		for(int t_i=0;t_i<=8;t_i=t_i+1){
			float t_x=StdGlobals.virtualTouchX(t_i);
			float t_y=StdGlobals.virtualTouchY(t_i);
			// The area's left edge starts at x 233 for y 300 and moves left by 102 px for every
			// 180 px further down; the right edge starts at 411 and moves right by 100 px. When no
			// touch qualifies, m_mx stays 0 and t_my stays 0, which matches no lane below.
			if(((bb_input.g_TouchDown(t_i))!=0) && t_x>=233.0f-102.0f * (t_y-300.0f) / 180.0f && t_x<=411.0f+100.0f * (t_y-300.0f) / 180.0f && t_y>300.0f){
				m_mx=t_x;
				t_my=(int)(t_y);
			}
		}
		// Pick the lane whose left edge (widening with depth) lies left of the touch
		int t_num=-1;
		if(m_mx>233.0f-(t_my-300) * 102/180.0f){
			t_num=0;
		}
		if(m_mx>268.0f-(t_my-300) * 54/180.0f){
			t_num=1;
		}
		if(m_mx>304.0f-(t_my-300) * 14/180.0f){
			t_num=2;
		}
		if(m_mx>342.0f+(t_my-300) * 24/180.0f){
			t_num=3;
		}
		if(m_mx>377.0f+(t_my-300) * 64/180.0f){
			t_num=4;
		}
		// Map the touch position across the lane area onto the bat's row
		int t_t1x=(int)(233.0f-(t_my-300) * 102/180.0f);
		int t_t2x=(int)(411.0f+(t_my-300) * 100/180.0f);
		float t_percentx=(m_mx-(float)t_t1x)/(float)(t_t2x-t_t1x);
		m_mx=212.0f+224.0f * t_percentx;
		// These keys pin the target to fixed lane centres, but the bat moves only when a touch has
		// set t_num.
		if((bb_input.g_KeyDown(88))!=0){
			m_mx=234.0f;
		}
		if((bb_input.g_KeyDown(67))!=0){
			m_mx=280.0f;
		}
		if((bb_input.g_KeyDown(86))!=0){
			m_mx=323.0f;
		}
		if((bb_input.g_KeyDown(66))!=0){
			m_mx=369.0f;
		}
		if((bb_input.g_KeyDown(78))!=0){
			m_mx=414.0f;
		}
		if(t_num>=0){
			m_LineLight[t_num].impulse(1.0f);
			m_LineNum=t_num;
			for(int t_i2=0;t_i2<=4;t_i2=t_i2+1){
				m_LineLight[t_i2].active=0;
			}
			// With the magnet active, the neighbouring lanes light up too; at an edge lane the
			// missing neighbour is replaced by lane 2.
			if(Gryph.magnetIsActive()==1){
				if(m_LineNum>0){
					m_LineLight[m_LineNum-1].impulse(1.0f);
					m_LineLight[m_LineNum-1].active=1;
				}else{
					m_LineLight[2].impulse(1.0f);
					m_LineLight[2].active=1;
				}
				if(m_LineNum<4){
					m_LineLight[m_LineNum+1].impulse(1.0f);
					m_LineLight[m_LineNum+1].active=1;
				}else{
					m_LineLight[2].impulse(1.0f);
					m_LineLight[2].active=1;
				}
			}
			m_LineLight[m_LineNum].impulse(1.0f);
			m_LineLight[m_LineNum].active=1;
			m_pos.x=StdGlobals.curveValue(m_pos.x,m_mx,1.0f);
		}
		m_image=bb_ResHelper.g_IMAGE_GRYPH_BAT_MAIN;
		Gryph t_Gryph=Game.model.gryph;
		m_OldDrawMult=m_DrawMult;
		m_DrawMult=0;
		if(t_Gryph.razogrev>=t_Gryph.razogrev3){
			m_image=bb_ResHelper.g_IMAGE_GRYPH_BAT_SILVER;
			m_DrawMult=2;
			c_CPrizesControl.m_SendEvent("x2");
		}
		// This check comes after the silver one, so reaching the higher threshold overrides it
		// with gold and x4. The event is sent again on every update while the threshold holds.
		if(t_Gryph.razogrev>=t_Gryph.razogrev4){
			m_image=bb_ResHelper.g_IMAGE_GRYPH_BAT_GOLD;
			m_DrawMult=4;
			c_CPrizesControl.m_SendEvent("x4");
		}
		m_BatScale.update(t_dt);
		// Once the scale reaches a target above 1, the target is reset to 1 with curve 10, so a
		// size pulse shrinks back.
		if(m_BatScale.dist>1.0f && (m_BatScale.valueAchieved())!=0){
			m_BatScale.dist=1.0f;
			m_BatScale.curve=10.0f;
		}
		for(int t_i3=0;t_i3<=4;t_i3=t_i3+1){
			m_LineLight[t_i3].update(t_dt);
		}
		return 0;
	}
	public int p_UpdatePosition(){
		m_time=74.0f;
		m_scale=m_time/100.0f;
		float t_x=c_CItem.m_LineX(m_LineNum);
		float t_y=c_CItem.m_LineY(m_time);
		// The bat sits at a fixed depth of 74. Its scale is derived from how wide one lane unit
		// appears after projection.
		m_toPos=c_CItem.m_to2d(t_x,-t_y,m_time+17.0f,m_toPos);
		m_pos2=c_CItem.m_to2d(t_x+1.0f,-t_y,m_time+17.0f,m_pos2);
		m_scale=(m_pos2.x-m_toPos.x)*0.2f;
		return 0;
	}
	@Override
	public c_CBat m_new(){
		super.m_new();
		m_image=bb_ResHelper.g_IMAGE_GRYPH_BAT_MAIN;
		m_LineNum=1;
		p_UpdatePosition();
		m_mx=m_toPos.x;
		m_pos=m_toPos;
		for(int t_i=0;t_i<=4;t_i=t_i+1){
			m_LineLight[t_i]=LineLight.create(t_i);
		}
		return this;
	}
	static CCurveValue m_BatScale;
}
