// Stand-in for diddy's XMLParser (diddy.xml): reads the file through App.loadString (data/ folder)
// and hands the text on to the JDK's DOM parser (javax.xml.parsers).
package com.cylenor.catchupch;

class c_XMLParser {
	public c_XMLParser m_new() {
		return this;
	}

	// Throws when the file is missing or empty, or is not well-formed XML.
	public c_XMLDocument p_ParseFile(String t_path) {
		String t_text = App.loadString(t_path);
		if (t_text == null || t_text.length() == 0) {
			throw new RuntimeException("XML file not found or empty: " + t_path);
		}
		try {
			javax.xml.parsers.DocumentBuilderFactory t_factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			t_factory.setNamespaceAware(false);
			t_factory.setValidating(false);
			t_factory.setExpandEntityReferences(true);
			t_factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			t_factory.setXIncludeAware(false);
			javax.xml.parsers.DocumentBuilder t_builder = t_factory.newDocumentBuilder();
			org.w3c.dom.Document t_dom = t_builder.parse(new org.xml.sax.InputSource(new java.io.StringReader(t_text)));
			return new c_XMLDocument().m_new(t_dom);
		} catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException | java.io.IOException t_e) {
			throw new RuntimeException("XML file " + t_path + " could not be parsed: " + t_e.getMessage(), t_e);
		}
	}
}
