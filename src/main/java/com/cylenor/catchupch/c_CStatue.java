/*
 * Draws one eye of a menu statue, with two pupil images that lean toward the mouse and vanish
 * briefly at random intervals. m_Create picks the left or right image and fixed positions. update
 * recomputes the pupil offsets each frame, and draw adds them to the base positions.
 */
package com.cylenor.catchupch;

class c_CStatue extends Widget {
	int m_BlinkStart = 0;
	c_Image m_EyeImage = null;
	Vector m_EyePos = null;
	Vector m_Zrachok1 = null;
	Vector m_Zrachok2 = null;
	/**
	 * Per-frame pupil offsets added to m_Zrachok1 and m_Zrachok2 when drawing.
	 */
	Vector m_Zrachok1Diff = (new Vector().init(0.0f,0.0f));
	Vector m_Zrachok2Diff = (new Vector().init(0.0f,0.0f));
	int m_MouseTrack = 1;

	public c_CStatue() {
		
	}

	@Override
	public c_CStatue init() {
		super.init();
		this.clip = 0;
		// First blink time: now plus a random value from g_Rnd2(1000, 10000) ms.
		this.m_BlinkStart = (int)(App.millisecs()+bb_random.g_Rnd2(1000.0f,10000.0f));
		return this;
	}
	public static c_CStatue m_Create(String t_eyeside) {
		c_CStatue t_s = new c_CStatue().init();
		// Any side other than "left" or "right" leaves the image and positions null.
		if(t_eyeside.compareTo("left")==0){
			t_s.m_EyeImage = bb_ResHelper.g_IMAGE_MENU_EYE_LEFT;
			t_s.m_EyePos = new Vector().init(86.0f,308.0f);
			t_s.m_Zrachok1 = new Vector().init(111.0f,314.0f);
			t_s.m_Zrachok2 = new Vector().init(94.0f,314.0f);
		}
		if(t_eyeside.compareTo("right")==0){
			t_s.m_EyeImage = bb_ResHelper.g_IMAGE_MENU_EYE_RIGHT;
			t_s.m_EyePos = new Vector().init(530.0f,306.0f);
			t_s.m_Zrachok1 = new Vector().init(539.0f,312.0f);
			t_s.m_Zrachok2 = new Vector().init(556.0f,312.0f);
		}
		return t_s;
	}
	@Override
	public int draw() {
		StdGlobals.imageDraw(this.m_EyeImage,this.m_EyePos.x,this.m_EyePos.y,0);
		// Pupils are hidden for 200 ms at the end of each interval, which makes the eye blink
		if(this.m_BlinkStart+200<App.millisecs()){
			// For example, with m_BlinkStart at 5000, pupils draw until 5000 and are hidden until
			// 5200. After that a new time is drawn from g_Rnd2(2500, 10000) ms ahead.
			this.m_BlinkStart = (int)(App.millisecs()+bb_random.g_Rnd2(2500.0f,10000.0f));
		}
		if(this.m_BlinkStart>App.millisecs()){
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_EYE_ZRACHOK,this.m_Zrachok1.x+this.m_Zrachok1Diff.x,this.m_Zrachok1.y+this.m_Zrachok1Diff.y,0);
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_EYE_ZRACHOK,this.m_Zrachok2.x+this.m_Zrachok2Diff.x,this.m_Zrachok2.y+this.m_Zrachok2Diff.y,0);
		}
		return 0;
	}
	@Override
	public int update(float t_dt) {
		Vector t_toMouse = new Vector().init(this.m_Zrachok1.x-bb_input.g_MouseX(),this.m_Zrachok1.y-bb_input.g_MouseY());
		// Distance to the first pupil decides tracking for both pupils; beyond 150 px both offsets
		// reset to zero.
		if(t_toMouse.getLength()>150.0f){
			this.m_MouseTrack = 0;
		}else{
			this.m_MouseTrack = 1;
		}
		if(this.m_MouseTrack!=0){
			// t_toMouse points from the mouse to the pupil, so adding 180 degrees turns the offset
			// toward the mouse.
			float t_ang = t_toMouse.getAngle()+180.0f;
			// Offset length is 3 px per 200 px of distance, capped at 3; a mouse 100 px away gives
			// 1.5 px.
			float t_len = t_toMouse.getLength()/200.0f*3.0f;
			if(t_len>3.0f){
				t_len = 3.0f;
			}
			this.m_Zrachok1Diff.x = (float)Math.sin(bb_std_lang.D2R*t_ang)*t_len;
			this.m_Zrachok1Diff.y = (float)Math.cos(bb_std_lang.D2R*t_ang)*t_len;
			// The second pupil gets its own direction and length from its own base position,
			// computed the same way.
			t_toMouse = new Vector().init(this.m_Zrachok2.x-bb_input.g_MouseX(),this.m_Zrachok2.y-bb_input.g_MouseY());
			t_ang = t_toMouse.getAngle()+180.0f;
			t_len = t_toMouse.getLength()/200.0f*3.0f;
			if(t_len>3.0f){
				t_len = 3.0f;
			}
			this.m_Zrachok2Diff.x = (float)Math.sin(bb_std_lang.D2R*t_ang)*t_len;
			this.m_Zrachok2Diff.y = (float)Math.cos(bb_std_lang.D2R*t_ang)*t_len;
		}else{
			this.m_Zrachok1Diff.x = 0.0f;
			this.m_Zrachok1Diff.y = 0.0f;
			this.m_Zrachok2Diff.x = 0.0f;
			this.m_Zrachok2Diff.y = 0.0f;
		}
		return 0;
	}
}
