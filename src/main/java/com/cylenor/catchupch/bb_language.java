/*
 * Loads the UI text table from lang.txt into g_LangText, which must already hold g_LanguageMax
 * entries before g_LanguageInit runs.
 */
package com.cylenor.catchupch;

/**
 * The UI strings: g_LangText holds g_LanguageMax strings, indexed by the text ids of gui.xml and
 * the code. g_LanguageInit fills it from data/lang.txt, one "<index>=<text>" per line.
 */
class bb_language{
	static String[] g_LangText;
	static int g_LanguageMax;
	
	/**
	 * Lines without "=", with an index that is not a number or lies outside 0..g_LanguageMax-1 are
	 * skipped; the text is everything after the first "=". Strings not in the file stay "".
	 */
	static public int g_LanguageInit(){
		String t_file=App.loadString("lang.txt");
		// A missing or empty file only prints a message; the table keeps whatever it held.
		if(t_file==null || t_file.length()==0){
			bb_std_lang.print("LANGUAGE FILE lang.txt WAS NOT FOUND");
			return 0;
		}
		// Splits on Windows, old Mac and Unix line ends alike.
		String[] t_lines=t_file.split("\r\n|\r|\n");
		for(int t_i=0;t_i<t_lines.length;t_i=t_i+1){
			String t_line=t_lines[t_i];
			int t_eq=t_line.indexOf('=');
			// Testing <=0 also drops lines that start with "=", which have no index.
			if(t_eq<=0){
				continue;
			}
			int t_index;
			try{
				t_index=Integer.parseInt(t_line.substring(0,t_eq).trim());
			}catch(NumberFormatException t_e){
				continue;
			}
			if(t_index<0 || t_index>=g_LanguageMax){
				continue;
			}
			// For the line "7= Start" the text stored at 7 is " Start": the index is trimmed but
			// the text keeps its spaces, and a later line with the same index overwrites an
			// earlier one.
			g_LangText[t_index]=t_line.substring(t_eq+1);
		}
		return 0;
	}
}
