/*
 * Runs one level of play as a widget that owns the gryph, note-line, points and hint widgets,
 * which it creates when it is added to the manager. The static model points at the last
 * initialised instance, which FloatPoints and GameOver reach for points and stopGame. startLevel
 * loads the skin if needed and resets counters, and levelComplete grades and saves the result.
 * stopGame, replayGame, startNextLevel and exitToMainMenu clear in-play labels and prizes before
 * moving on.
 */
package com.cylenor.catchupch;

class Game extends Widget
{
	LevelInfo levelInfo;
	int gamePaused;
	int pauseStartTime;
	Gryph gryph;
	c_CNoteLineWidget noteLineWidget;
	c_CPointsWindow pointsWindow;
	c_CHintWindow hintWindow;
	int points;

	public Game()
	{
		levelInfo = null;
		gamePaused = 0;
		pauseStartTime = 0;
		gryph = null;
		noteLineWidget = null;
		pointsWindow = null;
		hintWindow = null;
		points = 0;
	}

	public int pauseGame()
	{
		gamePaused = 1;
		pauseStartTime = bb_Framework.g_GameTime;
		gryph.pause();
		return 0;
	}

	public int resumeGame()
	{
		gamePaused = 0;
		// Game time is rewound to the moment of pausing, so time that passed while paused never
		// counts in game time.
		bb_Framework.g_GameTime = pauseStartTime;
		gryph.resume();
		return 0;
	}

	@Override
	public Game init()
	{
		super.init();
		model = this;
		return this;
	}

	@Override
	public int setHided(int state)
	{
		// State 1 means hidden: the ad banner is shown and the menu song resumes. State 0 shows
		// the game, hides the ad and pauses that song. The child widgets are hidden or shown along
		// with the game.
		if (state == 1)
		{
			bb_AppClass.g_gadmob.ShowAdView(1, 2);
			bb_AppClass.g_ShowAdmob = 1;
			c_CMainMenu.m_ResumeBackSong();
		}
		else
		{
			bb_AppClass.g_gadmob.HideAdView();
			bb_AppClass.g_ShowAdmob = 0;
			c_CMainMenu.m_PauseBackSong();
		}
		noteLineWidget.setHided(state);
		gryph.setHided(state);
		pointsWindow.setHided(state);
		hintWindow.setHided(state);
		super.setHided(state);
		return 0;
	}

	@Override
	public int update(float dt)
	{
		// Either of two key codes opens the in-game menu; the game does no other per-frame work
		// here.
		if (bb_input.g_KeyHit(77) != 0 || bb_input.g_KeyHit(27) != 0)
		{
			bb_InGameMenu.g_ShowInGameMenu();
		}
		return 0;
	}

	@Override
	public int addedToManager()
	{
		// Child widgets are built here, not in init, so they exist only once the game is in the
		// manager; the gryph covers the whole virtual screen.
		gryph = new Gryph().init();
		gryph.resize(0, 0, StdGlobals.virtualDeviceWidth, StdGlobals.virtualDeviceHeight);
		WidgetManager.addWidget(gryph);
		noteLineWidget = new c_CNoteLineWidget().init();
		noteLineWidget.resize(209, 142, 222, 36);
		WidgetManager.addWidget(noteLineWidget);
		pointsWindow = new c_CPointsWindow().init();
		pointsWindow.resize(450, 20, 200, 40);
		WidgetManager.addWidget(pointsWindow);
		hintWindow = new c_CHintWindow().init();
		hintWindow.resize(129, 0, 371, 58);
		WidgetManager.addWidget(hintWindow);
		return 0;
	}

	public int goldRush()
	{
		return (gryph.razogrev >= gryph.goldRushStart ? 1 : 0);
	}

	public int getPointsMult()
	{
		int mult = 1;
		// The checks run in rising order so the later one wins: reaching razogrev4 gives 4,
		// razogrev3 alone gives 2, and otherwise the result is 1.
		if (gryph.razogrev >= gryph.razogrev3)
			mult = 2;
		if (gryph.razogrev >= gryph.razogrev4)
			mult = 4;
		return mult;
	}

	public int levelComplete()
	{
		gryph.levelComplete();
		// Later checks overwrite earlier ones. Example: 100 notes at complexity 1 need over 20000
		// points for two stars and over 40000 for three, while accuracy above 50 alone gives one.
		if (Gryph.levelStat.accuracy > 50)
			Gryph.levelStat.starsForLevel = 1;
		if (points > Gryph.levelStat.notesCount * ((levelInfo.complexity + 1) * 100))
			Gryph.levelStat.starsForLevel = 2;
		if (points > Gryph.levelStat.notesCount * ((levelInfo.complexity + 1) * 200))
			Gryph.levelStat.starsForLevel = 3;
		UserOptions.currentUser.m_GameData.setLevelStars(levelInfo.id, Gryph.levelStat.starsForLevel);
		// Completing the furthest level unlocks the next one, clamped to the last story level.
		if (levelInfo.id >= UserOptions.currentUser.m_GameData.currentLevel)
			UserOptions.currentUser.m_GameData.currentLevel = levelInfo.id + 1;
		if (UserOptions.currentUser.m_GameData.currentLevel > c_CStoryMenu.m_MaxLevel)
			UserOptions.currentUser.m_GameData.currentLevel = c_CStoryMenu.m_MaxLevel;
		if (UserOptions.currentUser.m_GameData.setHiScore(levelInfo.id, points) != 0)
			Gryph.levelStat.isHiScore = 1;
		UserOptions.saveUserList();
		pauseGame();
		int finalLevel = 0;
		if (levelInfo.id == c_CStoryMenu.m_MaxLevel)
			finalLevel = 1;
		// Some level ids open a nag screen or a rating dialog before the level-complete screen;
		// the last group asks only while rating has not been pressed.
		switch (levelInfo.id)
		{
			case 4:
			case 14:
			case 24:
				c_CNagScreen.m_Open();
				break;
			case 9:
			case 19:
			case 29:
				c_CPRDialog.m_Open(1, null);
				break;
			case 8:
			case 18:
			case 28:
				c_CPRDialog.m_Open(1, null);
				break;
			case 3:
			case 6:
			case 13:
			case 16:
			case 23:
			case 26:
				if (c_CPRDialog.m_RatePressed == 0)
					c_CPRDialog.m_Open(1, null);
				break;
		}
		bb_LevelCompleteClass.g_ShowLevelComplete(Gryph.levelStat, finalLevel);
		return 0;
	}

	public int stopGame(int stayingame)
	{
		noteLineWidget.p_StopGame2();
		gryph.stopGame();
		FloatPoints.removeAll();
		c_CPrizeWidget.m_RemoveAll();
		// stayingame 1 keeps the game visible, as startNextLevel needs; 0 hides it and brings back
		// the menu ad and song.
		if (stayingame == 0)
			setHided(1);
		return 0;
	}

	public int load(int replay)
	{
		gryph.load(levelInfo.song, levelInfo.complexity, replay);
		return 0;
	}

	public int startLevel(int replay)
	{
		String skin = "skin1";
		if (skin.compareTo("") == 0)
			bb_std_lang.error("Skin is not set for the this level: " + String.valueOf(levelInfo.id));
		// Skin resources load only when the skin differs from the one loaded last, so replays skip
		// the loading step.
		if (lastLoadedSkin.compareTo(skin) != 0)
		{
			gryph.loadGlazPos(skin);
			c_CResManager.m_ResetLoadingPanel();
			c_CResManager.m_LoadingPanelAddScope(skin);
			c_CResManager.m_LoadingMax *= 4;
			c_CResManager.m_LoadScope(skin);
			c_CResManager.m_DoLoading(1);
			bb_ResHelper.g_ResExtractSkin1Scope();
			lastLoadedSkin = skin;
		}
		c_CItem.m_gSpeedCoef = levelInfo.speed;
		setHided(0);
		c_CPrizesControl.m_CreatePrizes();
		hintWindow.p_Reset();
		load(replay);
		// Score fields are reset after load, so a new level or a replay starts from zero.
		pointsWindow.m_Points = 0.0f;
		points = 0;
		gamePaused = 0;
		return 0;
	}

	public int startNextLevel()
	{
		stopGame(1);
		levelInfo = c_CStoryMenu.m_GetLevelById(levelInfo.id + 1);
		startLevel(0);
		return 0;
	}

	public int replayGame()
	{
		stopGame(0);
		startLevel(1);
		return 0;
	}

	public int exitToMainMenu()
	{
		stopGame(0);
		c_CApp.m_MainMenu.p_Show();
		return 0;
	}
	static Game model;
	static String lastLoadedSkin;
}
