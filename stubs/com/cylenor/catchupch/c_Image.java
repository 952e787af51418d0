// Stand-in for mojo.graphics' Image (Monkey X): the size of a PNG from data/ (read with
// javax.imageio by bb_graphics), its frames and handle. No pixels are kept.
package com.cylenor.catchupch;

class c_Image {
	static int m_DefaultFlags;
	// The file (path under data/), for the frame listing.
	String m_Path;
	int m_width;
	int m_height;
	int m_frames;
	float m_tx;
	float m_ty;

	// Frame size w x h, frames frames; flags&1 = mid handle.
	c_Image m_new(String t_path, int t_w, int t_h, int t_frames, int t_flags) {
		m_Path = t_path;
		m_width = t_w;
		m_height = t_h;
		m_frames = t_frames;
		if ((t_flags & 1) != 0) {
			p_SetHandle(t_w / 2.0f, t_h / 2.0f);
		}
		return this;
	}

	public int p_Width() {
		return m_width;
	}

	public int p_Height() {
		return m_height;
	}

	public int p_Frames() {
		return m_frames;
	}

	public int p_SetHandle(float t_x, float t_y) {
		m_tx = t_x;
		m_ty = t_y;
		return 0;
	}

	public float p_HandleX() {
		return m_tx;
	}

	public float p_HandleY() {
		return m_ty;
	}
}
