package com.cylenor.catchupch;

class Game extends Widget
{
	LevelInfo levelInfo;
	int gamePaused;
	int pauseStartTime;
	Gryph gryph;
	NoteLineWidget noteLineWidget;
	PointsWindow pointsWindow;
	HintWindow hintWindow;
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
		pauseStartTime = FrameworkGlobals.gameTime;
		gryph.pause();
		return 0;
	}

	public int resumeGame()
	{
		gamePaused = 0;
		// Rewinding to the pause moment discards the time spent paused, so item timing continues
		// where it stopped.
		FrameworkGlobals.gameTime = pauseStartTime;
		gryph.resume();
		return 0;
	}

	@Override
	public Game init()
	{
		super.init();
		// The last Game initialised becomes the shared model that FloatPoints and GameOver reach.
		model = this;
		return this;
	}

	@Override
	public int setHided(int state)
	{
		// State 1 means hidden: the ad and menu song return. State 0 is play.
		if (state == 1)
		{
			AppClass.gadmob.ShowAdView(1, 2);
			AppClass.showAdmob = 1;
			MainMenu.resumeBackSong();
		}
		else
		{
			AppClass.gadmob.HideAdView();
			AppClass.showAdmob = 0;
			MainMenu.pauseBackSong();
		}
		// The child widgets exist only after addedToManager, so this must not run before the game
		// is added.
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
		if (InputGlobals.keyHit(77) != 0 || InputGlobals.keyHit(27) != 0)
		{
			InGameMenu.showInGameMenu();
		}
		return 0;
	}

	@Override
	public int addedToManager()
	{
		gryph = new Gryph().init();
		gryph.resize(0, 0, StdGlobals.virtualDeviceWidth, StdGlobals.virtualDeviceHeight);
		WidgetManager.addWidget(gryph);
		noteLineWidget = new NoteLineWidget().init();
		noteLineWidget.resize(209, 142, 222, 36);
		WidgetManager.addWidget(noteLineWidget);
		pointsWindow = new PointsWindow().init();
		pointsWindow.resize(450, 20, 200, 40);
		WidgetManager.addWidget(pointsWindow);
		hintWindow = new HintWindow().init();
		hintWindow.resize(129, 0, 371, 58);
		WidgetManager.addWidget(hintWindow);
		return 0;
	}

	public int goldRush()
	{
		return (gryph.razogrev >= gryph.goldRushStart ? 1 : 0);
	}

	/**
	 * The checks run in order, so reaching razogrev4 gives 4 even when razogrev3 was also passed.
	 */
	public int getPointsMult()
	{
		int mult = 1;
		if (gryph.razogrev >= gryph.razogrev3)
			mult = 2;
		if (gryph.razogrev >= gryph.razogrev4)
			mult = 4;
		return mult;
	}

	public int levelComplete()
	{
		gryph.levelComplete();
		// Stars 2 and 3 depend on points only. With complexity 1 and 40 notes, 2 stars need more
		// than 8000 points and 3 stars need more than 16000. If no threshold is met, starsForLevel
		// is left unchanged.
		if (Gryph.levelStat.accuracy > 50)
			Gryph.levelStat.starsForLevel = 1;
		if (points > Gryph.levelStat.notesCount * ((levelInfo.complexity + 1) * 100))
			Gryph.levelStat.starsForLevel = 2;
		if (points > Gryph.levelStat.notesCount * ((levelInfo.complexity + 1) * 200))
			Gryph.levelStat.starsForLevel = 3;
		UserOptions.currentUser.gameData.setLevelStars(levelInfo.id, Gryph.levelStat.starsForLevel);
		// Unlocks the next level, capped at maxLevel.
		if (levelInfo.id >= UserOptions.currentUser.gameData.currentLevel)
			UserOptions.currentUser.gameData.currentLevel = levelInfo.id + 1;
		if (UserOptions.currentUser.gameData.currentLevel > StoryMenu.maxLevel)
			UserOptions.currentUser.gameData.currentLevel = StoryMenu.maxLevel;
		if (UserOptions.currentUser.gameData.setHiScore(levelInfo.id, points) != 0)
			Gryph.levelStat.isHiScore = 1;
		UserOptions.saveUserList();
		// Paused before the dialogs open, so the level stays frozen behind them.
		pauseGame();
		int finalLevel = 0;
		if (levelInfo.id == StoryMenu.maxLevel)
			finalLevel = 1;
		switch (levelInfo.id)
		{
			case 4:
			case 14:
			case 24:
				NagScreen.open();
				break;
			case 9:
			case 19:
			case 29:
				PRDialog.open(1, null);
				break;
			case 8:
			case 18:
			case 28:
				PRDialog.open(1, null);
				break;
			// These levels show the dialog only until rate has been pressed.
			case 3:
			case 6:
			case 13:
			case 16:
			case 23:
			case 26:
				if (PRDialog.ratePressed == 0)
					PRDialog.open(1, null);
				break;
		}
		LevelCompleteClass.showLevelComplete(Gryph.levelStat, finalLevel);
		return 0;
	}

	/**
	 * stayingame 0 also hides the game, bringing back the ad and menu song. 1 keeps it visible for
	 * the next level.
	 */
	public int stopGame(int stayingame)
	{
		noteLineWidget.stopGame2();
		gryph.stopGame2();
		FloatPoints.removeAll();
		PrizeWidget.removeAll();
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
		String levelSkin = levelInfo.skin;
		String skin = "skin1";
		if (skin.compareTo("") == 0)
			StdLang.error("Skin is not set for the this level: " + String.valueOf(levelInfo.id));
		// Skin resources are reloaded only when the skin differs from the last one loaded.
		if (lastLoadedSkin.compareTo(skin) != 0)
		{
			gryph.loadGlazPos(skin);
			ResManager.resetLoadingPanel();
			ResManager.loadingPanelAddScope(skin);
			ResManager.loadingMax *= 4;
			ResManager.loadScope(skin);
			ResManager.doLoading(1);
			ResHelper.resExtractSkin1Scope();
			lastLoadedSkin = skin;
		}
		Item.gSpeedCoef = levelInfo.speed;
		// The game must be shown before prizes and the song load.
		setHided(0);
		PrizesControl.createPrizes();
		hintWindow.reset();
		load(replay);
		pointsWindow.points = 0.0f;
		points = 0;
		gamePaused = 0;
		return 0;
	}

	public int startNextLevel()
	{
		stopGame(1);
		levelInfo = StoryMenu.getLevelById(levelInfo.id + 1);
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
		GameApp.mainMenu.show();
		return 0;
	}
	static Game model;
	static String lastLoadedSkin;
}
