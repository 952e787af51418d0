// Stand-in for the Monkey X Android host (mojo's BBGame driver): starts the program from
// AppBootstrap, calls OnCreate, then OnUpdate at the game's update rate (App.updateRate, 45/s)
// with an OnRender after each, on the virtual clock App.millisecs. While suspended, the clock
// runs but no updates or renders are made (the app is in the background).
//
// Commands, one a line on standard input (also callable from tests through command(String)):
//   wait MS      advance the clock MS ms, running the updates and renders that fall in it
//   touch X Y    finger 0 (and the mouse) down at (X,Y), virtual-screen pixels
//   release      finger 0 up
//   click X Y    touch X Y, wait 100, release, wait 100
//   key CODE     one hit of key CODE, counted for the next update
//   keydown CODE hold key CODE down (also counts a hit)
//   keyup CODE   release key CODE
//   suspend      OnSuspend
//   resume       OnResume
//   frame        print what the last render drew, a line per drawn item
//   quit         stop
// Empty lines and lines starting with # are skipped. Events print as they happen.
package com.cylenor.catchupch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class Host {
	// Every event so far (sound, music, browser URL, ad, analytics, state saved).
	public static final ArrayList<String> events = new ArrayList<String>();
	// The draw list of the frame being rendered; after a render, the last frame.
	public static ArrayList<String> drawList = new ArrayList<String>();

	private static double time;
	private static double nextUpdate;
	private static boolean suspended;

	public static void event(String line) {
		System.out.println(line);
		events.add(line);
	}

	public static void draw(String line) {
		drawList.add(line);
	}

	// Starts the program at clock 0: bootstrap, create the app, OnCreate.
	public static void start() {
		events.clear();
		drawList = new ArrayList<String>();
		time = 0;
		nextUpdate = 0;
		App.clock = 0;
		suspended = false;
		AppBootstrap.initialize();
		AppBootstrap.run();
		App.app.p_OnCreate();
	}

	// Advances the clock ms ms; each update moves the clock on by 1000/rate ms before OnUpdate.
	public static void waitMs(int ms) {
		double end = time + ms;
		if (App.updateRate > 0 && nextUpdate <= time) {
			nextUpdate = time + 1000.0 / App.updateRate;
		}
		while (App.updateRate > 0 && nextUpdate <= end) {
			time = nextUpdate;
			App.clock = (int) time;
			nextUpdate += 1000.0 / App.updateRate;
			if (!suspended) {
				App.app.p_OnUpdate();
				bb_input.clearHits();
				drawList = new ArrayList<String>();
				App.app.p_OnRender();
			}
		}
		time = end;
		App.clock = (int) time;
	}

	public static void touch(float x, float y) {
		bb_input.setTouch(0, x, y, true);
	}

	public static void release() {
		bb_input.setTouch(0, bb_input.g_TouchX(0), bb_input.g_TouchY(0), false);
	}

	public static void click(float x, float y) {
		touch(x, y);
		waitMs(100);
		release();
		waitMs(100);
	}

	public static void key(int code) {
		bb_input.hitKey(code);
	}

	public static void suspend() {
		App.app.p_OnSuspend();
		suspended = true;
	}

	public static void resume() {
		suspended = false;
		App.app.p_OnResume();
	}

	// Runs one command line; false for quit.
	public static boolean command(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "wait": waitMs(Integer.parseInt(words[1])); break;
		case "touch": touch(Float.parseFloat(words[1]), Float.parseFloat(words[2])); break;
		case "release": release(); break;
		case "click": click(Float.parseFloat(words[1]), Float.parseFloat(words[2])); break;
		case "key": key(Integer.parseInt(words[1])); break;
		case "keydown": bb_input.setKey(Integer.parseInt(words[1]), true); break;
		case "keyup": bb_input.setKey(Integer.parseInt(words[1]), false); break;
		case "suspend": suspend(); break;
		case "resume": resume(); break;
		case "frame": for (String d : drawList) System.out.println(d); break;
		case "quit": return false;
		default:
			if (!words[0].isEmpty() && !words[0].startsWith("#")) {
				System.err.println("unknown command: " + line);
			}
		}
		return true;
	}

	public static void main(String[] args) throws IOException {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && command(line); line = in.readLine()) {
		}
	}
}
