package com.cylenor.catchupch;

class bb_LevelCompleteClass{
	static public LevelComplete g_ShowLevelComplete(LevelStat t_LevelStat,int t_FinalLevel){
		LevelComplete t_m=new LevelComplete().m_new();
		bb_AppClass.g_gadmob.ShowAdView(2,4);
		bb_AppClass.g_ShowAdmob=1;
		// The dialog is laid out before the stat values are set, and UpdateLabels runs only after
		// all of them.
		bb_DialogHelper.g_AddDialog(t_m);
		t_m.m_FinalLevel=t_FinalLevel;
		t_m.m_IsHiScore=t_LevelStat.m_IsHiScore;
		t_m.m_Notes=LinearValue.create(0.0f,(float)t_LevelStat.m_Notes,600.0f);
		t_m.m_Frets=LinearValue.create(0.0f,(float)t_LevelStat.m_Frets,600.0f);
		t_m.m_Stars=LinearValue.create(0.0f,(float)t_LevelStat.m_Stars,600.0f);
		t_m.m_Melodies=LinearValue.create(0.0f,(float)t_LevelStat.m_Melodies,600.0f);
		// Accuracy is clamped to 0..100 in the caller's stat object too, so 130 becomes 100 there
		// as well.
		if(t_LevelStat.m_Accuracy<0){
			t_LevelStat.m_Accuracy=0;
		}
		if(t_LevelStat.m_Accuracy>100){
			t_LevelStat.m_Accuracy=100;
		}
		t_m.m_Accuracy=LinearValue.create(0.0f,(float)t_LevelStat.m_Accuracy,600.0f);
		t_m.m_TotalScore=LinearValue.create(0.0f,(float)t_LevelStat.m_Notes,600.0f);
		// Stars for the level use 800 as the third argument, while the other values use 600.
		t_m.m_StarsForLevel=LinearValue.create(0.0f,(float)t_LevelStat.m_StarsForLevel,800.0f);
		t_m.p_UpdateLabels();
		return t_m;
	}
}
