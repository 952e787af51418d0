/*
 * Holds one int; m_new stores the given value, m_new2 leaves it at 0.
 */
package com.cylenor.catchupch;

class c_CRazogrevValue {
	int m_value = 0;

	public c_CRazogrevValue() {
		
	}

	public c_CRazogrevValue m_new(int t_value) {
		this.m_value = t_value;
		return this;
	}

	public c_CRazogrevValue m_new2() {
		return this;
	}
}
