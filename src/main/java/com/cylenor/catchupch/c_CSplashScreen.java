/*
 * Shows two full-screen splash images in turn, each fading in over its first 500 ms and held for 3
 * s. When the second finishes, update initialises the app, unhides the main menu, starts its sound
 * and removes the splash. If the first image is missing, draw jumps straight to the second without
 * restarting its timer.
 */
package com.cylenor.catchupch;

class c_CSplashScreen extends Widget {
	c_CApp m_App = null;
	int m_stateStart = 0;
	int m_state = 1;

	public c_CSplashScreen() {
		
	}

	@Override
	public c_CSplashScreen init() {
		super.init();
		return this;
	}
	@Override
	public int draw() {
		float t_alpha = 1.0f;
		// Linear fade: 250 ms after a state starts, alpha is 250/500 = 0.5.
		if(App.millisecs() - this.m_stateStart<500){
			t_alpha = (App.millisecs()-this.m_stateStart)/500.0f;
		}
		bb_graphics.g_SetAlpha(t_alpha);
		StdGlobals.setScale(1.0f,1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		if(bb_ResHelper.g_IMAGE_SPLASH_1==null && this.m_state==1){
			this.m_state = 2;
		}
		if(this.m_state==1){
			bb_graphics.g_DrawImage(bb_ResHelper.g_IMAGE_SPLASH_1,0.0f,0.0f,0);
		}
		if(this.m_state==2){
			bb_graphics.g_DrawImage(bb_ResHelper.g_IMAGE_SPLASH_2,0.0f,0.0f,0);
		}
		return 0;
	}
	@Override
	public int update(float t_dt) {
		if(App.millisecs()-this.m_stateStart>3000){
			// State 2 is tested before state 1, so switching to state 2 here does not also end the
			// splash in the same update.
			if(this.m_state==2){
				this.m_App.p_Init();
				c_CApp.m_MainMenu.setHided(0);
				c_CApp.m_MainMenu.p_StartSound();
				WidgetManager.removeWidget(this);
			}
			if(this.m_state==1){
				this.m_state = 2;
				this.m_stateStart = App.millisecs();
			}
		}
		return 0;
	}
	@Override
	public int addedToManager() {
		this.m_state = 1;
		this.m_stateStart = App.millisecs();
		return 0;
	}
}
