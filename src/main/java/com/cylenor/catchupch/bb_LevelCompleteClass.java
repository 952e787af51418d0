/*
 * Opens the level-complete dialog and shows an ad view. It then fills the dialog with counters
 * that each run from zero to a LevelStat value, over 600 units or 800 for stars per level. The
 * dialog is added before these fields are set, and updateLabels runs last so the labels reflect
 * them.
 */
package com.cylenor.catchupch;

class bb_LevelCompleteClass{
	static public LevelComplete g_ShowLevelComplete(LevelStat t_LevelStat,int t_FinalLevel){
		LevelComplete t_m=new LevelComplete().init();
		bb_AppClass.g_gadmob.ShowAdView(2,4);
		bb_AppClass.g_ShowAdmob=1;
		bb_DialogHelper.g_AddDialog(t_m);
		t_m.finalLevel=t_FinalLevel;
		t_m.isHiScore=t_LevelStat.isHiScore;
		t_m.notes=LinearValue.create(0.0f,(float)t_LevelStat.notes,600.0f);
		t_m.frets=LinearValue.create(0.0f,(float)t_LevelStat.frets,600.0f);
		t_m.stars=LinearValue.create(0.0f,(float)t_LevelStat.stars,600.0f);
		t_m.melodies=LinearValue.create(0.0f,(float)t_LevelStat.melodies,600.0f);
		// Accuracy is clamped to 0..100 in the caller's LevelStat object itself; 130 becomes 100
		// and -5 becomes 0.
		if(t_LevelStat.accuracy<0){
			t_LevelStat.accuracy=0;
		}
		if(t_LevelStat.accuracy>100){
			t_LevelStat.accuracy=100;
		}
		t_m.accuracy=LinearValue.create(0.0f,(float)t_LevelStat.accuracy,600.0f);
		t_m.totalScore=LinearValue.create(0.0f,(float)t_LevelStat.notes,600.0f);
		t_m.starsForLevel=LinearValue.create(0.0f,(float)t_LevelStat.starsForLevel,800.0f);
		t_m.updateLabels();
		return t_m;
	}
}
