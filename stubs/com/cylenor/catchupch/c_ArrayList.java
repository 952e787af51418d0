// Stand-in for diddy's ArrayList (diddy.collections) as this game uses it: an ordered list of
// c_XMLElement, walked with c_AbstractEnumerator.
package com.cylenor.catchupch;

class c_ArrayList {
	java.util.ArrayList<c_XMLElement> m_items = new java.util.ArrayList<c_XMLElement>();

	public c_ArrayList m_new() {
		return this;
	}

	public int p_Add(c_XMLElement t_e) {
		m_items.add(t_e);
		return 0;
	}

	public c_AbstractEnumerator p_ObjectEnumerator() {
		return new c_AbstractEnumerator().m_new(this);
	}
}
