/*
 * Plays level 1 to its end and reads the state file byte by byte, then starts a new run from that
 * file and checks the map and the restored user data. The first half asserts the saved layout; the
 * second half proves it loads back.
 */
package com.cylenor.catchupch;

import static com.cylenor.catchupch.GameDriver.drawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

// Progress is saved at a level's end and restored at the next start.
class ProgressJobsTest {
	static final int SKIP_X = 560, SKIP_Y = 210;

	// Level 1, played by a user who had rated the game: catching its starred note earns prize
	// 214 and points, and skip tutorial ends the level. The state file then holds level 2
	// unlocked, the prize, level 1's hiscore and stars, and the "rated" flag
	// (UserOptions.saveUserList); a new run on it shows level 2 as the current point of the map
	// and has them all back.
	@Test
	void progressIsSavedAtLevelEndAndRestoredOnTheNextRun() throws IOException {
		GameDriver.startLevel(1, 1);
		GameDriver.waitSong(11500);
		// Holding lane 3 from 11500 to 12600 catches the starred note at 12000, which earns prize
		// 214.
		GameDriver.touchLane(3);
		GameDriver.waitSong(12600);
		Host.release();
		GameDriver.click(SKIP_X, SKIP_Y);
		assertTrue(GameDriver.waitForDrawn("text \"Level complete!\"", 500));
		Path saved = GameDriver.state;

		int score;
		int stars;
		try (DataInputStream in = new DataInputStream(Files.newInputStream(saved))) {
			// The layout is: user count, name length and bytes, current flag, game-data flag,
			// currentLevel, prize count and each label, then the scores and the stars of levels 1
			// to currentLevel (2 here), then the rated flag.
			assertEquals(1, in.readInt());
			assertEquals("User", new String(in.readNBytes(in.readInt())));
			assertEquals(1, in.readByte());
			assertEquals(2, in.readByte());
			assertEquals(2, in.readInt());
			assertEquals(1, in.readInt());
			assertEquals("214", new String(in.readNBytes(in.readInt())));
			score = in.readInt();
			assertEquals(0, in.readInt());
			stars = in.readInt();
			assertEquals(0, in.readInt());
			assertEquals(1, in.readInt());
			// -1 means end of stream, so nothing follows the rated flag.
			assertEquals(-1, in.read());
		}
		assertTrue(score > 0 && stars > 0);

		// The new run loads this same file, so everything checked below comes from disk.
		GameDriver.toMainMenu(saved);
		GameDriver.openMap();
		assertTrue(drawn("image gfx/story/star.png 0 186 64"));
		assertTrue(drawn("text \"1\""));
		GameData restored = UserOptions.currentUser.m_GameData;
		assertTrue(restored.prizes.contains("214"));
		assertEquals(score, restored.scores[0]);
		assertEquals(stars, restored.getLevelStars(1));
		assertEquals(1, c_CPRDialog.m_RatePressed);
	}
}
