/*
 * Wraps a c_CStream in static calls that read and write ints, strings and bytes and that get or
 * seek the stream position. Every writer returns 0, and g_Log ignores its argument and returns 0.
 */
package com.cylenor.catchupch;

class bb_Midi{
	static public int g_ReadInt(c_CStream t_f){
		return t_f.p_ReadInt();
	}
	
	static public String g_ReadString(c_CStream t_f){
		return t_f.p_ReadString();
	}
	
	static public int g_ReadByte(c_CStream t_f){
		return t_f.p_ReadByte();
	}
	
	static public int g_WriteInt(c_CStream t_f,int t_x){
		t_f.p_WriteInt(t_x);
		return 0;
	}
	
	static public int g_WriteString(c_CStream t_f,String t_s){
		t_f.p_WriteString(t_s);
		return 0;
	}
	
	static public int g_WriteByte(c_CStream t_f,int t_x){
		t_f.p_WriteByte(t_x);
		return 0;
	}
	
	static public int g_Log(String t_s){
		return 0;
	}
	
	static public int g_StreamPos(c_CStream t_f){
		return t_f.p_Pos();
	}
	
	static public int g_SeekStream(c_CStream t_f,int t_pPos){
		return t_f.p_Seek(t_pPos);
	}
}
