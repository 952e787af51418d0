/*
 * Drives a button with a draining bar beneath it. pressDown starts a countdown from the bar's
 * current fill, and each update shrinks the fill by the game time elapsed since the press. When
 * the fill reaches zero, pressUp stops the loop sound and plays the end sound. The button also
 * runs a list of particle emitters, and barEffect is moved to the bar's filled edge on each draw.
 * Separately, a mouse press held for over 150 ms, or released while over the button, sends dePress
 * to the listener.
 */
package com.cylenor.catchupch;

class CButtonWithBar extends c_CButtonWidget {

	int pressed = 0;
	EmitterList emitters = new EmitterList().init();
	/**
	 * Fill level in percent (0 to 100). pressDown converts it to milliseconds of barMaxTime.
	 */
	float barPosition = 0;
	int barMaxTime = 14000;
	int barTime = 0;
	int pressedTime = 0;
	c_CEmitter barEffect = null;
	int downTime = 0;
	
	@Override
	public CButtonWithBar init() {
		super.init();
		return this;
	}

	public int resume() {
		for(EmitterEnumerator e = emitters.objectEnumerator();e.hasNext();) {			
			c_CEmitter i = e.nextObject();
			// Restamps each emitter's old time with the current clock.
			i.m_OldTime = App.millisecs();
		}		
		return 0;
	}

	public int setup(int x, int y) {
		m_TranslateX = 0;
		m_TranslateY = 0;

		// Width is the bar image width. Height stacks the button image, a 5 px gap and the bar
		// image, matching the offsets used in draw.
		resize(x, y, StdGlobals.imageWidth(bb_ResHelper.g_IMAGE_GAMEPLAY_BAR_ON), StdGlobals.imageHeight(m_ButtonImage) + StdGlobals.imageHeight(bb_ResHelper.g_IMAGE_GAMEPLAY_BAR_ON) + 5);

		// The starting position is arbitrary, because draw overwrites barEffect's position before
		// each use. setup must run before draw, or barEffect is still null.
		barEffect = new c_CEmitter().m_new(150, 150, bb_ResHelper.g_EFFECT_MAGNET_BAR, 0);
		emitters.addLast(barEffect);
		WidgetManager.addWidget(this);
		return 0;
	}

	public static CButtonWithBar createMagnetButton(Widget _listener, int _id, int x, int y) {
		CButtonWithBar button = new CButtonWithBar().init();
		button.m_Listener = _listener;
		button.m_ID = _id;
		// The images must be assigned before setup, because setup sizes the widget from
		// m_ButtonImage.
		button.m_ButtonImage = bb_ResHelper.g_IMAGE_GAMEPLAY_MAGNET;
		button.m_OverImage = bb_ResHelper.g_IMAGE_GAMEPLAY_MAGNET_OVER;
		button.m_DownImage = bb_ResHelper.g_IMAGE_GAMEPLAY_MAGNET_ON;
		button.setup(x, y);
		return button;
	}

	public int pressDown() { // no dePress, the bar position decreases with time while pressed
		// Only a press made while not already pressed starts a countdown, so repeated calls do not
		// reset pressedTime or barTime.
		if (pressed == 0) {
			pressed = 1;
			pressedTime = bb_Framework.g_GameTime;
			// Example: barPosition 50 gives barTime 14000 * 0.5 = 7000 ms of remaining bar.
			barTime = (int) (barMaxTime * (barPosition / 100));
		}
		return 0;
	}

	public int pressUp() {
		bb_audio.g_StopChannel(Gryph.magnetLoopChannel);
		pressed = 0;

		bb_audio.g_SetChannelVolume(StdGlobals.soundPlay(bb_ResHelper.g_SOUND_GRYPH_MAGNET_END), 0.6f);
		return 0;
	}

	@Override
	public int update(float dt) {
		super.update(dt);

		// downTime > 0 makes this fire once per hold, since it is cleared right after. Mouse-up
		// also clears it.
		if (m_IsDown != 0 && m_Listener != null && App.millisecs() - downTime > 150 && downTime > 0) {
			m_OverAlpha = 0;
			m_Listener.dePress(m_ID);
			downTime = 0;
		}
		for(EmitterEnumerator e = emitters.objectEnumerator();e.hasNext();) {			
			c_CEmitter i = e.nextObject();
			i.p_Update(dt);
			if (i.m_Death != 0) {
				emitters.remove(i);
			}
		}
		if (pressed != 0) {
			// Example: barTime 7000 and 3500 ms elapsed give (7000 - 3500) / 14000 * 100 = 25
			// percent.
			barPosition = (barTime - (bb_Framework.g_GameTime - pressedTime)) / (float) barMaxTime * 100;
			if (barPosition <= 0) {
				pressUp();
			}
		}
		return 0;
	}

	public int drawEffect2() {
		StdGlobals.pushGraphicsState();
		StdGlobals.setViewport(0, 0, StdGlobals.virtualDeviceWidth, StdGlobals.virtualDeviceHeight);
		StdGlobals.setOrigin(0, 0);
		bb_graphics.g_SetColor(255, 255, 255);
		for(EmitterEnumerator e = emitters.objectEnumerator();e.hasNext();) {			
			c_CEmitter i = e.nextObject();
			i.p_Draw();
		}		
		StdGlobals.popGraphicsState();
		return 0;
	}

	@Override
	public int draw() {
		p_DrawEffect();

		bb_graphics.g_SetBlend(0);
		bb_graphics.g_SetColor(255, 255, 255);
		StdGlobals.imageDraw(m_ButtonImage, 0, 0, 0);
		// The down image is shown while the bar is counting down, not while the mouse is held.
		if (pressed != 0) {
			bb_graphics.g_SetAlpha(1);
			if (m_DownImage != null) {
				StdGlobals.imageDraw(m_DownImage, 0, 0, 0);
			}
		}

		bb_graphics.g_SetAlpha(1);
		// The empty bar is centred horizontally, 5 px below the button image. The filled bar is
		// drawn over it at the same spot.
		bb_graphics.g_DrawImage(bb_ResHelper.g_IMAGE_GAMEPLAY_BAR_OFF, width / 2 - StdGlobals.imageWidth(bb_ResHelper.g_IMAGE_GAMEPLAY_BAR_ON) / 2, StdGlobals.imageHeight(m_ButtonImage) + 5, 0); // draw anchor for bar
		if (barPosition > 0) {
			// Clipping the viewport to the fill fraction shows only the filled part. Example:
			// width 200 and barPosition 25 give a 50 px wide view.
			StdGlobals.setViewport(x, y, width * (barPosition / 100), height);
			barEffect.m_x = x + width * (barPosition / 100);
			barEffect.m_y = y + StdGlobals.imageHeight(m_ButtonImage) + StdGlobals.imageHeight(bb_ResHelper.g_IMAGE_GAMEPLAY_BAR_ON) / 2;
			bb_graphics.g_DrawImage(bb_ResHelper.g_IMAGE_GAMEPLAY_BAR_ON, width / 2 - StdGlobals.imageWidth(bb_ResHelper.g_IMAGE_GAMEPLAY_BAR_ON) / 2, StdGlobals.imageHeight(m_ButtonImage) + 5, 0);
			// drawEffect2 resets the viewport to the full screen, so the particles are not clipped
			// to the bar.
			drawEffect2();
		}
		return 0;
	}

	@Override
	public int mouseUp(int button) {
		if (isOver != 0 && m_Listener != null) {
			m_Listener.dePress(m_ID);
		}
		// The down state is always cleared here, but the listener is only told when the pointer is
		// still over the button.
		m_IsDown = 0;
		downTime = 0;
		return 0;
	}

	@Override
	public int setHided(int hide) {
		super.setHided(hide);
		if (hide == 1) {
			// Hiding the button also stops the magnet loop sound, so it cannot keep playing while
			// the button is invisible.
			bb_audio.g_StopChannel(Gryph.magnetLoopChannel);
		}
		return 0;
	}

	@Override
	public int mouseDown(int button) {
		if (button == 1 && m_IsDown == 0) {
			m_IsDown = 1;
			downTime = App.millisecs();
		}
		return 0;
	}

}
