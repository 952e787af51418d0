// Stand-in for diddy's XMLElement (diddy.xml) with this game's typed attribute getters (int,
// float, vector "x,y", colour "r,g,b"); wraps a JDK DOM element.
package com.cylenor.catchupch;

class c_XMLElement {
	org.w3c.dom.Element m_element;

	public c_XMLElement m_new(org.w3c.dom.Element t_element) {
		m_element = t_element;
		return this;
	}

	// Tag name as written in the file.
	public String p_Name() {
		return m_element.getTagName();
	}

	// Child elements in document order (text, comments and other nodes are skipped).
	public c_ArrayList p_Children() {
		return p_CollectChildren(null);
	}

	// Child elements whose tag name equals t_name exactly (case-sensitive), in document order.
	public c_ArrayList p_GetChildrenByName(String t_name) {
		return p_CollectChildren(t_name);
	}

	private c_ArrayList p_CollectChildren(String t_name) {
		c_ArrayList t_list = new c_ArrayList().m_new();
		for (org.w3c.dom.Node t_n = m_element.getFirstChild(); t_n != null; t_n = t_n.getNextSibling()) {
			if (t_n.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE) {
				continue;
			}
			org.w3c.dom.Element t_e = (org.w3c.dom.Element) t_n;
			if (t_name == null || t_e.getTagName().equals(t_name)) {
				t_list.p_Add(new c_XMLElement().m_new(t_e));
			}
		}
		return t_list;
	}

	// The attribute's value (entities already unescaped), or null when it is absent.
	private String p_Value(String t_name) {
		org.w3c.dom.Attr t_attr = m_element.getAttributeNode(t_name);
		return t_attr == null ? null : t_attr.getValue();
	}

	// The default only when the attribute is absent; present but empty gives "".
	public String p_GetAttribute(String t_name, String t_default) {
		String t_v = p_Value(t_name);
		return t_v == null ? t_default : t_v;
	}

	public int p_GetAttribute3(String t_name, int t_default) {
		String t_v = p_Value(t_name);
		return t_v == null ? t_default : m_ParseInt(t_v);
	}

	public float p_GetAttribute4(String t_name, float t_default) {
		String t_v = p_Value(t_name);
		return t_v == null ? t_default : m_ParseFloat(t_v);
	}

	// "x,y" as a new Vector; the default object itself when absent. Missing parts are 0.
	public Vector p_GetAttribute2(String t_name, Vector t_default) {
		String t_v = p_Value(t_name);
		if (t_v == null) {
			return t_default;
		}
		String[] t_parts = t_v.split(",", -1);
		float t_x = m_ParseFloat(t_parts[0]);
		float t_y = t_parts.length > 1 ? m_ParseFloat(t_parts[1]) : 0.0f;
		return new Vector().init(t_x, t_y);
	}

	// "r,g,b" (0..255) as a new CColor; the default when absent. Missing parts are 0.
	public CColor p_GetAttributeColor(String t_name, CColor t_default) {
		String t_v = p_Value(t_name);
		if (t_v == null) {
			return t_default;
		}
		String[] t_parts = t_v.split(",", -1);
		int t_r = m_ParseInt(t_parts[0]);
		int t_g = t_parts.length > 1 ? m_ParseInt(t_parts[1]) : 0;
		int t_b = t_parts.length > 2 ? m_ParseInt(t_parts[2]) : 0;
		return new CColor().init2(t_r, t_g, t_b);
	}

	// Monkey-style Int(string): surrounding whitespace ignored, the leading integer is read
	// (optional sign, digits; "12.5" gives 12), anything unreadable gives 0.
	static int m_ParseInt(String t_s) {
		String t_trimmed = t_s.trim();
		int t_i = 0;
		boolean t_neg = false;
		if (t_i < t_trimmed.length() && (t_trimmed.charAt(t_i) == '-' || t_trimmed.charAt(t_i) == '+')) {
			t_neg = t_trimmed.charAt(t_i) == '-';
			t_i++;
		}
		long t_n = 0;
		int t_start = t_i;
		while (t_i < t_trimmed.length() && t_trimmed.charAt(t_i) >= '0' && t_trimmed.charAt(t_i) <= '9') {
			t_n = t_n * 10 + (t_trimmed.charAt(t_i) - '0');
			t_i++;
		}
		if (t_i == t_start) {
			return 0;
		}
		return (int) (t_neg ? -t_n : t_n);
	}

	// Monkey-style Float(string): surrounding whitespace ignored, anything unreadable gives 0.
	static float m_ParseFloat(String t_s) {
		String t_trimmed = t_s.trim();
		if (t_trimmed.length() == 0) {
			return 0.0f;
		}
		try {
			return Float.parseFloat(t_trimmed);
		} catch (NumberFormatException t_e) {
			return 0.0f;
		}
	}
}
