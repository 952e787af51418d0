/*
 * Drives the prize rules by sending events straight to c_CPrizesControl.m_SendEvent on the main
 * menu, and reads ownership from the current user's prize labels. m_CreatePrizes starts a level's
 * fresh set of counters, while the user's owned prizes survive it. The widget list, the collected
 * list and the sound events show how a prize is announced.
 */
package com.cylenor.catchupch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// The prize rules: c_CPrizesControl.m_SendEvent over the c_CPRIZE_* counters (labels 200-217),
// on the main menu of a started game (resources and the default user loaded).
class PrizeRulesTest {
	@BeforeEach
	void startAndCreatePrizes() {
		GameDriver.toMainMenu();
		// Each test begins as a new level: streak counters and once-per-level firing start over.
		c_CPrizesControl.m_CreatePrizes();
	}

	static boolean owned(int label) {
		// Ownership is held per user as label strings, so it outlives m_CreatePrizes.
		return UserOptions.currentUser.m_GameData.prizes.contains(String.valueOf(label));
	}

	static void send(String event, int times) {
		for (int i = 0; i < times; i++) {
			c_CPrizesControl.m_SendEvent(event);
		}
	}

	// A streak prize fires on exactly its count in a row; the failure event restarts the count.
	@ParameterizedTest
	@CsvSource({"200,starclick,starclickfailed,10", "201,starclick,starclickfailed,20", "202,fretclick,fretfail,10",
			"203,fretclick,fretfail,20", "204,melodycomplete,melodyfail,10", "205,melodycomplete,melodyfail,20",
			"206,melodycomplete,melodyfail,30", "207,notepick,notefail,25", "208,notepick,notefail,50",
			"209,notepick,notefail,75", "210,notepick,notefail,100"})
	void streakPrizesFireOnTheirCountAndRestartOnFailure(int label, String event, String failure, int count) {
		// For label 200: nine starclicks, then a failure, then nine more. The failure resets the
		// count, so the total of 18 never reaches the 10 in a row that the tenth starclick finally
		// makes.
		send(event, count - 1);
		send(failure, 1);
		send(event, count - 1);
		assertFalse(owned(label));
		send(event, 1);
		assertTrue(owned(label));
	}

	// One event is enough for these; no other event fires them. Events are matched in any case.
	@ParameterizedTest
	@CsvSource({"211,X2", "212,x4", "214,starclick", "215,fretclick", "216,melodycomplete", "217,LongPick"})
	void singleEventPrizesFireOnTheirEvent(int label, String event) {
		for (String other : new String[] {"x2", "x4", "starclick", "fretclick", "melodycomplete", "longpick",
				"notepick", "notesended"}) {
			// The check ignores case, so for label 211 with "X2" the lowercase "x2" is also
			// skipped.
			if (!other.equalsIgnoreCase(event)) {
				send(other, 1);
			}
		}
		assertFalse(owned(label));
		send(event, 1);
		assertTrue(owned(label));
	}

	// All notes: the end of the notes with no failed note; one failed note loses it for the level.
	@Test
	void allNotesNeedsNoFailedNoteInTheLevel() {
		send("notefail", 1);
		send("notesended", 1);
		assertFalse(owned(213));
		// A new level forgets the earlier failed note, so the end of the notes alone now earns
		// 213.
		c_CPrizesControl.m_CreatePrizes();
		send("notesended", 1);
		assertTrue(owned(213));
	}

	// A new prize gets a widget in the first free slot (y 100, 174, ...) and the achievement
	// sound; the first five are collected for the results. Each prize fires once per level, and
	// one the user owns already fires silently.
	@Test
	void aNewPrizeShowsSoundsAndIsCollectedOncePerLevel() {
		int m = GameDriver.mark();
		// The second x2 adds no second widget or sound, because a prize fires only once per level.
		send("x2", 2);
		assertEquals(17, c_CPrizesControl.m_Prizes.count());
		assertEquals(List.of(100), widgetYs());
		assertEquals(1, GameDriver.eventsSince(m).stream().filter(e -> e.startsWith("sound snd/result_achivement.wav")).count());

		send("x4", 1);
		send("longpick", 1);
		send("fretclick", 1);
		send("melodycomplete", 1);
		send("starclick", 1);
		// Widget slots are 74 apart: 100, 174, ... 470 for six prizes.
		assertEquals(List.of(100, 174, 248, 322, 396, 470), widgetYs());
		// Only the first five are collected, even though all six show a widget and are owned.
		assertEquals(5, c_CPrizesControl.m_Collected.count());
		assertEquals(6, UserOptions.currentUser.m_GameData.prizes.count());

		c_CPrizeWidget.m_RemoveAll();
		// This is a new level in which x2 is already owned, so it fires with no widget, no sound
		// and no collection.
		c_CPrizesControl.m_CreatePrizes();
		m = GameDriver.mark();
		send("x2", 1);
		assertEquals(17, c_CPrizesControl.m_Prizes.count());
		assertEquals(List.of(), widgetYs());
		assertEquals(0, c_CPrizesControl.m_Collected.count());
		assertFalse(GameDriver.happened(m, "sound"));
		assertEquals(6, UserOptions.currentUser.m_GameData.prizes.count());
	}

	static List<Integer> widgetYs() {
		List<Integer> ys = new ArrayList<Integer>();
		PrizeWidgetEnumerator it = c_CPrizeWidget.m_list.objectEnumerator();
		while (it.hasNext()) {
			ys.add((int) it.nextObject().y);
		}
		return ys;
	}
}
