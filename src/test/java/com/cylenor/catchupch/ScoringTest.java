/*
 * Ends level runs through Game.model.levelComplete after setting the counters directly, then
 * checks the stars, the hiscore flag, the saved score and the unlocked level. The last test calls
 * GameData's rules on their own. For example, 6 of 10 notes with 601 points at complexity 0 gives
 * 60% accuracy and beats 6 * 1 * 100 = 600, so 2 stars.
 */
package com.cylenor.catchupch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// Stars, hiscore and unlocking at the end of a level (Game.levelComplete) and the GameData
// rules under them.
class ScoringTest {
	// Ends the running level with these counters and points, as the song's end does.
	static void finish(int notesCount, int notesAll, int points) {
		// These fields are set directly, in place of playing the notes, before levelComplete reads
		// them.
		Gryph.levelStat.notesCount = notesCount;
		Gryph.levelStat.notesAll = notesAll;
		Game.model.points = points;
		Game.model.levelComplete();
	}

	// 1 star for accuracy over 50%; 2 and 3 for points over notesCount x (complexity+1) x 100
	// and x 200, whatever the accuracy. Any points over 0 are level 1's first hiscore.
	@ParameterizedTest
	@CsvSource({"5,10,0,0,0,0", "6,10,600,0,1,1", "6,10,601,0,2,1", "5,10,501,0,2,1", "6,10,1201,0,3,1",
			"6,10,1201,1,2,1"})
	void starsFollowAccuracyAndPoints(int notesCount, int notesAll, int points, int complexity, int stars, int hiScore) {
		GameDriver.startLevel1();
		// With complexity 1 the thresholds double: 1201 beats 6 * 2 * 100 = 1200 for 2 stars but
		// not 2400 for 3.
		Game.model.levelInfo.complexity = complexity;
		finish(notesCount, notesAll, points);
		assertEquals(stars, Gryph.levelStat.starsForLevel);
		assertEquals(stars, UserOptions.currentUser.m_GameData.getLevelStars(1));
		assertEquals(hiScore, Gryph.levelStat.isHiScore);
		assertEquals(points, UserOptions.currentUser.m_GameData.scores[0]);
	}

	// Completing the current level unlocks the next one, never past the last (31); the
	// progress is saved.
	@Test
	void completingALevelUnlocksTheNextUpToTheLast() {
		GameDriver.startLevel1();
		int m = GameDriver.mark();
		finish(10, 10, 500);
		assertEquals(2, UserOptions.currentUser.m_GameData.currentLevel);
		assertTrue(GameDriver.happened(m, "state saved"));

		// Level 31 is the last, so completing it leaves currentLevel at 31.
		GameDriver.startLevel(31, 1);
		assertEquals(31, Game.model.levelInfo.id);
		finish(10, 10, 500);
		assertEquals(31, UserOptions.currentUser.m_GameData.currentLevel);
	}

	// A lower result never replaces a higher one; a tie is a hiscore again; 0 is never one;
	// levels past currentLevel report no stars.
	@Test
	void hiScoreAndStarsNeverGoDown() {
		GameData data = new GameData().init();
		// A score of 0 is never a hiscore and is not stored.
		assertEquals(0, data.setHiScore(1, 0));
		assertEquals(1, data.setHiScore(1, 500));
		assertEquals(1, data.setHiScore(1, 500));
		assertEquals(0, data.setHiScore(1, 400));
		assertEquals(500, data.scores[0]);

		assertEquals(1, data.setLevelStars(1, 2));
		assertEquals(0, data.setLevelStars(1, 1));
		assertEquals(2, data.getLevelStars(1));
		data.stars[1] = 3;
		// currentLevel is still 1, so level 2 reports 0 stars even though stars[1] is 3.
		assertEquals(0, data.getLevelStars(2));
	}
}
