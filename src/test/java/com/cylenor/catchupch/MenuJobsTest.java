/*
 * Follows the game from its first frame into a running level: the two splash images, the main menu
 * rising into place with its music, sound and ad, the story map, and starting level 1 by the map's
 * PLAY or by tapping its point. Each test starts fresh through GameDriver and waits in virtual
 * time. A mark on Host.events separates events of the step under test from earlier ones, while
 * happened(0, ...) looks back to the start.
 */
package com.cylenor.catchupch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// From the splash to the main menu, the story map, and into a level.
class MenuJobsTest {

	@Test
	void splashImagesThenMainMenuWithMusicAndAd() {
		GameDriver.start();
		// Splash 1 is checked at 1000 ms and splash 2 at 4000 ms.
		Host.waitMs(1000);
		assertTrue(GameDriver.drawn("image gfx/splash/splash1.png 0 0 0"), "first splash");
		Host.waitMs(3000);
		assertTrue(GameDriver.drawn("image gfx/splash/splash2.png 0 0 0"), "second splash");
		// No menu image is drawn while the second splash shows.
		assertFalse(GameDriver.drawn("gfx/menu/"));
		// The frame rises from below the screen; the open sound waits until it passes y 320.
		int m = GameDriver.mark();
		assertTrue(GameDriver.waitForDrawn("image gfx/menu/frame.png", 4000));
		// 100 ms after the frame first appears it has not yet risen past y 320, so the open sound
		// has not played.
		Host.waitMs(100);
		assertFalse(GameDriver.happened(m, "sound snd/menu_main_open.wav"));
		Host.waitMs(2400);
		assertTrue(GameDriver.drawn("image gfx/menu/mode1.png 0 240 170"), "main menu buttons in place");
		assertTrue(GameDriver.drawn("text \"Play\""));
		assertTrue(GameDriver.drawn("image gfx/menu/logo.png"));
		// Mark 0 covers every event since the start.
		assertTrue(GameDriver.happened(0, "music menusong.mp3 loop"));
		assertTrue(GameDriver.happened(0, "sound snd/menu_main_open.wav"));
		assertTrue(GameDriver.happened(0, "ad shown 1 2"));
	}

	@Test
	void playOnMainMenuOpensStoryMapWithLevel1Current() {
		GameDriver.toMainMenu();
		int m = GameDriver.mark();
		GameDriver.openMap();
		assertTrue(GameDriver.happened(m, "sound snd/menu_main_close.wav"));
		assertTrue(GameDriver.happened(m, "sound snd/menu_map_open.wav"));
		assertFalse(GameDriver.drawn("gfx/menu/mode1"), "main menu hidden");
		// 31 points: level 1 is current (star icon), the other 30 are locked.
		assertTrue(GameDriver.drawn("image gfx/story/star.png 0 102 64"));
		assertEquals(30, GameDriver.frame().stream().filter(l -> l.startsWith("image gfx/story/locked.png")).count());
		assertTrue(GameDriver.drawn("text \"Back\""));
	}

	// A map point's glitter still running when its level starts runs out on the reopened map.
	@Test
	void mapReopenedAfterALevelLetsThePointGlitterRunOut() {
		GameDriver.toMainMenu();
		GameDriver.openMap();
		// Holding on level 1's point starts the level while the point's glitter is still running.
		Host.touch(140, 88);
		Host.waitMs(300);
		Host.release();
		Host.waitMs(1000);
		// The in-game menu and its exit lead back to the main menu.
		GameDriver.click(InGameJobsTest.MENU_X, InGameJobsTest.MENU_Y);
		GameDriver.click(InGameJobsTest.EXIT_X, InGameJobsTest.EXIT_Y);
		Host.waitMs(3000);
		GameDriver.openMap();
		Host.waitMs(2000);
		// After 2000 ms on the reopened map no particle image is drawn, so the glitter has run
		// out.
		assertFalse(GameDriver.drawn("gfx/init/particle.png"));
	}

	@Test
	void backOnStoryMapReturnsToMainMenu() {
		GameDriver.toMainMenu();
		GameDriver.openMap();
		int m = GameDriver.mark();
		GameDriver.click(GameDriver.MAP_BACK_X, GameDriver.MAP_BACK_Y);
		Host.waitMs(3000);
		assertFalse(GameDriver.drawn("gfx/story/"), "map hidden");
		assertTrue(GameDriver.drawn("image gfx/menu/mode1.png 0 240 170"), "menu slid back in");
		assertTrue(GameDriver.happened(m, "ad shown 1 2"));
	}

	@Test
	void playOnMapStartsCurrentLevelWithSongAndNoAd() {
		GameDriver.toMainMenu();
		GameDriver.openMap();
		int m = GameDriver.mark();
		GameDriver.playFromMap();
		assertTrue(GameDriver.happened(m, "ad hidden"));
		assertTrue(GameDriver.happened(m, "music stopped"), "menu song paused");
		assertTrue(GameDriver.happened(m, "music songs/song01/guitar.mp3 once"));
		assertTrue(GameDriver.happened(m, "music2 songs/song01/song.mp3 once"));
		assertFalse(GameDriver.drawn("gfx/story/"));
		assertTrue(GameDriver.drawn("image gfx/skin1/back.png 0 0 0"));
		assertTrue(GameDriver.drawn("image gfx/gryph/bat_main.png"));
		assertTrue(GameDriver.drawn("text \"Level 1\" 80 20"));
		// The score counter shows 0 at the start.
		assertEquals(0, GameDriver.score());
	}

	@Test
	void tapOnUnlockedMapPointShowsLoadingThenStartsThatLevel() {
		GameDriver.toMainMenu();
		GameDriver.openMap();
		int m = GameDriver.mark();
		// Level 1's point: 76x48 image drawn at 102,64.
		Host.touch(140, 88);
		Host.waitMs(100);
		Host.release();
		// The loading image must be drawn within 30 ms of the release.
		assertTrue(GameDriver.waitForDrawn("image gfx/init/loading.png 0 167 50", 30), "loading screen first");
		// The song has not started while the loading screen shows.
		assertFalse(GameDriver.happened(m, "music songs/song01/guitar.mp3"));
		Host.waitMs(200);
		assertTrue(GameDriver.happened(m, "analytics StoryMenu: Selected level Level=1"));
		assertTrue(GameDriver.happened(m, "music songs/song01/guitar.mp3 once"));
		assertTrue(GameDriver.drawn("text \"Level 1\" 80 20"));
	}
}
