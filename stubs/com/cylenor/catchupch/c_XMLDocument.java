// Stand-in for diddy's XMLDocument (diddy.xml): a parsed file, wrapping a JDK DOM document.
package com.cylenor.catchupch;

class c_XMLDocument {
	c_XMLElement m_root;

	public c_XMLDocument m_new(org.w3c.dom.Document t_dom) {
		m_root = new c_XMLElement().m_new(t_dom.getDocumentElement());
		return this;
	}

	// The document element.
	public c_XMLElement p_Root() {
		return m_root;
	}
}
