/*
 * Base of the resource kinds: each subclass's p_Load fills m_data from m_FileName and sets
 * m_Loaded, and p_NotFound decides between stopping the program and accepting a missing optional
 * file.
 */
package com.cylenor.catchupch;

/**
 * One resource of res.xml: c_CResManager registers it under a lower-cased name and scope, loads it
 * with p_Load when its scope loads, and hands out m_data. The kinds are c_TResImage,
 * c_CResAnimImage, c_TResSound, c_TResImageFont and c_TResEffect.
 */
abstract class c_TRes {
	String m_FileName="";
	String m_name="";
	String m_Scope="";
	/**
	 * The loaded object (c_Image, c_Sound, c_BitmapFont or c_CEffect); null until loaded, and
	 * still null after a missing optional file.
	 */
	Object m_data=null;
	int m_MidHandle=0;
	int m_HandleX=0;
	int m_HandleY=0;
	int m_Optional=0;
	/**
	 * Set once p_Load has run, so a missing optional file is not tried again on every loading
	 * step.
	 */
	int m_Loaded=0;
	public c_TRes m_new(){
		return this;
	}
	public abstract int p_Load();
	public int p_IsLoaded(){
		// Either flag counts, so a missing optional resource still reads as loaded even though
		// m_data stays null.
		if(this.m_data!=null || this.m_Loaded!=0){
			return 1;
		}
		return 0;
	}
	/**
	 * A missing file stops the program with "<file> not found", unless the resource is optional;
	 * then its data stays null.
	 */
	public int p_NotFound(String t_file){
		this.m_Loaded=1;
		if(this.m_Optional==0){
			bb_std_lang.error(t_file+" not found");
		}
		return 0;
	}
}
