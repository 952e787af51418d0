// Stand-in for mojo.input (Monkey X): touch / mouse / key state that the Host sets (setTouch,
// setKey, hitKey; hits are cleared after each OnUpdate by clearHits). Coordinates are device
// pixels (640x480, the virtual screen). As on Android, the mouse is finger 0.
package com.cylenor.catchupch;

class bb_input {
	static Object g_device;

	// The input state, kept on the device so that clearing g_device resets it.
	static final class Device {
		final boolean[] m_touchDown = new boolean[32];
		final float[] m_touchX = new float[32];
		final float[] m_touchY = new float[32];
		final boolean[] m_keyDown = new boolean[512];
		final int[] m_keyHits = new int[512];
	}

	static Device m_Device() {
		if (!(g_device instanceof Device)) {
			g_device = new Device();
		}
		return (Device) g_device;
	}

	// Host side: finger index at (x,y), down or up.
	static void setTouch(int index, float x, float y, boolean down) {
		Device d = m_Device();
		d.m_touchX[index] = x;
		d.m_touchY[index] = y;
		d.m_touchDown[index] = down;
	}

	// Host side: holds or releases a key; pressing also counts a hit.
	static void setKey(int code, boolean down) {
		Device d = m_Device();
		if (down && !d.m_keyDown[code]) {
			d.m_keyHits[code]++;
		}
		d.m_keyDown[code] = down;
	}

	// Host side: one hit of a key (press and release), counted for the next update.
	static void hitKey(int code) {
		m_Device().m_keyHits[code]++;
	}

	// Host side: after each OnUpdate.
	static void clearHits() {
		java.util.Arrays.fill(m_Device().m_keyHits, 0);
	}

	public static int g_KeyDown(int t_key) {
		return m_Device().m_keyDown[t_key] ? 1 : 0;
	}

	public static int g_KeyHit(int t_key) {
		return m_Device().m_keyHits[t_key];
	}

	public static float g_MouseX() {
		return g_TouchX(0);
	}

	public static float g_MouseY() {
		return g_TouchY(0);
	}

	public static int g_MouseDown(int t_button) {
		return t_button == 0 ? g_TouchDown(0) : 0;
	}

	public static int g_TouchDown(int t_index) {
		return m_Device().m_touchDown[t_index] ? 1 : 0;
	}

	public static float g_TouchX(int t_index) {
		return m_Device().m_touchX[t_index];
	}

	public static float g_TouchY(int t_index) {
		return m_Device().m_touchY[t_index];
	}
}
