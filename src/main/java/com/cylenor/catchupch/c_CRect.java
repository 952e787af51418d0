/*
 * Rectangle as float position and size; m_new sets all four and returns the same instance, m_new2
 * leaves them zero.
 */
package com.cylenor.catchupch;

class c_CRect {
	float m_x = .0f;
	float m_y = .0f;
	float m_width = .0f;
	float m_height = .0f;

	public c_CRect() {
		
	}

	public c_CRect m_new(float t_x,float t_y,float t_width,float t_height) {
		this.m_x = t_x;
		this.m_y = t_y;
		this.m_width = t_width;
		this.m_height = t_height;
		return this;
	}

	public c_CRect m_new2() {
		return this;
	}
}
