/*
 * Holds the list of prizes still to be awarded and routes game events to them. m_CreatePrizes must
 * run first to fill m_Prizes and reset m_Collected. m_SendEvent then lowercases each event and
 * offers it to every remaining prize. A prize that accepts is recorded in the current user's prize
 * labels the first time, shown as a badge with a sound, and noted in m_Collected. It is then
 * removed from m_Prizes.
 */
package com.cylenor.catchupch;

class c_CPrizesControl extends Widget
{
	public static int m_SendEvent(final String t_pEvent){
		PrizeEnumerator t_=c_CPrizesControl.m_Prizes.objectEnumerator();
		while(t_.hasNext()){
			c_CPrize t_Prize=t_.nextObject();
			// Events are lowercased before matching, so subclasses compare against lowercase
			// strings such as "x4".
			if(t_Prize.p_Event(t_pEvent.toLowerCase())!=0){
				StringList t_UserPrizes=UserOptions.currentUser.m_GameData.prizes;
				// The label is stored as a string, and a label the user already owns skips the
				// badge and sound. For example, earning 212 twice shows the badge only once across
				// sessions.
				if(!t_UserPrizes.contains(String.valueOf(t_Prize.m_Label))){
					t_UserPrizes.addLast(String.valueOf(t_Prize.m_Label));
					c_CPrizeWidget.m_Create(new Vector().init(150.0f,c_CPrizeWidget.m_GetActivePrizesHeight()),t_Prize.m_image,3000);
					StdGlobals.soundPlay(bb_ResHelper.g_SOUND_RESULT_ACHIVEMENT);
					// m_Collected keeps at most the first 5 prizes awarded since the last
					// m_CreatePrizes.
					if(c_CPrizesControl.m_Collected.count()<5){
						c_CPrizesControl.m_Collected.addLast(t_Prize);
					}
				}
				// The prize is removed whether or not it was new, so each prize reacts at most
				// once until m_CreatePrizes refills the list.
				c_CPrizesControl.m_Prizes.remove(t_Prize);
			}
		}
		return 0;
	}
	/**
	 * Clears both lists and adds 18 prize instances in a fixed order. That order sets which prize
	 * handles an event first and so which badge takes the higher slot.
	 */
	public static int m_CreatePrizes(){
		c_CPrizesControl.m_Collected.clear();
		c_CPrizesControl.m_Prizes.clear();
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_10STARS().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_20STARS().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_10LINES().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_20LINES().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_10MELODY().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_20MELODY().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_30MELODY().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_25SERIES().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_50SERIES().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_75SERIES().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_100SERIES().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_X2().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_X4().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_ALLNOTES().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_NOTES().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_LINES().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_MELODY().m_new());
		c_CPrizesControl.m_Prizes.addLast(new c_CPRIZE_LONG().m_new());
		return 0;
	}
	static PrizeList m_Collected;
	static PrizeList m_Prizes;
}
