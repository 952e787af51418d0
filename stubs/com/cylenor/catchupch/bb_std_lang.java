// Stand-in for monkey.lang (Monkey X runtime): print, error, string slicing/replacing, string
// arrays and the degree/radian constants the translator inlines.
package com.cylenor.catchupch;

class bb_std_lang {
	static final float D2R = 0.017453292519943295f;
	static final float R2D = 57.29577951308232f;

	static public int print(String t_str) {
		System.out.println(t_str);
		return 0;
	}

	// Monkey's Error: stops the program with the message.
	static public int error(String t_err) {
		throw new RuntimeException(t_err);
	}

	// Monkey string slice [from,term): negative indexes count from the end, both are clamped to
	// the string, and an empty or reversed range gives "".
	static public String slice(String t_str, int t_from, int t_term) {
		int t_len = t_str.length();
		if (t_from < 0) {
			t_from += t_len;
			if (t_from < 0) {
				t_from = 0;
			}
		} else if (t_from > t_len) {
			t_from = t_len;
		}
		if (t_term < 0) {
			t_term += t_len;
			if (t_term < 0) {
				t_term = 0;
			}
		} else if (t_term > t_len) {
			t_term = t_len;
		}
		if (t_term <= t_from) {
			return "";
		}
		return t_str.substring(t_from, t_term);
	}

	// Monkey String.Replace: every occurrence, left to right; an empty search string changes nothing.
	static public String replace(String t_str, String t_find, String t_rep) {
		if (t_find.length() == 0) {
			return t_str;
		}
		return t_str.replace(t_find, t_rep);
	}

	// A new String[] whose elements are "" (Monkey strings are never null).
	static public String[] stringArray(int t_n) {
		String[] t_arr = new String[t_n];
		java.util.Arrays.fill(t_arr, "");
		return t_arr;
	}
}
