/*
 * Starts the game through Host with a chosen state file, passed in the catchup.state system
 * property, then steers it with virtual-time waits and clicks at fixed screen points. Screen
 * checks read Host.drawList, the draw lines of the last frame. Event checks read Host.events from
 * an index taken earlier, so a test calls mark before acting and happened or eventsSince
 * afterwards. stateFile writes a save in the layout described on it, so a test can begin at any
 * level with chosen prizes.
 */
package com.cylenor.catchupch;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

// Drives the game through the stand-in host like a user: starts it on a fresh state file and
// reaches a screen by clicking the centres of gui.xml buttons on the virtual clock.
final class GameDriver {
	/**
	 * Screen centres of gui.xml buttons; each pair must follow its button if gui.xml moves it.
	 */
	static final int MENU_PLAY_X = 320, MENU_PLAY_Y = 195;
	static final int MAP_BACK_X = 80, MAP_BACK_Y = 440;
	static final int MAP_PLAY_X = 560, MAP_PLAY_Y = 440;

	// Touch x of the middle of lanes 0..4 at LANE_Y, inside the lane trapezoid (see c_CBat).
	static final int[] LANE_X = {207, 267, 325, 384, 440};
	static final int LANE_Y = 400;

	/**
	 * Path of the current run's state file; tests read the bytes back after the game saves.
	 */
	static Path state;

	private GameDriver() {
	}

	// Starts the game on a new, empty state file; returns its path.
	static Path start() {
		try {
			// createTempFile reserves a unique name and the delete removes the file, so the game
			// starts with no saved state at all rather than an empty file.
			Path p = Files.createTempFile("catchup", ".bin");
			Files.delete(p);
			// Marks the path for removal when the JVM exits, which also covers the file once the
			// game writes it.
			p.toFile().deleteOnExit();
			return start(p);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// Starts the game on the given state file.
	static Path start(Path stateFile) {
		state = stateFile;
		// Set before Host.start, so the property is already there when the game starts.
		System.setProperty("catchup.state", stateFile.toString());
		Host.start();
		return stateFile;
	}

	// Fresh start, through both splash images, until the main menu has slid in.
	static void toMainMenu() {
		start();
		// A fixed wait rather than a check: if the splashes or the menu slide take longer, later
		// clicks miss their buttons.
		Host.waitMs(9000);
	}

	// From the main menu: PLAY, until the story map is shown (the menu slides out in stages).
	static void openMap() {
		click(MENU_PLAY_X, MENU_PLAY_Y);
		// The map counts as shown once any draw line contains gfx/story/; the boolean is dropped,
		// so a slow map only shows in the caller's later asserts.
		waitForDrawn("gfx/story/", 8000);
	}

	// From the story map: PLAY (the current level), until the level has started.
	static void playFromMap() {
		click(MAP_PLAY_X, MAP_PLAY_Y);
		// 200 ms of virtual time for the level to start after the click.
		Host.waitMs(200);
	}

	// Fresh start through to level 1 playing (song at about 0 ms).
	static void startLevel1() {
		toMainMenu();
		openMap();
		playFromMap();
	}

	// Puts finger 0 down on lane 0..4 (the bat follows it); stays down until Host.release().
	static void touchLane(int lane) {
		Host.touch(LANE_X[lane], LANE_Y);
	}

	// Waits in 10 ms steps until the song (guitar stream) position reaches ms.
	static void waitSong(int ms) {
		// Polls every 10 ms of virtual time and returns as soon as the music position is at least
		// ms; this depends on the song playing.
		while (bb_audio.g_MusicPosition() < ms) {
			Host.waitMs(10);
		}
	}

	// The score counter drawn at 450,20 in the last frame; -1 if not drawn.
	static int score() {
		for (String l : frame()) {
			// Matches lines such as text "150" 450 20: substring drops the 6-character prefix
			// (text and the quote) and the 8-character suffix (the quote, 450 and 20), giving 150.
			if (l.startsWith("text \"") && l.endsWith("\" 450 20")) {
				return Integer.parseInt(l.substring(6, l.length() - 8));
			}
		}
		return -1;
	}

	static void click(float x, float y) {
		Host.click(x, y);
	}

	static void waitMs(int ms) {
		Host.waitMs(ms);
	}

	// Waits in 10 ms steps until a line of the frame contains s; false if maxMs passed first.
	static boolean waitForDrawn(String s, int maxMs) {
		// Checks once before each wait and once more at the end: for maxMs 30 the frame is checked
		// at 0, 10, 20 and 30 ms.
		for (int t = 0; t < maxMs; t += 10) {
			if (drawn(s)) {
				return true;
			}
			Host.waitMs(10);
		}
		return drawn(s);
	}

	static List<String> frame() {
		return Host.drawList;
	}

	// Whether a line of the last frame contains s.
	static boolean drawn(String s) {
		return frame().stream().anyMatch(l -> l.contains(s));
	}

	// Index to pass to eventsSince: the number of events so far.
	static int mark() {
		return Host.events.size();
	}

	static List<String> eventsSince(int mark) {
		// A subList view from mark to the current end; a mark larger than the event count makes
		// subList throw.
		return Host.events.subList(mark, Host.events.size());
	}

	// Whether an event containing s happened since mark.
	static boolean happened(int mark, String s) {
		return eventsSince(mark).stream().anyMatch(e -> e.contains(s));
	}

	// Writes a saved state as UserOptions.saveUserList does to a new temp file: one user
	// "User", current, at currentLevel, with zero hiscores and stars up to it, owning the given
	// prize labels, then the "rated" flag. Pass the path to start(Path).
	static Path stateFile(int currentLevel, int ratePressed, String... prizes) {
		// Writes int 1, int 4 and the four name bytes, byte 1, byte 2, currentLevel, the prize
		// count, then each prize as its int length and bytes, then the zero ints, then
		// ratePressed. writeBytes keeps only the low byte of each char, so prize labels must be
		// single-byte characters.
		try {
			Path p = Files.createTempFile("catchup", ".bin");
			// Unlike start(), the file is kept, so the game finds and loads it.
			p.toFile().deleteOnExit();
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
			out.writeInt(1);
			out.writeInt(4);
			out.writeBytes("User");
			out.writeByte(1);
			out.writeByte(2);
			out.writeInt(currentLevel);
			out.writeInt(prizes.length);
			for (String prize : prizes) {
				out.writeInt(prize.length());
				out.writeBytes(prize);
			}
			// Two zero ints per level up to currentLevel: stateFile(3, 0) writes six.
			for (int i = 0; i < 2 * currentLevel; i++) {
				out.writeInt(0);
			}
			// Written last as a 4-byte big-endian int; the rate test reads these final four bytes
			// back after rating.
			out.writeInt(ratePressed);
			Files.write(p, bytes.toByteArray());
			return p;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// Starts on the given state file, through both splash images, until the main menu is in.
	static void toMainMenu(Path stateFile) {
		start(stateFile);
		Host.waitMs(9000);
	}

	// Starts on a state at currentLevel (see stateFile) and plays it from the map's PLAY.
	static void startLevel(int currentLevel, int ratePressed) {
		toMainMenu(stateFile(currentLevel, ratePressed));
		openMap();
		playFromMap();
	}
}
