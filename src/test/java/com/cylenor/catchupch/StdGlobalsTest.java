/*
 * Checks StdGlobals' helpers against values worked out by hand. Text output is compared as strings
 * because the stub Host collects one line per draw call. Every test first runs
 * AppBootstrap.initialize and replaces Host.drawList, so only that test's own draws are compared.
 */
package com.cylenor.catchupch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The rules with branches in the game's std module (StdGlobals): hex digits, word wrapping, the
// fit scale and virtual touch, easing, and c_CAccelObject's end of move.
class StdGlobalsTest {
	@BeforeEach
	void fresh() {
		AppBootstrap.initialize();
		// writeWordWrapped draws through Host.draw, and the wrapping test compares the whole list,
		// so it must start empty.
		Host.drawList = new ArrayList<String>();
	}

	// notes.txt bytes and MIDI tempo go through hexToDecimal.
	@Test
	void hexToDecimalReadsEitherCaseAndStopsAtOtherCharacters() {
		// 4*16 + 15 = 79.
		assertEquals(79, StdGlobals.hexToDecimal("4F"));
		assertEquals(79, StdGlobals.hexToDecimal("4f"));
		// 7*65536 + 10*4096 + 1*256 + 2*16 + 0 = 500000.
		assertEquals(500000, StdGlobals.hexToDecimal("07A120"));
		// The expected 255 shows that a leading $ is passed over rather than ending the read.
		assertEquals(255, StdGlobals.hexToDecimal("$ff"));
		// The read stops at G, so only the 1 counts.
		assertEquals(1, StdGlobals.hexToDecimal("1G2"));
		assertEquals(0, StdGlobals.hexToDecimal(""));
	}

	// Font fonts/main: 10 px a character, 20 px high. Width 50 holds 5 characters.
	@Test
	void writeWordWrappedBreaksAtSpacesAndNewLinesAndJustifies() {
		bb_FontClass.g_SetImageFont(new c_BitmapFont().m_new2("fonts/main.txt"));
		// "aa bb" is 5 characters, which is exactly 50 px; "cc longerword" is too wide, so cc
		// stands alone. "longerword" is 100 px, yet it is drawn whole on its own line, so a word
		// is never split. The \n forces "ee" onto a new line. Four 20 px lines give 80, with y
		// going 100, 120, 140, 160.
		assertEquals(80, StdGlobals.writeWordWrapped(10, 100, "aa bb cc longerword\nee", 50, 1, 1));
		assertEquals(List.of("text \"aa bb\" 10 100", "text \"cc\" 10 120", "text \"longerword\" 10 140",
				"text \"ee\" 10 160"), Host.drawList);

		Host.drawList = new ArrayList<String>();
		// "ab" is 20 px; with 2 it is drawn at x 25 = 10 + (50 - 20) / 2.
		assertEquals(20, StdGlobals.writeWordWrapped(10, 0, "ab", 50, 2, 1));
		// With 3 it is drawn at x 40 = 10 + 50 - 20, against the right edge.
		assertEquals(20, StdGlobals.writeWordWrapped(10, 0, "ab", 50, 3, 1));
		// With a last argument of 0 the height is still measured (two lines, 40), but nothing is
		// drawn; the list checked below holds only the two "ab" lines.
		assertEquals(40, StdGlobals.writeWordWrapped(10, 0, "aaa bbb", 50, 1, 0));
		assertEquals(0, StdGlobals.writeWordWrapped(10, 0, "", 50, 1, 1));
		assertEquals(List.of("text \"ab\" 25 0", "text \"ab\" 40 0"), Host.drawList);
	}

	// The device is 640x480; a smaller virtual screen scales up and touches scale down.
	@Test
	void fitScaleAndVirtualTouchFollowTheVirtualScreen() {
		bb_input.setTouch(0, 200, 150, true);
		assertEquals(1f, StdGlobals.getFitScaleX());
		assertEquals(200f, StdGlobals.virtualTouchX(0));

		StdGlobals.virtualDeviceWidth = 320;
		StdGlobals.virtualDeviceHeight = 160;
		// 640 / 320 = 2 across and 480 / 160 = 3 down.
		assertEquals(2f, StdGlobals.getFitScaleX());
		assertEquals(3f, StdGlobals.getFitScaleY());
		// The device touch is divided by the fit scale: 200 / 2 = 100 and 150 / 3 = 50.
		assertEquals(100f, StdGlobals.virtualTouchX(0));
		assertEquals(50f, StdGlobals.virtualTouchY(0));
	}

	// curveValueDt over dt frames equals dt single curveValue steps.
	@Test
	void curveValueEasesAndCurveValueDtEqualsRepeatedSteps() {
		// The value moves a quarter of the way: 0 + (10 - 0) / 4 = 2.5. A divisor of 1 lands on
		// the target at once.
		assertEquals(2.5f, StdGlobals.curveValue(0, 10, 4));
		assertEquals(10f, StdGlobals.curveValue(0, 10, 1));
		// A tolerance is used because the dt form need not produce the same float bits as the
		// plain steps.
		assertEquals(2.5f, StdGlobals.curveValueDt(0, 10, 4, 1), 1e-5f);
		// 2.5, then 2.5 + 7.5 / 4 = 4.375.
		float twoSteps = StdGlobals.curveValue(StdGlobals.curveValue(0, 10, 4), 10, 4);
		assertEquals(twoSteps, StdGlobals.curveValueDt(0, 10, 4, 2), 1e-5f);
	}

	// Without an impulse the move stops exactly on the target, from either side, and is over.
	@Test
	void accelMoveStopsOnTheTargetFromEitherSide() {
		c_CAccelObject up = new c_CAccelObject().m_new();
		up.m_SpeedAccel = 9;
		up.m_Target = 100;
		float v = 0;
		List<Float> path = new ArrayList<Float>();
		// The 10-step cap stops the loop if the move never ends.
		while (up.p_IsDeath() == 0 && path.size() < 10) {
			v = up.p_Update3(1, v, 1);
			path.add(v);
		}
		// The speed grows by 9 each update (9, 18, 27, 36, 45), giving 9, 27, 54, 90; the next
		// step would reach 135, so it is clamped to 100 and the move ends.
		assertEquals(List.of(9f, 27f, 54f, 90f, 100f), path);
		// Once the move is over, an update at the target leaves the value there.
		assertEquals(100f, up.p_Update3(1, 100, 1));

		c_CAccelObject down = new c_CAccelObject().m_new();
		down.m_SpeedAccel = 40;
		down.m_Target = 0;
		assertEquals(60f, down.p_Update3(1, 100, 1));
		// 60 - 80 would pass 0 and reach -20, so the value is clamped to 0 and the move ends.
		assertEquals(0f, down.p_Update3(1, 60, 1));
		assertEquals(1, down.p_IsDeath());
	}

	// With an impulse the value swings around the target on the given side, then rests on it.
	@Test
	void accelMoveWithImpulseSwingsThenRestsOnTheTarget() {
		c_CAccelObject move = new c_CAccelObject().m_new();
		move.m_SpeedAccel = 50;
		move.m_Target = 40;
		move.m_ObjectImpulse = c_CImpulse.m_CreateImpulse(12, 0.6f, 0.15f);
		// The 50 step would pass 40, so the value lands on the target, but with an impulse
		// attached the move is not over yet.
		assertEquals(40f, move.p_Update3(1, 0, -1));
		assertEquals(0, move.p_IsDeath());
		// The swing begins at 40 - 12 = 28, on the side given by the -1 argument.
		assertEquals(28f, move.p_Update3(1, 40, -1), 1e-4f);
		int steps = 0;
		float v = 0;
		while (move.p_IsDeath() == 0 && steps < 100) {
			v = move.p_Update3(1, v, -1);
			steps++;
			// Throughout the swing the value stays within 12 of the target.
			assertTrue(Math.abs(v - 40) < 12);
		}
		// The value comes to rest exactly on 40 after 20 more updates.
		assertEquals(40f, v);
		assertEquals(20, steps);
	}
}
