// Stand-in for mojo.app (Monkey X): the App functions and runtime globals. Millisecs is a virtual
// clock that the Host advances (no wall clock); LoadString reads the classpath data/ folder;
// LoadState/SaveState keep the state in a file: the path in the system property "catchup.state",
// by default ~/.catchup/state.bin.
package com.cylenor.catchupch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class App {
	static c_App app;
	static Object delegate;
	static BBGame game;
	static int updateRate;
	// The virtual clock in ms, set by the Host.
	static int clock;

	/**
	 * The value changes only when the Host advances it, so it stays the same through a whole
	 * update or render, unlike mojo's Millisecs, which reads the system clock.
	 */
	public static int millisecs() {
		return clock;
	}

	// Opens the file data/<path> from the classpath; null if it is missing.
	static InputStream openData(String path) {
		return App.class.getClassLoader().getResourceAsStream("data/" + path);
	}

	public static String loadString(String path) {
		try (InputStream in = openData(path)) {
			if (in == null) {
				return "";
			}
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	}

	static Path statePath() {
		String p = System.getProperty("catchup.state");
		return p != null ? Paths.get(p) : Paths.get(System.getProperty("user.home"), ".catchup", "state.bin");
	}

	// Each byte of the file is one char 0..255.
	public static String loadState() {
		try {
			return new String(Files.readAllBytes(statePath()), StandardCharsets.ISO_8859_1);
		} catch (IOException e) {
			return "";
		}
	}

	public static int saveState(String s) {
		Path p = statePath();
		try {
			if (p.getParent() != null) {
				Files.createDirectories(p.getParent());
			}
			Files.write(p, s.getBytes(StandardCharsets.ISO_8859_1));
		} catch (IOException e) {
			throw new RuntimeException("cannot save state to " + p, e);
		}
		Host.event("state saved");
		return 0;
	}

	public static int showMouse() {
		return 0;
	}

	public static int setUpdateRate(int hz) {
		updateRate = hz;
		return 0;
	}
}
