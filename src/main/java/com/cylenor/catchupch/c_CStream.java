/*
 * Holds serialized data as a string in which each char is one byte, read through the cursor m_pos;
 * writes append to the string and leave the cursor alone. Ints are four big-endian chars, and
 * strings are an int length followed by one byte per char, so p_WriteString output reads back with
 * p_ReadString. With m_HexEncoded set, p_ReadByte consumes two hex chars per byte, and p_Pos and
 * p_Seek convert between byte and char positions.
 */
package com.cylenor.catchupch;

class c_CStream
{
	String m_data;
	int m_pos;
	int m_HexEncoded;
	public
	c_CStream(){
		m_data = "";
		m_pos = 0;
		m_HexEncoded = 0;
	}
	public
	c_CStream m_new(){
		return this;
	}
	public static c_CStream m_ReadFile(String p_filename){
		c_CStream t_file = (new c_CStream()).m_new();
		t_file.m_data = App.loadString(p_filename);
		t_file.m_pos = 0;
		return t_file;
	}
	public int p_Eof(){
		if(m_pos>=m_data.length()){
			return 1;
		}
		return 0;
	}
	public int p_ReadByteHexEncoded(){
		m_pos += 2;
		return StdGlobals.hexToDecimal(StdGlobals.chr(m_data.charAt(m_pos-2))+StdGlobals.chr(m_data.charAt(m_pos-1)));
	}
	public int p_ReadByte(){
		if(m_HexEncoded!=0){
			return p_ReadByteHexEncoded();
		}else{
			m_pos += 1;
			return m_data.charAt(m_pos-1);
		}
	}
	public int p_stringToInt(String p_val){
		int t_val = 0;
		// Big-endian: chars 0, 0, 1, 2 give 258.
		t_val = t_val|p_val.charAt(0)<<24;
		t_val = t_val|p_val.charAt(1)<<16;
		t_val = t_val|p_val.charAt(2)<<8;
		t_val = t_val|p_val.charAt(3);
		return t_val;
	}
	public int p_ReadInt(){
		m_pos += 4;
		// The cursor moves forward even when fewer than four chars remain, in which case -1 is
		// returned.
		if(m_pos>m_data.length()){
			return -1;
		}
		return p_stringToInt(bb_std_lang.slice(m_data,m_pos-4,m_pos));
	}
	public String p_ReadString(){
		int t_count = p_ReadInt();
		String t_val = "";
		int t_i = 0;
		// A negative count, such as -1 at the end of the data, yields an empty string.
		while(t_i<=t_count-1){
			t_val = t_val+StdGlobals.chr(p_ReadByte());
			t_i = t_i + 1;
		}
		return t_val;
	}
	public String p_intToString(int p_val){
		String t_stringVal = String.valueOf((char)(p_val>>24&255))+String.valueOf((char)(p_val>>16&255))+String.valueOf((char)(p_val>>8&255))+String.valueOf((char)(p_val&255));
		return t_stringVal;
	}
	public int p_WriteInt(int p_x){
		m_data = m_data+p_intToString(p_x);
		return 0;
	}
	public int p_WriteByte(int p_x){
		m_data = m_data+StdGlobals.chr(p_x);
		return 0;
	}
	public int p_WriteString(String p_str){
		p_WriteInt(p_str.length());
		int t_i = 0;
		while(t_i<=p_str.length()-1){
			p_WriteByte(p_str.charAt(t_i));
			t_i = t_i + 1;
		}
		return 0;
	}
	public int p_Pos(){
		if(m_HexEncoded!=0){
			return m_pos/2;
		}
		return m_pos;
	}
	public int p_Seek(int p_pos){
		if(m_HexEncoded!=0){
			m_pos = p_pos*2;
		}else{
			m_pos = p_pos;
		}
		return 0;
	}
}
