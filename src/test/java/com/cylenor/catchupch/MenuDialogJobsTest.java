/*
 * Checks the main menu's awards window, help pages and link buttons by clicking gui.xml centres
 * and reading the last frame's draw lines and browser events. The awards test starts from a save
 * that owns prize 214, so exactly one prize shows as owned; the other tests start with no save.
 */
package com.cylenor.catchupch;

import static com.cylenor.catchupch.GameDriver.click;
import static com.cylenor.catchupch.GameDriver.drawn;
import static com.cylenor.catchupch.GameDriver.eventsSince;
import static com.cylenor.catchupch.GameDriver.mark;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

// The main menu's awards, help and link buttons.
class MenuDialogJobsTest {
	// gui.xml centres: main-menu buttons, the awards' ok and the help's left/ok/right.
	static final int SCORES_X = 320, SCORES_Y = 255, HELP_X = 320, HELP_Y = 315;
	static final int LINK_X = 160, UNLOCK_X = 480, TOP_Y = 30;
	static final int PRIZES_OK_X = 320, PRIZES_OK_Y = 375;
	static final int HELP_LEFT_X = 124, HELP_OK_X = 320, HELP_RIGHT_X = 516, HELP_BUTTONS_Y = 400;

	// Awards shows the 18 prizes in a grid, the owned one (214, from the saved state) opaque
	// and the others at half alpha; touching a prize shows its text until release, then another's;
	// ok closes the window.
	@Test
	void awardsWindowShowsEveryPrizeAndTheTouchedOnesText() {
		GameDriver.toMainMenu(GameDriver.stateFile(1, 0, "214"));
		click(SCORES_X, SCORES_Y);
		// 18 draw lines under gfx/prizes/, one per prize in the grid.
		assertEquals(18, GameDriver.frame().stream().filter(l -> l.startsWith("image gfx/prizes/")).count());
		assertTrue(drawn("image gfx/prizes/notes.png 0 420 220"));
		int prizes = 0;
		// Walks the shared c_CPrizeWidget.m_list; prizes counts the widgets and is checked against
		// 18 below.
		for (PrizeWidgetEnumerator it = c_CPrizeWidget.m_list.objectEnumerator(); it.hasNext(); prizes++) {
			c_CPrizeWidget prize = it.nextObject();
			// Label 214 is owned and fully opaque; every other label has alpha 0.5.
			assertEquals(prize.m_Label == 214 ? 1.0f : 0.5f, prize.m_Alpha, "alpha of prize " + prize.m_Label);
		}
		assertEquals(18, prizes);

		Host.touch(145, 195);
		GameDriver.waitMs(100);
		assertTrue(drawn("text \"Catch 10 starred notes in a row\""));
		Host.release();
		GameDriver.waitMs(100);
		// No text starting with Catch remains once released, so a prize's text lasts only while it
		// is touched.
		assertFalse(drawn("text \"Catch"));
		// 445,245 is 25 pixels inside the owned prize drawn at 420,220.
		Host.touch(445, 245);
		GameDriver.waitMs(100);
		assertTrue(drawn("text \"Catch a starred note\""));
		Host.release();
		GameDriver.waitMs(100);
		click(PRIZES_OK_X, PRIZES_OK_Y);
		assertFalse(drawn("gfx/prizes/"));
		// Closing the window also empties the shared prize list.
		assertFalse(c_CPrizeWidget.m_list.objectEnumerator().hasNext(), "grid left the prize list");
		assertTrue(drawn("image gfx/menu/mode1.png 0 240 170"));
	}

	// Help opens on page 1 with no left arrow; right and left turn the pages, the right
	// arrow goes at page 6; ok closes it.
	@Test
	void helpTurnsPagesLeftAndRight() {
		GameDriver.toMainMenu();
		click(HELP_X, HELP_Y);
		assertTrue(drawn("image gfx/help/page1.png 0 120 70"));
		assertFalse(drawn("gfx/help/left_"));

		click(HELP_RIGHT_X, HELP_BUTTONS_Y);
		assertTrue(drawn("gfx/help/page2.png") && drawn("gfx/help/left_"));
		click(HELP_LEFT_X, HELP_BUTTONS_Y);
		assertTrue(drawn("gfx/help/page1.png"));
		// Five right clicks from page 1 reach page 6.
		for (int page = 2; page <= 6; page++) {
			click(HELP_RIGHT_X, HELP_BUTTONS_Y);
		}
		assertTrue(drawn("gfx/help/page6.png"));
		assertFalse(drawn("gfx/help/right_"));

		click(HELP_OK_X, HELP_BUTTONS_Y);
		assertFalse(drawn("gfx/help/"));
	}

	// "More games" and "Unlock" each open their page in the browser, once.
	@Test
	void mainMenuLinksOpenTheirPages() {
		GameDriver.toMainMenu();
		int m = mark();
		click(LINK_X, TOP_Y);
		click(UNLOCK_X, TOP_Y);
		// Only browser events, in click order: the link, then Unlock.
		List<String> opened = eventsSince(m).stream().filter(e -> e.startsWith("browser ")).toList();
		assertEquals(List.of("browser http://list.partner.example/android?language=en&tag=partner",
				"browser https://play.google.com/store/apps/details?id=com.examplestudio.catchupch"), opened);
	}
}
