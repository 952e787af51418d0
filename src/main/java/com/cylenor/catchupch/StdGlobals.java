/*
 * Static drawing, sound and text helpers that share process-wide state: the virtual size, the
 * imageDraw transform, the last sound channel and the viewport. Virtual coordinates become device
 * pixels through the device size divided by the virtual size, which setOrigin folds into the
 * matrix and setViewport into the scissor. pushGraphicsState copies that state into a
 * GraphicsState on a shared stack and popGraphicsState puts it back, so pushes and pops must pair
 * up. The string and number helpers at the end stand alone.
 */
package com.cylenor.catchupch;

/**
 * The game's std helper module. Drawing works on a virtual screen (640x480 unless changed) that is
 * scaled to the device: viewports and origins are given in virtual pixels, images are drawn with
 * the current scaleX/scaleY/rotateAngle, and the whole drawing state can be pushed and popped.
 * Also sound playing on rotating channels, easing, word wrapping and small string helpers.
 * A null image or sound is skipped without error.
 */
class StdGlobals {
	/**
	 * A change here affects every fit scale, touch conversion, origin and viewport computed
	 * afterwards; a matrix or scissor already set keeps the old scale.
	 */
	static int virtualDeviceWidth = 640;
	static int virtualDeviceHeight = 480;
	/**
	 * Of the drawing helpers here, imageDraw alone applies scaleX, scaleY and rotateAngle;
	 * drawImageRect and tileImage ignore them.
	 */
	static float scaleX = 1f;
	static float scaleY = 1f;
	static float rotateAngle = 0f;
	/**
	 * Channel of the last soundPlay. Mojo cannot report whether a channel is still playing, so
	 * sounds go round the channels SOUND_CHANNEL_FIRST..SOUND_CHANNEL_LAST in turn.
	 */
	static int lastSoundPlayChannel = 0;

	/** Channels below 8 are left to the game's own use (music loops, magnet loop on 3). */
	static private final int SOUND_CHANNEL_FIRST = 8;
	static private final int SOUND_CHANNEL_LAST = 31;

	/** The current viewport in virtual pixels (x, y, width, height). */
	static private float[] viewport = {0f, 0f, 640f, 480f};

	/** Device pixels per virtual pixel, horizontally. */
	public static float getFitScaleX() {
		// E.g. a 1280-pixel-wide device with the 640 virtual width gives 2.
		return (float) bb_graphics.g_DeviceWidth() / (float) virtualDeviceWidth;
	}

	/** Device pixels per virtual pixel, vertically. */
	public static float getFitScaleY() {
		return (float) bb_graphics.g_DeviceHeight() / (float) virtualDeviceHeight;
	}

	/** Touch (or mouse) position of finger index in virtual pixels. */
	public static float virtualTouchX(int index) {
		// With a fit scale of 2, a touch at device x 300 reads as 150.
		return bb_input.g_TouchX(index) / getFitScaleX();
	}

	public static float virtualTouchY(int index) {
		return bb_input.g_TouchY(index) / getFitScaleY();
	}

	/**
	 * Stays in effect for every later imageDraw until it is changed again or restored by
	 * popGraphicsState.
	 */
	public static int setScale(float x, float y) {
		scaleX = x;
		scaleY = y;
		return 0;
	}

	/** Angle in degrees for the following imageDraw calls. */
	public static int setRotation(float angle) {
		rotateAngle = angle;
		return 0;
	}

	/** Draws a frame of the image at x,y with the current scale and rotation. */
	public static int imageDraw(c_Image image, float x, float y, int frame) {
		if (image == null) {
			return 0;
		}
		// Scaling and rotation happen about the image's handle, which lands at x,y; midHandleImage
		// moves the handle to the frame centre.
		bb_graphics.g_DrawImage2(image, x, y, rotateAngle, scaleX, scaleY, frame);
		return 0;
	}

	/** Frame width; 0 for no image. */
	public static int imageWidth(c_Image image) {
		if (image == null) {
			return 0;
		}
		return image.p_Width();
	}

	public static int imageHeight(c_Image image) {
		if (image == null) {
			return 0;
		}
		return image.p_Height();
	}

	public static int midHandleImage(c_Image image) {
		if (image == null) {
			return 0;
		}
		// E.g. a 33x20 frame gets handle 16.5,10; the float division keeps the half pixel.
		image.p_SetHandle(image.p_Width() / 2.0f, image.p_Height() / 2.0f);
		return 0;
	}

	/** Draws frame 0 stretched to fill the rectangle x,y,w,h (whatever the image's handle). */
	public static int drawImageRect(c_Image image, float x, float y, float w, float h) {
		// Non-positive sizes are skipped before they become divisors.
		if (image == null || image.p_Width() <= 0 || image.p_Height() <= 0) {
			return 0;
		}
		float sx = w / image.p_Width();
		float sy = h / image.p_Height();
		// DrawImage2 puts the handle at the given point, so adding the scaled handle brings the
		// left edge to x. E.g. a 32-wide frame with handle 16 stretched to 64 gives sx 2 and is
		// drawn at x+32.
		bb_graphics.g_DrawImage2(image, x + image.p_HandleX() * sx, y + image.p_HandleY() * sy, 0f, sx, sy, 0);
		return 0;
	}

	/**
	 * Repeats a frame of the image over the current viewport, on a grid that passes through x,y.
	 */
	public static int tileImage(c_Image image, float x, float y, int frame) {
		if (image == null) {
			return 0;
		}
		float w = image.p_Width();
		float h = image.p_Height();
		if (w <= 0 || h <= 0) {
			return 0;
		}
		// The viewport (device pixels) taken back through the matrix into drawing coordinates.
		float[] m = bb_graphics.g_GetMatrix();
		float[] s = bb_graphics.g_GetScissor();
		// det is zero when the matrix squashes the plane to a line, and then it cannot be
		// inverted.
		float det = m[0] * m[3] - m[1] * m[2];
		if (det == 0) {
			return 0;
		}
		float left = Float.MAX_VALUE;
		float top = Float.MAX_VALUE;
		float right = -Float.MAX_VALUE;
		float bottom = -Float.MAX_VALUE;
		// Bit 0 of corner picks the right edge and bit 1 the bottom edge, so all four scissor
		// corners are mapped and their bounding box is taken; this also covers rotated matrices.
		for (int corner = 0; corner < 4; corner++) {
			float dx = s[0] + ((corner & 1) != 0 ? s[2] : 0) - m[4];
			float dy = s[1] + ((corner & 2) != 0 ? s[3] : 0) - m[5];
			// Inverse of device x = m0*lx + m2*ly + m4 and device y = m1*lx + m3*ly + m5.
			float lx = (m[3] * dx - m[2] * dy) / det;
			float ly = (m[0] * dy - m[1] * dx) / det;
			left = Math.min(left, lx);
			right = Math.max(right, lx);
			top = Math.min(top, ly);
			bottom = Math.max(bottom, ly);
		}
		// Tile k covers x+k*w-handleX .. x+(k+1)*w-handleX.
		float hx = image.p_HandleX();
		float hy = image.p_HandleY();
		// E.g. w 100, handle 0, x 0 and a visible span of -30..250: kx0 = floor(-0.3) = -1 and kx1
		// = ceil(2.5) - 1 = 2, so tiles -1 to 2 cover -100..300.
		int kx0 = (int) Math.floor((left - x + hx) / w);
		int kx1 = (int) Math.ceil((right - x + hx) / w) - 1;
		int ky0 = (int) Math.floor((top - y + hy) / h);
		int ky1 = (int) Math.ceil((bottom - y + hy) / h) - 1;
		for (int ky = ky0; ky <= ky1; ky++) {
			for (int kx = kx0; kx <= kx1; kx++) {
				// Plain DrawImage, so the tiles ignore scaleX, scaleY and rotateAngle.
				bb_graphics.g_DrawImage(image, x + kx * w, y + ky * h, frame);
			}
		}
		return 0;
	}

	/** Identity matrix: drawing in device pixels. */
	public static int resetMatrix() {
		// Also drops any origin set by setOrigin.
		bb_graphics.g_SetMatrix(new float[] {1f, 0f, 0f, 1f, 0f, 0f});
		return 0;
	}

	/** Drawing coordinates start at x,y (virtual pixels), scaled to the device. */
	public static int setOrigin(float x, float y) {
		float fx = getFitScaleX();
		float fy = getFitScaleY();
		// Replaces the matrix instead of combining with it. E.g. fit scale 2 and origin 10,5 give
		// translation 20,10.
		bb_graphics.g_SetMatrix(new float[] {fx, 0f, 0f, fy, x * fx, y * fy});
		return 0;
	}

	/** Clips drawing to x,y,w,h in virtual pixels. */
	public static int setViewport(float x, float y, float w, float h) {
		// Stored in virtual pixels while the scissor gets device pixels; e.g. 100,50,200,100 at
		// fit scale 2 becomes 200,100,400,200.
		viewport = new float[] {x, y, w, h};
		float fx = getFitScaleX();
		float fy = getFitScaleY();
		bb_graphics.g_SetScissor(x * fx, y * fy, w * fx, h * fy);
		return 0;
	}

	/** setViewport from an array as getViewport returns it. */
	public static int setViewport2(float[] rect) {
		setViewport(rect[0], rect[1], rect[2], rect[3]);
		return 0;
	}

	/** A copy of the current viewport: x, y, width, height in virtual pixels. */
	public static float[] getViewport() {
		// A clone, so a caller editing the result leaves the stored viewport unchanged.
		return viewport.clone();
	}

	/**
	 * Saves blend, alpha, colour, viewport, matrix, image font, scale and rotation on
	 * GraphicsState.stack.
	 */
	public static int pushGraphicsState() {
		GraphicsState state = new GraphicsState().init();
		state.blend = bb_graphics.g_GetBlend();
		state.alpha = bb_graphics.g_GetAlpha();
		// The colour and matrix arrays are cloned so that later drawing changes cannot reach the
		// saved state.
		state.color = bb_graphics.g_GetColor().clone();
		state.viewport = getViewport();
		state.matrix = bb_graphics.g_GetMatrix().clone();
		state.font = bb_FontClass.g_gCurrentFont;
		state.scaleX = scaleX;
		state.scaleY = scaleY;
		state.rotateAngle = rotateAngle;
		// The shared stack is created on the first push.
		if (GraphicsState.stack == null) {
			GraphicsState.stack = new Stack().init();
		}
		GraphicsState.stack.push(state);
		// depth counts open pushes, and popGraphicsState checks it before popping.
		GraphicsState.depth += 1;
		return 0;
	}

	/** Restores the state of the matching pushGraphicsState; a pop without a push does nothing. */
	public static int popGraphicsState() {
		if (GraphicsState.depth <= 0 || GraphicsState.stack == null) {
			return 0;
		}
		GraphicsState state = GraphicsState.stack.pop();
		GraphicsState.depth -= 1;
		// Nothing is restored when pop gives null, but depth has already dropped by one.
		if (state == null) {
			return 0;
		}
		bb_graphics.g_SetBlend(state.blend);
		bb_graphics.g_SetAlpha(state.alpha);
		bb_graphics.g_SetColor(state.color[0], state.color[1], state.color[2]);
		bb_graphics.g_SetMatrix(state.matrix);
		// Going through setViewport2 recomputes the scissor from the saved virtual rectangle with
		// the current fit scale and stores the viewport again.
		setViewport2(state.viewport);
		bb_FontClass.g_SetImageFont(state.font);
		scaleX = state.scaleX;
		scaleY = state.scaleY;
		rotateAngle = state.rotateAngle;
		return 0;
	}

	/**
	 * Plays the sound on the next channel after lastSoundPlayChannel (8..31, round and round) at
	 * the options' sound volume and returns that channel; 0 (no channel) for no sound.
	 */
	public static int soundPlay(c_Sound sound) {
		if (sound == null) {
			return 0;
		}
		// E.g. a last channel of 0 gives 1, which is below 8, so 8 is used; 31 gives 32, which is
		// above 31, so back to 8. The 25th sound reuses the first one's channel.
		int channel = lastSoundPlayChannel + 1;
		if (channel < SOUND_CHANNEL_FIRST || channel > SOUND_CHANNEL_LAST) {
			channel = SOUND_CHANNEL_FIRST;
		}
		// Volume is set on each play, so a change to m_SoundVolume takes effect on the next sound.
		bb_audio.g_SetChannelVolume(channel, c_COptions.m_SoundVolume);
		bb_audio.g_PlaySound(sound, channel, 0);
		lastSoundPlayChannel = channel;
		return channel;
	}

	/** One easing step: moves value 1/curve of the way to target (curve 1 or less: to target). */
	public static float curveValue(float value, float target, float curve) {
		// E.g. value 0, target 10 and curve 4 give 2.5. A curve of 1 or below would jump or
		// overshoot, so target is returned directly.
		if (curve <= 1f) {
			return target;
		}
		return value + (target - value) / curve;
	}

	/**
	 * curveValue for dt frames at once: the share of the way left after dt steps is
	 * (1-1/curve)^dt, so dt 1 is one curveValue step and a long frame never overshoots.
	 */
	public static float curveValueDt(float value, float target, float curve, float dt) {
		// E.g. curve 4 and dt 2 give share 1 - 0.75^2 = 0.4375, so 0 toward 10 gives 4.375, the
		// same as two curveValue steps (2.5, then 4.375). dt 0 leaves value unchanged.
		float share = 1f - (float) Math.pow(1.0 - 1.0 / curve, dt);
		return value + (target - value) * share;
	}

	/**
	 * Wraps text at spaces to lines no wider than width (a longer word keeps a line of its own;
	 * '\n' starts a new line) with the current image font, and draws them from x,y when draw is
	 * not 0. justify: 1 left, 2 centre, 3 right within width. Returns the height of the lines.
	 */
	public static int writeWordWrapped(float x, float y, String text, int width, int justify, int draw) {
		if (text == null || text.length() == 0) {
			return 0;
		}
		// Line spacing comes from g_TextHeight of the whole text and is used for every line.
		int lineHeight = bb_FontClass.g_TextHeight(text);
		int lines = 0;
		// Limit -1 keeps trailing empty paragraphs, so "a\n" counts two lines. CRLF is matched
		// before a lone CR, so it counts as one break.
		String[] paragraphs = text.split("\r\n|\r|\n", -1);
		for (int p = 0; p < paragraphs.length; p++) {
			String line = "";
			String[] words = paragraphs[p].split(" ");
			for (int i = 0; i < words.length; i++) {
				// Runs of spaces give empty words, which are skipped so they add no gaps.
				if (words[i].length() == 0) {
					continue;
				}
				// The first word always starts a line, even when it is wider than width.
				if (line.length() == 0) {
					line = words[i];
				} else if (bb_FontClass.g_TextWidth(line + " " + words[i]) <= width) {
					line = line + " " + words[i];
				} else {
					// The full line is flushed and the word that did not fit begins the next one.
					writeLine(x, y + lines * lineHeight, line, width, justify, draw);
					lines += 1;
					line = words[i];
				}
			}
			// Each paragraph ends with a flush, so an empty paragraph still counts as a line.
			writeLine(x, y + lines * lineHeight, line, width, justify, draw);
			lines += 1;
		}
		// The height is counted even when draw is 0, so such a call measures the text.
		return lines * lineHeight;
	}

	static private int writeLine(float x, float y, String line, int width, int justify, int draw) {
		// Empty lines take up height in the caller but draw nothing.
		if (draw == 0 || line.length() == 0) {
			return 0;
		}
		float lineX = x;
		if (justify == 2) {
			// E.g. width 200 and a 120-wide line start 40 right of x; justify 3 would start it at
			// 80.
			lineX = x + (width - bb_FontClass.g_TextWidth(line)) / 2;
		} else if (justify == 3) {
			lineX = x + width - bb_FontClass.g_TextWidth(line);
		}
		bb_FontClass.g_TextDraw(line, lineX, y);
		return 0;
	}

	/** The character with this code as a one-character string. */
	public static String chr(int code) {
		// The int is cut to one 16-bit char, so codes above 65535 wrap.
		return String.valueOf((char) code);
	}

	/** Eight upper-case hex digits (two's complement), e.g. 79 gives "0000004F". */
	public static String hex(int value) {
		// Negative values already give eight digits; e.g. -1 gives "FFFFFFFF".
		String digits = Integer.toHexString(value).toUpperCase();
		while (digits.length() < 8) {
			digits = "0" + digits;
		}
		return digits;
	}

	/**
	 * Value of hex digits in either case, e.g. "4f" and "4F" give 79; an optional leading '$' is
	 * skipped and reading stops at the first other character ("" gives 0).
	 */
	public static int hexToDecimal(String text) {
		int value = 0;
		// E.g. "$1F" gives 31, and "12G4" stops at G, giving 18.
		String digits = text.trim();
		if (digits.startsWith("$")) {
			digits = digits.substring(1);
		}
		for (int i = 0; i < digits.length(); i++) {
			char c = digits.charAt(i);
			int digit;
			if (c >= '0' && c <= '9') {
				digit = c - '0';
			} else if (c >= 'A' && c <= 'F') {
				digit = c - 'A' + 10;
			} else if (c >= 'a' && c <= 'f') {
				digit = c - 'a' + 10;
			} else {
				break;
			}
			value = value * 16 + digit;
		}
		return value;
	}

	/** The first count characters (all of a shorter text). */
	public static String left(String text, int count) {
		// E.g. left("abcdef", 2) gives "ab" and left("abc", 5) gives "abc".
		if (count <= 0) {
			return "";
		}
		if (count >= text.length()) {
			return text;
		}
		return text.substring(0, count);
	}

	/** The last count characters (all of a shorter text). */
	public static String right(String text, int count) {
		// E.g. right("abcdef", 2) gives "ef".
		if (count <= 0) {
			return "";
		}
		if (count >= text.length()) {
			return text;
		}
		return text.substring(text.length() - count);
	}

	/** A whole random number from low to high, both included. */
	public static int rand2(int low, int high) {
		// An empty or reversed range returns low without drawing a number.
		if (high <= low) {
			return low;
		}
		// Flooring a float from Rnd2(low, high+1) gives each whole number an equal-width band; the
		// clamps catch a result at high+1 or below low from float rounding.
		int value = (int) Math.floor(bb_random.g_Rnd2((float) low, (float) high + 1f));
		if (value > high) {
			value = high;
		}
		if (value < low) {
			value = low;
		}
		return value;
	}

	/** The value as text rounded half up to decimals places, e.g. 97.25 with 1 gives "97.3". */
	public static String round(float value, int decimals) {
		// Float.toString gives the shortest decimal form, so 1.005f rounds to "1.01" with 2 places
		// even though its binary value is just under 1.005.
		return new java.math.BigDecimal(Float.toString(value)).setScale(decimals, java.math.RoundingMode.HALF_UP).toPlainString();
	}

	/** Distance between x1,y1 and x2,y2. */
	public static float lineLength(float x1, float y1, float x2, float y2) {
		float dx = x2 - x1;
		float dy = y2 - y1;
		// E.g. 0,0 to 3,4 gives 5.
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
