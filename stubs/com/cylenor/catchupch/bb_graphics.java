// Stand-in for mojo.graphics (Monkey X): a recording renderer. It keeps the colour, alpha, blend,
// matrix and scissor (in g_context) and appends one line per draw call to the frame's draw list
// through Host.draw; nothing is rendered. Positions are device pixels after the matrix, rounded:
//   image <file> <frame> <x> <y>   where the frame's top-left corner lands (x,y minus the handle)
//   rect <x> <y> <w> <h>           corners through the matrix (exact for scale + translate)
//   poly <x1> <y1> <x2> <y2> ...
//   cls <r> <g> <b>
// Images: the PNG's size is read from the classpath data/ folder with javax.imageio.
package com.cylenor.catchupch;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

class bb_graphics {
	static Object g_device;
	static Object g_renderDevice;
	static GraphicsContext g_context;

	static GraphicsContext m_Ctx() {
		if (g_context == null) {
			g_context = new GraphicsContext().create();
		}
		return g_context;
	}

	// The device position of (x,y) under the current matrix, as "X Y" rounded.
	static String m_Point(float t_x, float t_y) {
		float[] m = m_Ctx().m_matrix;
		return Math.round(m[0] * t_x + m[2] * t_y + m[4]) + " " + Math.round(m[1] * t_x + m[3] * t_y + m[5]);
	}

	// Width and height of the PNG data/<path>; null if missing or unreadable.
	static int[] m_PngSize(String t_path) {
		try (InputStream in = App.openData(t_path)) {
			if (in == null) {
				return null;
			}
			ImageIO.setUseCache(false);
			try (ImageInputStream iis = ImageIO.createImageInputStream(in)) {
				Iterator<ImageReader> it = ImageIO.getImageReaders(iis);
				if (!it.hasNext()) {
					return null;
				}
				ImageReader reader = it.next();
				try {
					reader.setInput(iis);
					return new int[] {reader.getWidth(0), reader.getHeight(0)};
				} finally {
					reader.dispose();
				}
			}
		} catch (IOException e) {
			return null;
		}
	}

	public static c_Image g_LoadImage(String t_path, int t_frameCount, int t_flags) {
		int[] t_size = m_PngSize(t_path);
		if (t_size == null) {
			return null;
		}
		int t_frames = Math.max(1, t_frameCount);
		return new c_Image().m_new(t_path, t_size[0] / t_frames, t_size[1], t_frames, t_flags);
	}

	public static c_Image g_LoadImage2(String t_path, int t_frameW, int t_frameH, int t_frameCount, int t_flags) {
		if (m_PngSize(t_path) == null) {
			return null;
		}
		return new c_Image().m_new(t_path, t_frameW, t_frameH, Math.max(1, t_frameCount), t_flags);
	}

	public static int g_Cls(float t_r, float t_g, float t_b) {
		Host.draw("cls " + Math.round(t_r) + " " + Math.round(t_g) + " " + Math.round(t_b));
		return 0;
	}

	public static int g_DrawImage(c_Image t_image, float t_x, float t_y, int t_frame) {
		Host.draw("image " + t_image.m_Path + " " + t_frame + " " + m_Point(t_x - t_image.m_tx, t_y - t_image.m_ty));
		return 0;
	}

	// Draws as Translate x,y; Rotate rotation; Scale scaleX,scaleY; then the image at -handle.
	public static int g_DrawImage2(c_Image t_image, float t_x, float t_y, float t_rotation, float t_scaleX, float t_scaleY, int t_frame) {
		float t_lx = -t_image.m_tx * t_scaleX;
		float t_ly = -t_image.m_ty * t_scaleY;
		double t_a = Math.toRadians(t_rotation);
		float t_c = (float) Math.cos(t_a);
		float t_s = (float) Math.sin(t_a);
		float t_px = t_x + t_lx * t_c + t_ly * t_s;
		float t_py = t_y - t_lx * t_s + t_ly * t_c;
		Host.draw("image " + t_image.m_Path + " " + t_frame + " " + m_Point(t_px, t_py));
		return 0;
	}

	public static int g_DrawPoly(float[] t_xy) {
		StringBuilder t_line = new StringBuilder("poly");
		for (int i = 0; i + 1 < t_xy.length; i += 2) {
			t_line.append(' ').append(m_Point(t_xy[i], t_xy[i + 1]));
		}
		Host.draw(t_line.toString());
		return 0;
	}

	public static int g_DrawRect(float t_x, float t_y, float t_w, float t_h) {
		float[] m = m_Ctx().m_matrix;
		float t_x0 = m[0] * t_x + m[2] * t_y + m[4];
		float t_y0 = m[1] * t_x + m[3] * t_y + m[5];
		float t_x1 = m[0] * (t_x + t_w) + m[2] * (t_y + t_h) + m[4];
		float t_y1 = m[1] * (t_x + t_w) + m[3] * (t_y + t_h) + m[5];
		Host.draw("rect " + Math.round(t_x0) + " " + Math.round(t_y0) + " " + Math.round(t_x1 - t_x0) + " " + Math.round(t_y1 - t_y0));
		return 0;
	}

	public static int g_PushMatrix() {
		m_Ctx().m_stack.push(m_Ctx().m_matrix.clone());
		return 0;
	}

	public static int g_PopMatrix() {
		m_Ctx().m_matrix = m_Ctx().m_stack.pop();
		return 0;
	}

	// Applies (ix,iy,jx,jy,tx,ty) to local coordinates before the current matrix.
	static int m_Transform(float ix, float iy, float jx, float jy, float tx, float ty) {
		float[] m = m_Ctx().m_matrix;
		m_Ctx().m_matrix = new float[] {
			ix * m[0] + iy * m[2], ix * m[1] + iy * m[3],
			jx * m[0] + jy * m[2], jx * m[1] + jy * m[3],
			tx * m[0] + ty * m[2] + m[4], tx * m[1] + ty * m[3] + m[5]};
		return 0;
	}

	public static int g_Scale(float t_x, float t_y) {
		return m_Transform(t_x, 0.0f, 0.0f, t_y, 0.0f, 0.0f);
	}

	public static float[] g_GetMatrix() {
		return m_Ctx().m_matrix.clone();
	}

	public static int g_SetMatrix(float[] t_m) {
		m_Ctx().m_matrix = new float[] {t_m[0], t_m[1], t_m[2], t_m[3], t_m[4], t_m[5]};
		return 0;
	}

	public static int g_SetAlpha(float t_alpha) {
		m_Ctx().m_alpha = t_alpha;
		return 0;
	}

	public static float g_GetAlpha() {
		return m_Ctx().m_alpha;
	}

	public static int g_SetBlend(int t_blend) {
		m_Ctx().m_blend = t_blend;
		return 0;
	}

	public static int g_GetBlend() {
		return m_Ctx().m_blend;
	}

	/**
	 * Colour and alpha are kept only for the getters; the draw lines do not carry them, while mojo
	 * tints what it draws.
	 */
	public static int g_SetColor(float t_r, float t_g, float t_b) {
		GraphicsContext c = m_Ctx();
		c.m_r = t_r;
		c.m_g = t_g;
		c.m_b = t_b;
		return 0;
	}

	public static float[] g_GetColor() {
		GraphicsContext c = m_Ctx();
		return new float[] {c.m_r, c.m_g, c.m_b};
	}

	/**
	 * The scissor is only stored: recorded draws are never clipped to it, unlike mojo, where
	 * drawing outside the scissor is cut off.
	 */
	public static int g_SetScissor(float t_x, float t_y, float t_w, float t_h) {
		m_Ctx().m_scissor = new float[] {t_x, t_y, t_w, t_h};
		return 0;
	}

	public static float[] g_GetScissor() {
		return m_Ctx().m_scissor.clone();
	}

	/**
	 * This is always 640 whatever the screen, unlike mojo, which gives the real width of the
	 * device or window.
	 */
	public static int g_DeviceWidth() {
		return 640;
	}

	/**
	 * This is always 480, unlike mojo, which gives the real height.
	 */
	public static int g_DeviceHeight() {
		return 480;
	}
}
