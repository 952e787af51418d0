/*
 * Drives the story map screen: levels parsed from XML go into a static list, and the window
 * reaches them through static fields. Once the window joins the manager, a fixed grid of 31 level
 * points is laid out, and each update marks each point as locked or current from the user's saved
 * level. Showing or hiding the window pauses or resumes both emitter lists and the points
 * together. Levels start through p_StartLevel, either straight from the PLAY button or, when a
 * level ID is waiting, after draw has rendered one loading-screen frame.
 */
package com.cylenor.catchupch;

/**
 * Story map window. init loads the level list from levels.xml, and addedToManager builds the
 * map points, decorations and buttons.
 */
class c_CStoryMenu extends Window
{
	/**
	 * Static, so every instance shares it; each init call replaces it, dropping levels loaded
	 * earlier.
	 */
	static LevelInfoList m_LevelInfoList;
	static int m_MaxLevel;
	/**
	 * Points to the last instance whose init ran.
	 */
	static c_CStoryMenu m_Model;
	/**
	 * Static, so every instance appends to the same list; addedToManager adds 31 points, the same
	 * number as m_MaxLevel.
	 */
	static PointList m_Points;
	/**
	 * Grid origin and spacing for map points: the point at column c, row r sits at (18 + 84*c, 64
	 * + 72*r), e.g. column 3, row 2 gives (270, 208).
	 */
	int m_STORY_X_INIT;
	int m_STORY_X_STEP;
	int m_STORY_Y_INIT;
	int m_STORY_Y_STEP;
	VectorList m_WaterEffectCoords;
	VectorList m_Totems;
	c_Image[] m_TotemsImages;
	int m_Button_PLAY_ID;
	c_CButtonWidget m_BUTTON_PLAY;
	int m_Button_BACK_ID;
	c_CButtonWidget m_BUTTON_BACK;
	/**
	 * Nonzero once draw has shown the loading screen; the next draw call then starts the level
	 * held in m_LevelIDLoadWait.
	 */
	int m_LoadScreenDrawed;
	/**
	 * Level ID queued for a deferred start, where 0 means none; setHided clears it.
	 */
	int m_LevelIDLoadWait;
	EmitterList m_WaterEmitters;
	int m_NextWaterEffectTime;
	c_CStoryMenu()
	{
		super();
		m_STORY_X_INIT = 18;
		m_STORY_X_STEP = 84;
		m_STORY_Y_INIT = 64;
		m_STORY_Y_STEP = 72;
		m_WaterEffectCoords = (new VectorList()).init();
		m_Totems = null;
		// Ten slots so indices 1 to 9 match the image numbers; slot 0 stays null.
		m_TotemsImages = new c_Image[10];
		m_Button_PLAY_ID = 1;
		m_BUTTON_PLAY = null;
		m_Button_BACK_ID = 2;
		m_BUTTON_BACK = null;
		m_LoadScreenDrawed = 0;
		m_LevelIDLoadWait = 0;
		m_WaterEmitters = (new EmitterList()).init();
		m_NextWaterEffectTime = 0;
	}
	@Override
	public c_CStoryMenu init(){
	super.init();
	// Highest level number the PLAY button will start directly. dePress replaces any saved
	// current level above this value.
	c_CStoryMenu.m_MaxLevel = 31;
	id = "window_storymenu";
	modal = 0;
	c_CStoryMenu.m_LevelInfoList = (new LevelInfoList()).init();
	c_XMLDocument t_doc = new c_XMLParser().m_new().p_ParseFile("levels.xml");
	c_AbstractEnumerator t_nodeEnum = t_doc.p_Root().p_Children().p_ObjectEnumerator();
	while(t_nodeEnum.p_HasNext()){
		c_XMLElement t_node = t_nodeEnum.p_NextObject();
		// Element names match case-insensitively; other child elements are skipped.
		if(t_node.p_Name().toLowerCase().compareTo("level")==0){
			LevelInfo t_level = new LevelInfo().init();
			t_level.id = t_node.p_GetAttribute3("id",0);
			t_level.song = t_node.p_GetAttribute("song","");
			t_level.skin = t_node.p_GetAttribute("skin","");
			t_level.name = t_node.p_GetAttribute("name","");
			t_level.skin = "skin1";
			t_level.complexity = t_node.p_GetAttribute3("complexity",0);
			t_level.speed = t_node.p_GetAttribute4("speed",1.0f);
			// An explicit speed of 0 becomes 1.0, so a stored speed is never zero.
			if(t_level.speed==0.0f){
				t_level.speed = 1.0f;
			}
			c_CStoryMenu.m_LevelInfoList.addLast(t_level);
		}
	}
	emitters = (new EmitterList()).init();
	c_CStoryMenu.m_Model = this;
	return this;
	}
	@Override
	public int addedToManager(){
		c_CStatue t_statue1 = c_CStatue.m_Create("left");
		widgets.addLast(t_statue1);
		WidgetManager.addWidget(t_statue1);
		c_CStatue t_statue2 = c_CStatue.m_Create("right");
		widgets.addLast(t_statue2);
		WidgetManager.addWidget(t_statue2);
		// Appended row by row: row 0 uses columns 1-5, rows 1-3 use columns 0-6, and row 4 uses
		// columns 2-6, so 5+7+7+7+5 = 31 points in append order.
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*1,m_STORY_Y_INIT));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*2,m_STORY_Y_INIT));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*3,m_STORY_Y_INIT));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*4,m_STORY_Y_INIT));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*5,m_STORY_Y_INIT));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*0,m_STORY_Y_INIT+m_STORY_Y_STEP));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*1,m_STORY_Y_INIT+m_STORY_Y_STEP));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*2,m_STORY_Y_INIT+m_STORY_Y_STEP));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*3,m_STORY_Y_INIT+m_STORY_Y_STEP));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*4,m_STORY_Y_INIT+m_STORY_Y_STEP));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*5,m_STORY_Y_INIT+m_STORY_Y_STEP));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*6,m_STORY_Y_INIT+m_STORY_Y_STEP));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*0,m_STORY_Y_INIT+m_STORY_Y_STEP*2));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*1,m_STORY_Y_INIT+m_STORY_Y_STEP*2));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*2,m_STORY_Y_INIT+m_STORY_Y_STEP*2));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*3,m_STORY_Y_INIT+m_STORY_Y_STEP*2));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*4,m_STORY_Y_INIT+m_STORY_Y_STEP*2));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*5,m_STORY_Y_INIT+m_STORY_Y_STEP*2));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*6,m_STORY_Y_INIT+m_STORY_Y_STEP*2));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*0,m_STORY_Y_INIT+m_STORY_Y_STEP*3));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*1,m_STORY_Y_INIT+m_STORY_Y_STEP*3));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*2,m_STORY_Y_INIT+m_STORY_Y_STEP*3));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*3,m_STORY_Y_INIT+m_STORY_Y_STEP*3));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*4,m_STORY_Y_INIT+m_STORY_Y_STEP*3));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*5,m_STORY_Y_INIT+m_STORY_Y_STEP*3));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*6,m_STORY_Y_INIT+m_STORY_Y_STEP*3));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*2,m_STORY_Y_INIT+m_STORY_Y_STEP*4));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*3,m_STORY_Y_INIT+m_STORY_Y_STEP*4));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*4,m_STORY_Y_INIT+m_STORY_Y_STEP*4));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*5,m_STORY_Y_INIT+m_STORY_Y_STEP*4));
		c_CStoryMenu.m_Points.addLast(c_CPoint.m_Create(m_STORY_X_INIT+m_STORY_X_STEP*6,m_STORY_Y_INIT+m_STORY_Y_STEP*4));
		m_WaterEffectCoords.addLast((new Vector()).init(78.0f,85.0f));
		m_WaterEffectCoords.addLast((new Vector()).init(366.0f,320.0f));
		m_WaterEffectCoords.addLast((new Vector()).init(357.0f,211.0f));
		m_WaterEffectCoords.addLast((new Vector()).init(222.0f,150.0f));
		m_WaterEffectCoords.addLast((new Vector()).init(178.0f,86.0f));
		m_WaterEffectCoords.addLast((new Vector()).init(238.0f,80.0f));
		m_WaterEffectCoords.addLast((new Vector()).init(347.0f,52.0f));
		m_WaterEffectCoords.addLast((new Vector()).init(404.0f,121.0f));
		m_WaterEffectCoords.addLast((new Vector()).init(531.0f,149.0f));
		m_Totems = (new VectorList()).init();
		m_Totems.addLast((new Vector()).init(240.0f,342.0f));
		m_Totems.addLast((new Vector()).init(333.0f,267.0f));
		m_Totems.addLast((new Vector()).init(325.0f,172.0f));
		m_Totems.addLast((new Vector()).init(176.0f,115.0f));
		m_Totems.addLast((new Vector()).init(138.0f,48.0f));
		m_Totems.addLast((new Vector()).init(230.0f,18.0f));
		m_Totems.addLast((new Vector()).init(353.0f,82.0f));
		m_Totems.addLast((new Vector()).init(502.0f,101.0f));
		// Fills slots 1-9 with IMAGE_STORY_001 through IMAGE_STORY_009.
		int t_i = 1;
		while(t_i<=9){
			m_TotemsImages[t_i]=c_CResManager.m_GetImage("IMAGE_STORY_00"+String.valueOf(t_i));
			t_i = t_i + 1;
		}
		// These IDs are the ones dePress compares against.
		m_BUTTON_PLAY = bb_DialogHelper.g_AddButton(this,"play",m_Button_PLAY_ID,1);
		m_BUTTON_BACK = bb_DialogHelper.g_AddButton(this,"back",m_Button_BACK_ID,1);
		return 0;
	}
	/**
	 * Linear search returning the first level whose id equals p_id, or null when none match or the
	 * list is empty.
	 */
	public static LevelInfo m_GetLevelById(int p_id){
		LevelInfoEnumerator t_levelEnum=c_CStoryMenu.m_LevelInfoList.objectEnumerator();
		LevelInfo t_level=null;
		while(t_levelEnum.hasNext()){
			t_level=t_levelEnum.nextObject();
			if(t_level.id==p_id){
				return t_level;
			}
		}
		return null;
	}
	@Override
	public int setHided(int p_value){
		// Clearing this cancels any pending deferred start, whether the window is shown or hidden.
		m_LevelIDLoadWait=0;
		// Only on show: plays the map sound and refreshes each point's star count from the current
		// user's saved stars for that point's level number.
		if(p_value==0){
			StdGlobals.soundPlay(bb_ResHelper.g_SOUND_MENU_MAP_OPEN);
			PointEnumerator t_pointEnum=c_CStoryMenu.m_Points.objectEnumerator();
			while(t_pointEnum.hasNext()){
				c_CPoint t_point=t_pointEnum.nextObject();
				t_point.m_Stars = UserOptions.currentUser.m_GameData.getLevelStars(t_point.m_num);
			}
		}
		EmitterEnumerator t_waterEnum=m_WaterEmitters.objectEnumerator();
		while(t_waterEnum.hasNext()){
			c_CEmitter t_emi=t_waterEnum.nextObject();
			t_emi.m_Pause=0;
			// Emitters run when shown (0) and pause for any nonzero value; m_OldTime is restamped
			// with the current time in both cases.
			if(p_value!=0){
				t_emi.m_Pause=1;
			}
			t_emi.m_OldTime=App.millisecs();
		}
		EmitterEnumerator t_emitterEnum=emitters.objectEnumerator();
		while(t_emitterEnum.hasNext()){
			c_CEmitter t_emi2=t_emitterEnum.nextObject();
			t_emi2.m_Pause=0;
			if(p_value!=0){
				t_emi2.m_Pause=1;
			}
			t_emi2.m_OldTime=App.millisecs();
		}
		// Points follow the window's visibility, and the base class is updated last.
		PointEnumerator t_pointEnum2=c_CStoryMenu.m_Points.objectEnumerator();
		while(t_pointEnum2.hasNext()){
			c_CPoint t_point2=t_pointEnum2.nextObject();
			t_point2.setHided(p_value);
		}
		super.setHided(p_value);
		return 0;
	}
	/**
	 * Hides the map first, then hands the LevelInfo from m_GetLevelById to the game model; an id
	 * not in the list yields null.
	 */
	public int p_StartLevel(int p_levelId){
		LevelInfo t_info=c_CStoryMenu.m_GetLevelById(p_levelId);
		setHided(1);
		Game.model.levelInfo = t_info;
		Game.model.startLevel(0);
		return 0;
	}
	@Override
	public int draw(){
		// Checked before the loading branch, so the loading screen is drawn for one frame and the
		// level starts on the following call.
		if(m_LoadScreenDrawed!=0){
			bb_flurry.g_Flurry_LogEventP1("StoryMenu: Selected level","Level",String.valueOf(m_LevelIDLoadWait));
			p_StartLevel(m_LevelIDLoadWait);
			m_LevelIDLoadWait = 0;
			m_LoadScreenDrawed = 0;
		}
		// While a level is queued, all child widgets are hidden and only the loading screen is
		// drawn, given a random value from rand2(15,35).
		if(m_LevelIDLoadWait!=0){
			WidgetEnumerator t_widgetList=widgets.objectEnumerator();
			while(t_widgetList.hasNext()){
				Widget t_w=t_widgetList.nextObject();
				t_w.setHided(1);
			}
			c_CLoadingWindow.m_Draw(StdGlobals.rand2(15,35));
			m_LoadScreenDrawed = 1;
		}else{
			// The background is drawn at double scale, then the scale is reset to 1:1. Water
			// emitters are drawn between the background and layer1, so layer1 covers them; the
			// window's own emitters are drawn on top.
			StdGlobals.setScale(2.0f,2.0f);
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_BACK,0.0f,0.0f,0);
			StdGlobals.setScale(1.0f,1.0f);
			EmitterEnumerator t_waterEnum=m_WaterEmitters.objectEnumerator();
			while(t_waterEnum.hasNext()){
				c_CEmitter t_emi=t_waterEnum.nextObject();
				t_emi.p_Draw();
			}
			StdGlobals.imageDraw(bb_ResHelper.g_IMAGE_MENU_BACK_LAYER1,0.0f,0.0f,0);
			int t_i=0;
			VectorEnumerator t_totemEnum=m_Totems.objectEnumerator();
			while(t_totemEnum.hasNext()){
				t_totemEnum.nextObject();
				t_i+=1;
			}
			EmitterEnumerator t_emitterEnum=emitters.objectEnumerator();
			while(t_emitterEnum.hasNext()){
				c_CEmitter t_emi2=t_emitterEnum.nextObject();
				t_emi2.p_Draw();
			}
		}
		return 0;
	}
	@Override
	public int dePress(int p_widgetID){
		int t_id=p_widgetID;
		if(t_id==m_Button_PLAY_ID){
			// A saved level beyond m_MaxLevel, e.g. 35 > 31, is replaced by g_Rnd2(2, m_MaxLevel)
			// truncated to int and stored back in the user's data.
			if(UserOptions.currentUser.m_GameData.currentLevel>c_CStoryMenu.m_MaxLevel){
				UserOptions.currentUser.m_GameData.currentLevel = (int)bb_random.g_Rnd2(2.0f,c_CStoryMenu.m_MaxLevel);
			}
			bb_flurry.g_Flurry_LogEventP1("StoryMenu: Selected level","Level",String.valueOf(UserOptions.currentUser.m_GameData.currentLevel));
			p_StartLevel(UserOptions.currentUser.m_GameData.currentLevel);
		}else{
			// BACK hides the map before showing the main menu; other IDs are ignored.
			if(t_id==m_Button_BACK_ID){
				setHided(1);
				c_CApp.m_MainMenu.p_Show();
			}
		}
		return 0;
	}
	@Override
	public int update(float p_DT){
		// Recomputed on every update from the user's current level. With currentLevel 5, points
		// numbered 1-5 are unlocked, point 5 is starred, and 6 onward are locked.
		PointEnumerator t_pointEnum=c_CStoryMenu.m_Points.objectEnumerator();
		while(t_pointEnum.hasNext()){
			c_CPoint t_point=t_pointEnum.nextObject();
			t_point.m_locked = 0;
			if(t_point.m_num==UserOptions.currentUser.m_GameData.currentLevel){
				t_point.m_Star = 1;
			}else{
				t_point.m_Star = 0;
			}
			if(t_point.m_num>UserOptions.currentUser.m_GameData.currentLevel){
				t_point.m_locked = 1;
			}
		}
		if(bb_Framework.g_GameTime-m_NextWaterEffectTime>0){
		}
		// Each emitter is updated first, then removed if its m_Death flag is set.
		EmitterEnumerator t_waterEnum=m_WaterEmitters.objectEnumerator();
		while(t_waterEnum.hasNext()){
			c_CEmitter t_emi=t_waterEnum.nextObject();
			t_emi.p_Update(p_DT);
			if(t_emi.m_Death!=0){
				m_WaterEmitters.remove(t_emi);
			}
		}
		EmitterEnumerator t_emitterEnum=emitters.objectEnumerator();
		while(t_emitterEnum.hasNext()){
			c_CEmitter t_emi2=t_emitterEnum.nextObject();
			t_emi2.p_Update(p_DT);
			if(t_emi2.m_Death!=0){
				emitters.remove(t_emi2);
			}
		}
		return 0;
	}
}
