package com.cylenor.catchupch;

class c_CPrizesControl extends c_CWidget
{
	/**
	 * Events are lowercased before matching. A prize that fires is removed from m_Prizes even if
	 * the user already owns it, so each prize fires at most once per m_CreatePrizes.
	 */
	public static int m_SendEvent(final String t_pEvent){
		c_Enumerator9 t_=c_CPrizesControl.m_Prizes.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CPrize t_Prize=t_.p_NextObject();
			if(t_Prize.p_Event(t_pEvent.toLowerCase())!=0){
				c_StringList t_UserPrizes=c_CUserOptions.m_CurrentUser.m_GameData.m_Prizes;
				// Labels are stored as strings. An already-owned label gets no widget, no sound
				// and no collection entry.
				if(!t_UserPrizes.p_Contains2(String.valueOf(t_Prize.m_Label))){
					t_UserPrizes.p_AddLast3(String.valueOf(t_Prize.m_Label));
					// The widget appears at x 150 in the first free slot and is removed after 3000
					// ms.
					c_CPrizeWidget.m_Create(new c_CVector().m_new(150.0f,(float)c_CPrizeWidget.m_GetActivePrizesHeight()),t_Prize.m_image,3000);
					bb_std.g_SoundPlay(bb_ResHelper.g_SOUND_RESULT_ACHIVEMENT);
					// m_Collected holds at most the first five prizes earned since m_CreatePrizes.
					if(c_CPrizesControl.m_Collected.p_Count()<5){
						c_CPrizesControl.m_Collected.p_AddLast12(t_Prize);
					}
				}
				c_CPrizesControl.m_Prizes.p_Remove7(t_Prize);
			}
		}
		return 0;
	}
	/**
	 * This clears both lists and rebuilds the full prize set. It must run before events are sent,
	 * or m_Prizes has nothing to match.
	 */
	public static int m_CreatePrizes(){
		c_CPrizesControl.m_Collected.p_Clear();
		c_CPrizesControl.m_Prizes.p_Clear();
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_10STARS().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_20STARS().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_10LINES().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_20LINES().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_10MELODY().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_20MELODY().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_30MELODY().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_25SERIES().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_50SERIES().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_75SERIES().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_100SERIES().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_X2().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_X4().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_ALLNOTES().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_NOTES().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_LINES().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_MELODY().m_new());
		c_CPrizesControl.m_Prizes.p_AddLast12(new c_CPRIZE_LONG().m_new());
		return 0;
	}
	static c_List11 m_Collected;
	static c_List11 m_Prizes;
}
