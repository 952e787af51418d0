/*
 * Plays level 1 through GameDriver and checks what happens beside steering: a prize for a starred
 * note, the in-game menu's pause, help, resume and exit, and an OS suspend. Each check marks
 * Host.events just before its action, then looks for the event text, and reads the last frame's
 * draw lines for what is shown.
 */
package com.cylenor.catchupch;

import static com.cylenor.catchupch.GameDriver.click;
import static com.cylenor.catchupch.GameDriver.drawn;
import static com.cylenor.catchupch.GameDriver.happened;
import static com.cylenor.catchupch.GameDriver.mark;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// What happens to a level while it is being played, apart from steering.
class InGameJobsTest {
	// gui.xml centres: the game's menu button, and the in-game menu's and help's buttons.
	static final int MENU_X = 40, MENU_Y = 28;
	static final int RESUME_X = 320, RESUME_Y = 190;
	static final int HELP_X = 320, HELP_Y = 250;
	static final int EXIT_X = 320, EXIT_Y = 310;
	static final int HELP_OK_X = 320, HELP_OK_Y = 400;

	// Catching level 1's starred note (lane 3 at 12000) earns "Catch a starred note" (214):
	// its icon pops up at x 150 (image centred), y 100 for 3 s, with the achievement sound.
	@Test
	void catchingAStarredNoteEarnsAPrize() {
		GameDriver.startLevel1();
		// The bat is put on lane 3 at 11500, ahead of the note at 12000, and held until 12600 so
		// the catch falls within the hold.
		GameDriver.waitSong(11500);
		GameDriver.touchLane(3);
		int m = mark();
		GameDriver.waitSong(12600);
		Host.release();

		assertTrue(happened(m, "sound snd/result_achivement.wav"));
		// Drawn at x 125, which is 150 less half the icon width, so the icon is 50 wide.
		assertTrue(drawn("image gfx/prizes/notes.png 0 125 100"));
		assertTrue(UserOptions.currentUser.m_GameData.prizes.contains("214"));
		GameDriver.waitMs(3000);
		assertFalse(drawn("gfx/prizes/notes.png"));
	}

	// The menu button pauses the level behind the in-game menu; help opens over it and
	// closes back to it; resume plays on; exit leaves for the main menu with its song.
	@Test
	void inGameMenuPausesAndResumesShowsHelpAndExits() {
		GameDriver.startLevel1();
		GameDriver.waitSong(3000);
		int m = mark();
		click(MENU_X, MENU_Y);
		assertTrue(happened(m, "music paused"));
		assertTrue(drawn("text \"Pause\"") && drawn("text \"Resume\"") && drawn("text \"Exit to menu\""));
		// Positions read before and after 1000 ms of virtual time show the song itself is stopped,
		// not just the screen.
		int pausedAt = bb_audio.g_MusicPosition();
		GameDriver.waitMs(1000);
		assertEquals(pausedAt, bb_audio.g_MusicPosition());

		click(HELP_X, HELP_Y);
		assertTrue(drawn("gfx/help/page1.png"));
		click(HELP_OK_X, HELP_OK_Y);
		assertFalse(drawn("gfx/help/page1.png"));
		assertTrue(drawn("text \"Resume\""));

		m = mark();
		click(RESUME_X, RESUME_Y);
		assertTrue(happened(m, "music resumed"));
		assertFalse(drawn("text \"Resume\""));
		GameDriver.waitMs(1000);
		// More than 900 of the 1000 ms waited must have played, leaving 100 ms of slack.
		assertTrue(bb_audio.g_MusicPosition() > pausedAt + 900);

		click(MENU_X, MENU_Y);
		// Marked after the menu is open, so only events of the exit click count.
		m = mark();
		click(EXIT_X, EXIT_Y);
		GameDriver.waitMs(3000);
		assertTrue(happened(m, "music menusong.mp3 loop"));
		assertTrue(drawn("image gfx/menu/mode1.png 0 240 170"));
		assertFalse(drawn("text \"Level 1\""));
	}

	// The OS suspending the app during a level pauses it behind the in-game menu; after
	// resume the level is still paused there. Level 1 (id <= 3) opens no web page.
	@Test
	void suspendDuringALevelLeavesItPausedBehindTheMenu() {
		GameDriver.startLevel1();
		GameDriver.waitSong(3000);
		int m = mark();
		Host.suspend();
		assertTrue(happened(m, "music paused"));
		assertTrue(happened(m, "analytics Level interrupted"));
		// Position taken after suspend and compared after resume, so the 5000 ms away and the 500
		// ms back play none of the song.
		int pausedAt = bb_audio.g_MusicPosition();
		GameDriver.waitMs(5000);
		Host.resume();
		GameDriver.waitMs(500);

		assertTrue(drawn("text \"Resume\""));
		assertEquals(pausedAt, bb_audio.g_MusicPosition());
		// No browser event, since level 1 is at most 3.
		assertFalse(happened(m, "browser"));
	}
}
