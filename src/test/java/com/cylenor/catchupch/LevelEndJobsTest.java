/*
 * Plays levels to their end and checks the results dialog and the screens after it: replay, next
 * level, game over after level 31, the rate dialog after level 3 and the nag screen after level 4.
 * Level 1 is steered by LEVEL1_LANES to catch every note; the other levels start from a state file
 * at that level and are just waited out, since only the screens after them matter. playToResults
 * is shared by every test and fails the test when the results dialog is not drawn within 3000 ms
 * after song position 19900.
 */
package com.cylenor.catchupch;

import static com.cylenor.catchupch.GameDriver.click;
import static com.cylenor.catchupch.GameDriver.drawn;
import static com.cylenor.catchupch.GameDriver.happened;
import static com.cylenor.catchupch.GameDriver.mark;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

// What follows the end of a level.
class LevelEndJobsTest {
	// gui.xml centres: results menu/replay/next, game-over ok, nag back/buy, level 1's skip.
	static final int RESULT_MENU_X = 160, RESULT_REPLAY_X = 320, RESULT_NEXT_X = 480, RESULT_Y = 430;
	static final int GAMEOVER_OK_X = 320, GAMEOVER_OK_Y = 310;
	static final int NAG_BACK_X = 130, NAG_BUY_X = 510, NAG_Y = 370;
	static final int SKIP_X = 560, SKIP_Y = 210;

	// Level 1's notes as {song ms to move to the lane, lane}: each move is a fresh touch, which
	// also catches the frets at 7000 and 14000; lane 2 is held through the long note at 10500.
	static final int[][] LEVEL1_LANES = {{1700, 0}, {2700, 1}, {3700, 2}, {4700, 3}, {5700, 4},
			{6700, 1}, {8300, 2}, {8800, 3}, {9300, 2}, {11700, 3}, {13700, 0}, {15700, 4}};

	// Waits out the rest of the song (all songs are about 20 s) until the results dialog is up.
	static void playToResults() {
		GameDriver.waitSong(19900);
		assertTrue(GameDriver.waitForDrawn("text \"Level complete!\"", 3000));
	}

	// Catching every note of level 1 ends it, when the song ends, with the results
	// counted up (accuracy 100%), the first 5 prizes won in the level in a row at y 185, 3 stars
	// and the hiscore badge, and the progress saved.
	// Replay restarts level 1; next (from its results, ended by skip tutorial) starts level 2.
	@Test
	void levelCompleteShowsResultsThenReplaysOrGoesNext() {
		GameDriver.startLevel1();
		for (int[] move : LEVEL1_LANES) {
			GameDriver.waitSong(move[0]);
			// Releasing and waiting 25 ms before touching again makes each move a new touch, not a
			// drag.
			Host.release();
			GameDriver.waitMs(25);
			GameDriver.touchLane(move[1]);
		}
		GameDriver.waitSong(16600);
		// Lane 4, reached at 15700, is held until 16600 and then let go for the rest of the song.
		Host.release();
		// Marked before the song ends, so the save made at the level end is caught.
		int m = mark();
		playToResults();
		assertTrue(happened(m, "state saved"));
		// 8000 ms lets the counters finish counting up before the totals are read.
		GameDriver.waitMs(8000);
		int score = GameDriver.score();
		assertTrue(score > 0);
		assertTrue(drawn("text \"Accuracy: 100.0%\""));
		assertTrue(drawn("text \"Total score: " + score + "\""));
		// Three stars 34 pixels apart at x 258, 292 and 326, the middle one 4 pixels higher at y
		// 324.
		assertTrue(drawn("image gfx/result/star.png 0 258 328"));
		assertTrue(drawn("image gfx/result/star.png 0 292 324"));
		assertTrue(drawn("image gfx/result/star.png 0 326 328"));
		assertTrue(drawn("image gfx/result/hiscore.png 0 344 200"));
		// Counts prize icon lines ending in y 185; exactly 5 are in the row.
		assertEquals(5, GameDriver.frame().stream().filter(l -> l.startsWith("image gfx/prizes/") && l.endsWith(" 185")).count());

		click(RESULT_REPLAY_X, RESULT_Y);
		assertFalse(drawn("Level complete!"));
		assertTrue(drawn("text \"Level 1\""));
		// A position under 500 ms shows the song restarted from its beginning.
		assertTrue(bb_audio.g_MusicPosition() < 500);

		// Skip tutorial ends level 1 at once, so the results come within 500 ms without playing
		// the level again.
		click(SKIP_X, SKIP_Y);
		assertTrue(GameDriver.waitForDrawn("text \"Level complete!\"", 500));
		m = mark();
		click(RESULT_NEXT_X, RESULT_Y);
		assertTrue(GameDriver.waitForDrawn("text \"Level 2\"", 500));
		assertTrue(happened(m, "music songs/song02/guitar.mp3"));
		assertFalse(drawn("Level complete!"));
	}

	// "next" on the results of the last level (31) shows the game-over dialog; its ok
	// leaves for the story map.
	@Test
	void nextAfterTheLastLevelShowsGameOverThenTheMap() {
		// Level 31 from a save with rated flag 0.
		GameDriver.startLevel(31, 0);
		assertTrue(drawn("text \"Level 31\""));
		playToResults();

		click(RESULT_NEXT_X, RESULT_Y);
		assertTrue(drawn("text \"Congratulations!\""));
		assertTrue(drawn("text \"You have completed every level.\""));
		click(GAMEOVER_OK_X, GAMEOVER_OK_Y);
		assertFalse(drawn("Congratulations!"));
		assertFalse(drawn("text \"Level 31\""));
		assertTrue(drawn("gfx/story/"));
	}

	// After level 3 (not yet rated) the rate dialog waits under the results; once they
	// are left for the map, its rate button opens the store page and saves the "rated" flag.
	@Test
	void rateDialogAfterLevel3OpensTheStoreAndRemembersTheRating() throws IOException {
		// ratePressed 0, so the save is not yet rated and the rate dialog appears after level 3.
		GameDriver.startLevel(3, 0);
		playToResults();
		click(RESULT_MENU_X, RESULT_Y);
		String button = GameDriver.frame().stream().filter(l -> l.startsWith("image gfx/init/pr_rateme.png "))
				.findFirst().orElseThrow();
		// Draw lines read "image path n x y", so at[3] and at[4] are the button's top-left corner;
		// clicking 5 pixels inside hits it wherever it is drawn.
		String[] at = button.split(" ");

		int m = mark();
		click(Integer.parseInt(at[3]) + 5, Integer.parseInt(at[4]) + 5);
		assertTrue(happened(m, "browser https://play.google.com/store/apps/details?id=com.examplestudio.catchupch"));
		assertTrue(happened(m, "state saved"));
		byte[] saved = Files.readAllBytes(GameDriver.state);
		// The save ends with the rated flag as a big-endian int: stateFile wrote 0, and after
		// rating it is 1.
		assertArrayEquals(new byte[] {0, 0, 0, 1}, Arrays.copyOfRange(saved, saved.length - 4, saved.length));
		assertFalse(drawn("gfx/init/pr_rateme.png"));
		assertTrue(drawn("gfx/story/"));
	}

	// After level 4 the nag screen waits under the results; once they are left, buy opens
	// the other game's store page (the nag stays) and back closes it onto the map.
	@Test
	void nagScreenAfterLevel4OffersBuyAndBack() {
		GameDriver.startLevel(4, 0);
		playToResults();
		click(RESULT_MENU_X, RESULT_Y);
		assertTrue(drawn("image gfx/menu/nag_screen.png 0 0 0"));

		int m = mark();
		click(NAG_BUY_X, NAG_Y);
		// Exactly one browser event with this page, so one click opens it once.
		assertEquals(1, GameDriver.eventsSince(m).stream()
				.filter(e -> e.equals("browser https://play.google.com/store/apps/details?id=com.otherstudio.shootnscroll3d")).count());
		assertTrue(drawn("gfx/menu/nag_screen.png"));
		click(NAG_BACK_X, NAG_Y);
		assertFalse(drawn("gfx/menu/nag_screen.png"));
		assertTrue(drawn("gfx/story/"));
	}
}
