/*
 * Parses gui.xml on the first call only and returns the cached root element on every later call.
 */
package com.cylenor.catchupch;

class CDialogHelper {
	static c_XMLElement xmlElement = null;

	public static c_XMLElement xml() {
		if(xmlElement == null) {
			c_XMLDocument xml = new c_XMLParser().m_new().p_ParseFile("gui.xml");
			xmlElement = xml.p_Root();
		}

		return xmlElement;
	}
}
