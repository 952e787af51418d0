package com.cylenor.catchupch;

class CDialogHelper {
	static XMLElement xmlElement = null;

	public static XMLElement xml() {
		// gui.xml is parsed once on first use, and its root is reused afterwards.
		if(xmlElement == null) {
			XMLDocument xml = new XMLParser().init().parseFile("gui.xml");
			xmlElement = xml.root();
		}

		return xmlElement;
	}
}
