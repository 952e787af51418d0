/*
 * Reads and writes a user record in a fixed order: the name, then a byte that is 1 when this user
 * is UserOptions.currentUser, then a byte that is 2 when GameData follows. p_Load4 mirrors p_Save:
 * flag 1 makes the reader the current user, and flag 2 replaces m_GameData; otherwise the existing
 * m_GameData is kept.
 */
package com.cylenor.catchupch;

class c_CUser
{
	GameData m_GameData;
	int m_id;
	String m_name;
	public
	c_CUser(){
		m_GameData = null;
		m_id = 0;
		m_name = "";
	}
	public
	c_CUser m_new(){
		m_GameData = (new GameData()).init();
		return this;
	}
	public int p_Load4(c_CStream p_file){
		m_name = bb_Midi.g_ReadString(p_file);
		int t_CurrentUser = bb_Midi.g_ReadByte(p_file);
		if(t_CurrentUser==1){
			UserOptions.currentUser = this;
		}
		int t_LoadData = bb_Midi.g_ReadByte(p_file);
		if(t_LoadData==2){
			m_GameData = (new GameData()).init();
			m_GameData.load(p_file);
		}
		return 0;
	}
	public int p_Save(c_CStream p_file){
		bb_Midi.g_WriteString(p_file,m_name);
		int t_CurrentUser = 0;
		if(UserOptions.currentUser==this){
			t_CurrentUser = 1;
		}
		bb_Midi.g_WriteByte(p_file,t_CurrentUser);
		int t_UserData = 0;
		if(m_GameData!=null){
			t_UserData = 2;
			bb_Midi.g_WriteByte(p_file,t_UserData);
			m_GameData.save(p_file);
		}else{
			bb_Midi.g_WriteByte(p_file,t_UserData);
		}
		return 0;
	}
}
