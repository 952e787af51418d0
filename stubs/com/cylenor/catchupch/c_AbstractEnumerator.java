// Stand-in for diddy's AbstractEnumerator (diddy.collections): forward walk over a c_ArrayList
// of c_XMLElement.
package com.cylenor.catchupch;

class c_AbstractEnumerator {
	c_ArrayList m_list;
	int m_index;

	public c_AbstractEnumerator m_new(c_ArrayList t_list) {
		m_list = t_list;
		m_index = 0;
		return this;
	}

	public boolean p_HasNext() {
		return m_index < m_list.m_items.size();
	}

	public c_XMLElement p_NextObject() {
		c_XMLElement t_e = m_list.m_items.get(m_index);
		m_index++;
		return t_e;
	}
}
