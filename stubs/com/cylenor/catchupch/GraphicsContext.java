// Stand-in for mojo.graphics' GraphicsContext (Monkey X): holds the current colour, alpha, blend,
// matrix (2D affine: ix,iy,jx,jy,tx,ty), matrix stack and scissor of the stand-in renderer.
package com.cylenor.catchupch;

import java.util.ArrayDeque;

class GraphicsContext {
	float m_r = 255.0f;
	float m_g = 255.0f;
	float m_b = 255.0f;
	float m_alpha = 1.0f;
	int m_blend = 0;
	float[] m_matrix = {1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f};
	final ArrayDeque<float[]> m_stack = new ArrayDeque<float[]>();
	float[] m_scissor = {0.0f, 0.0f, 640.0f, 480.0f};

	public GraphicsContext create() {
		return this;
	}
}
