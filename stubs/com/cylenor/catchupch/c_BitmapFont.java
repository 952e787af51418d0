// Stand-in for fontmachine's BitmapFont: a monospace font whose metrics come from its font file
// (read through App.loadString; a missing or empty file gives null) and whose DrawText is recorded
// through Host.draw.
//
// Font file format: text lines "key=value"; height=<int> is the font height and width=<int> the
// advance of every character. Text width = length * width. Other lines are ignored.
package com.cylenor.catchupch;

class c_BitmapFont implements Font {
	int m_height;
	int m_width;

	public c_BitmapFont m_new2(String t_fontDescriptionFilePath) {
		String t_text = App.loadString(t_fontDescriptionFilePath);
		if (t_text == null || t_text.length() == 0) {
			bb_std_lang.print("FONT " + t_fontDescriptionFilePath + " WAS NOT FOUND!!!");
			return null;
		}
		for (String t_line : t_text.split("\r\n|\r|\n")) {
			int t_eq = t_line.indexOf('=');
			if (t_eq < 0) {
				continue;
			}
			String t_key = t_line.substring(0, t_eq).trim();
			String t_value = t_line.substring(t_eq + 1);
			if (t_key.equals("height")) {
				m_height = c_XMLElement.m_ParseInt(t_value);
			} else if (t_key.equals("width")) {
				m_width = c_XMLElement.m_ParseInt(t_value);
			}
		}
		return this;
	}

	public int p_GetTxtWidth(String t_text) {
		return t_text.length() * m_width;
	}

	public int p_GetFontHeight() {
		return m_height;
	}

	// Records `text "<string>" <x> <y>`, the position taken through the current graphics matrix.
	// A '"' or '\' inside the string is written with a backslash before it.
	public int p_DrawText(String t_text, float t_x, float t_y) {
		float[] t_m = bb_graphics.g_GetMatrix();
		float t_dx = t_m[0] * t_x + t_m[2] * t_y + t_m[4];
		float t_dy = t_m[1] * t_x + t_m[3] * t_y + t_m[5];
		String t_quoted = t_text.replace("\\", "\\\\").replace("\"", "\\\"");
		Host.draw("text \"" + t_quoted + "\" " + m_Num(t_dx) + " " + m_Num(t_dy));
		return 0;
	}

	// Whole numbers without decimals, others with at most two.
	static String m_Num(float t_v) {
		if (t_v == Math.rint(t_v) && Math.abs(t_v) < 1e9f) {
			return String.valueOf((long) t_v);
		}
		String t_s = String.format(java.util.Locale.ROOT, "%.2f", t_v);
		while (t_s.endsWith("0")) {
			t_s = t_s.substring(0, t_s.length() - 1);
		}
		if (t_s.endsWith(".")) {
			t_s = t_s.substring(0, t_s.length() - 1);
		}
		return t_s;
	}
}
