/*
 * Plays real levels through GameDriver and Host: it starts a level, waits on song time, holds
 * lanes, presses keys and clicks buttons, then checks the frames drawn, the events logged since a
 * mark, and the score. catchNote and pressForFret turn a note's song time into a timed press.
 * bonusLane reads the model to find the Bonus50's lane, and points reads the model's target
 * points. Tests that use a baseline take it before the note in question, so only that catch is
 * counted.
 */
package com.cylenor.catchupch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// Playing a level, on level 1 (songs/song01; song times in ms, from its notes.txt).
class PlayJobsTest {
	// Level-complete "replay" and the in-level "skip tutorial" button centres (gui.xml).
	static final int REPLAY_X = 320, REPLAY_Y = 430;
	static final int SKIP_X = 560, SKIP_Y = 210;
	static final int MAGNET_X = 90, MAGNET_Y = 220;

	// Holds the bat on the lane from 150 ms before the note until it has passed the bat.
	static void catchNote(int songMs, int lane) {
		// Pressing 150 ms early puts the bat on the lane before the note arrives. Holding until
		// 300 ms after keeps it there while the note passes the bat.
		GameDriver.waitSong(songMs - 150);
		GameDriver.touchLane(lane);
		GameDriver.waitSong(songMs + 300);
	}

	// A fret is caught by a fresh press while it passes the bat (about 220 ms after its time).
	static void pressForFret(int songMs) {
		// Releasing first makes the touch at +100 ms a new press rather than the rest of an
		// earlier hold. The fret is always taken on lane 2.
		Host.release();
		GameDriver.waitSong(songMs + 100);
		GameDriver.touchLane(2);
		GameDriver.waitSong(songMs + 300);
	}

	// The lane of the Bonus50 coming down (random 0-4), as the player sees it.
	static int bonusLane() {
		// The lane is random, so it is read from the model rather than from the screen.
		ItemEnumerator e = Gryph.model.items.objectEnumerator();
		while (e.hasNext()) {
			c_CItem item = e.nextObject();
			if (item instanceof c_CBonus50) {
				return item.m_LineNum;
			}
		}
		throw new AssertionError("no Bonus50 on the lanes");
	}

	static int batX(String image) {
		for (String l : GameDriver.frame()) {
			if (l.startsWith("image gfx/gryph/" + image + " ")) {
				// The fourth space-separated field of an image draw line is its x, as in "image
				// path 0 462 260". The method returns -1 when the image is not in the latest
				// frame.
				return (int) Float.parseFloat(l.split(" ")[3]);
			}
		}
		return -1;
	}

	// The points the score counter is heading to (it counts up over about half a second).
	static int points() {
		// This is the model's target, not the counter on screen, so a baseline taken while the
		// counter is still rising is already final.
		return Game.model.points;
	}

	@Test
	void batFollowsTouchAndCatchesANoteOnEachLane() {
		GameDriver.startLevel1();
		int m = GameDriver.mark();
		int lastX = -1;
		for (int lane = 0; lane <= 4; lane++) {
			// The notes at 2000, 3000, ... 6000 ms fall on lanes 0 to 4, so each catch must leave
			// the bat further right.
			catchNote(2000 + 1000 * lane, lane);
			int x = batX("bat_main.png");
			assertTrue(x > lastX, "bat moved right to lane " + lane + ": " + x);
			lastX = x;
		}
		Host.waitMs(1000);
		// Five notes at 100 points each make 500.
		assertEquals(500, GameDriver.score());
		assertEquals(0, GraphicsState.depth, "graphics states pushed while scoring are popped");
		assertFalse(GameDriver.happened(m, "music volume 0.0"), "no note missed, guitar never muted");
	}

	@Test
	void pressAsTheFretPassesCatchesIt() {
		GameDriver.startLevel1();
		// Song time 6500 is before the fret at 7000, so the baseline excludes it.
		GameDriver.waitSong(6500);
		int m = GameDriver.mark();
		int before = points();
		pressForFret(7000);
		Host.waitMs(1000);
		assertTrue(GameDriver.happened(m, "sound snd/gryph_click.wav"));
		int got = GameDriver.score() - before;
		assertTrue(got > 400 && got <= 600, "fret points (3-|74-t|)*200: " + got);
	}

	// Space held (host keydown/keyup) while a fret passes the bat catches it with no touch.
	@Test
	void spaceHeldAsTheFretPassesCatchesIt() {
		GameDriver.startLevel(5, 0);
		int m = GameDriver.mark();
		// Holding space from 2100 to 2300 covers the fret at 2000 while it passes the bat, about
		// 220 ms after its time.
		GameDriver.waitSong(2100);
		Host.command("keydown 32");
		GameDriver.waitSong(2300);
		Host.command("keyup 32");
		Host.waitMs(1000);
		assertTrue(GameDriver.happened(m, "sound snd/gryph_click.wav"));
		assertTrue(GameDriver.score() > 400, "fret points: " + GameDriver.score());
	}

	@Test
	void batOnTheBonusLaneEatsBonus50() {
		GameDriver.startLevel1();
		// At 12500 the Bonus50 is already on the lanes, so bonusLane can find it.
		GameDriver.waitSong(12500);
		int m = GameDriver.mark();
		int before = points();
		catchNote(13000, bonusLane());
		// (not up to 14000: the press would still catch the fret there)
		Host.waitMs(500);
		assertTrue(GameDriver.happened(m, "sound snd/bonuseat.wav"));
		assertEquals(before + 50, GameDriver.score());
	}

	@Test
	void catchingEveryNoteOfTheMelodyCompletesIt() {
		GameDriver.startLevel1();
		GameDriver.waitSong(7500);
		int m = GameDriver.mark();
		int before = points();
		catchNote(8000, 1);
		catchNote(8500, 2);
		catchNote(9000, 3);
		catchNote(9500, 2);
		assertTrue(GameDriver.happened(m, "sound snd/gryph_melody.wav"));
		assertTrue(GameDriver.drawn("image gfx/gryph/noteline_circle_completed.png"));
		Host.waitMs(1000);
		// 4 notes of 100, and the melody 100*4*3/2.
		assertEquals(before + 1000, GameDriver.score());
	}

	@Test
	void heatGivesSilverThenGoldBatGoldRushAndTimesFourPoints() {
		// Level 5 plays songs/song04: 13 frets every 500 ms from 2000 to 8000 (heat 4 each, no
		// decay up to 15 entries), then plain notes on lane 0 at 9000 and lane 4 at 10000.
		GameDriver.startLevel(5, 0);
		int m = GameDriver.mark();
		// The frets at 2000 to 5500 ms are 8 frets, for heat 8 * 4 = 32, which is over the 30
		// needed for x2.
		for (int t = 2000; t <= 5500; t += 500) {
			pressForFret(t);
		}
		// 8 frets: heat 32, x2 from 30.
		assertTrue(GameDriver.drawn("image gfx/gryph/bat_silver.png"), "x2: silver bat");
		assertTrue(GameDriver.drawn("image gfx/gryph/vertical_line_x2.png 0 462 260"), "x2 line");
		assertFalse(GameDriver.happened(m, "sound snd/gryph_goldrush.wav"));
		// Five more frets make 13, for heat 52, which is over the 40 needed for x4 and gold rush.
		for (int t = 6000; t <= 8000; t += 500) {
			pressForFret(t);
		}
		// 13 frets: heat 52, x4 and gold rush from 40.
		assertTrue(GameDriver.drawn("image gfx/gryph/bat_gold.png"), "x4: gold bat");
		assertTrue(GameDriver.happened(m, "sound snd/gryph_goldrush.wav"));
		assertTrue(GameDriver.drawn("image gfx/skin1/light.png 0 0 0"), "gold-rush background");
		assertFalse(GameDriver.drawn("image gfx/skin1/back.png"));
		// Release so the hold from the last fret does not carry over. The note at 9000 is then
		// worth 100 * 4 = 400.
		Host.release();
		GameDriver.waitSong(8700);
		int before = points();
		catchNote(9000, 0);
		Host.waitMs(1000);
		assertEquals(before + 400, GameDriver.score());
	}

	@Test
	void magnetChargedByCatchesCatchesFromTheNextLane() {
		GameDriver.startLevel1();
		// Bar: fret 8 + starred note 4 + Bonus50 12 + fret 8 = 32, over the 30 needed.
		pressForFret(7000);
		// The starred note at 12000 ms is on lane 3.
		catchNote(12000, 3);
		GameDriver.waitSong(12500);
		catchNote(13000, bonusLane());
		pressForFret(14000);
		Host.release();
		Host.waitMs(100);
		assertTrue(GameDriver.drawn("image gfx/gryph/magnet.png 0 40 180"), "magnet button charged");
		int m = GameDriver.mark();
		GameDriver.click(MAGNET_X, MAGNET_Y);
		// The baseline is taken after the click, so only the magnet catch that follows is counted.
		int before = points();
		assertTrue(GameDriver.happened(m, "sound snd/gryph_magnet_start.wav"));
		assertTrue(GameDriver.happened(m, "sound snd/gryph_magnet.wav channel 3"));
		// Bat on lane 1 catches the lane-0 note at 15000.
		catchNote(15000, 1);
		assertTrue(GameDriver.drawn("image gfx/gryph/bat_magnet.png"));
		assertFalse(GameDriver.happened(m, "music volume 0.0"), "lane-0 note not missed");
		Host.waitMs(600);
		// One note of 100 points, with no multiplier active.
		assertEquals(before + 100, GameDriver.score());
	}

	@Test
	void tutorialMessagesShowAndSkipTutorialCompletesLevel1() {
		GameDriver.startLevel1();
		GameDriver.waitSong(800);
		assertTrue(GameDriver.drawn("image gfx/gryph/message1.png"));
		GameDriver.waitSong(2300);
		assertTrue(GameDriver.drawn("image gfx/gryph/message2.png"));
		assertFalse(GameDriver.drawn("image gfx/gryph/message1.png"));
		GameDriver.click(SKIP_X, SKIP_Y);
		Host.waitMs(500);
		assertTrue(GameDriver.drawn("text \"Level complete!\""));
	}

	@Test
	void fretHintAfterTheFifthFretMissedInARow() {
		GameDriver.startLevel1();
		// Level 1 has 2 frets; the fret-miss count carries over replays. Miss 2, 2, then 1. A missed
		// fret counts when it leaves the lanes, about 1050 ms after its time.
		for (int play = 1; play <= 2; play++) {
			// At 15200 both frets (7000 and 14000) have left the lanes, about 1050 ms after their
			// times, so each play adds two misses: 2 and then 4.
			GameDriver.waitSong(15200);
			assertFalse(GameDriver.drawn("gfx/gryph/hint"), "no hint after " + 2 * play + " misses");
			GameDriver.click(SKIP_X, SKIP_Y);
			Host.waitMs(500);
			// Replay restarts level 1 from the level-complete screen without resetting the
			// fret-miss count.
			GameDriver.click(REPLAY_X, REPLAY_Y);
			Host.waitMs(200);
		}
		// At 8200 the fret at 7000 has left the lanes, which makes the fifth miss in a row.
		GameDriver.waitSong(8200);
		assertTrue(GameDriver.drawn("image gfx/gryph/hint2.png 0 129 0"));
	}
}
