/*
 * Builds small MIDI files as hex strings, writes them to data/rules/notes.txt under the test
 * classes' folder, and loads them with c_CMidiFile.p_Load5 at a given complexity. ev encodes a
 * delta time and event bytes, tempo and track wrap meta events and chunks, and midi and song add
 * the header. notes prints each kept note as note@start lenN for comparison. Every test writes the
 * same path, so each file is read right after it is written.
 */
package com.cylenor.catchupch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// c_CMidiFile.p_Load5 on small hex-encoded MIDI files: times and lengths,
// tempo, the complexity shift, one event per start time, message notes and the velocity flags.
// The file is written under the test classpath's data/ folder, where App.loadString reads it.
class MidiFileTest {
	@BeforeEach
	void fresh() {
		AppBootstrap.initialize();
	}

	// PPQN 512 and tempo 1024000 us a quarter: 1 tick = 2 ms; lengths in whole 30 ms units. The
	// second note-on and note-off use running status (no status byte); a note-off sets the length
	// of its note. Without a tempo event 500000 holds (1 tick = 0.9765625 ms).
	@Test
	void timesAndLengthsFollowPpqnAndTempo() throws Exception {
		// Deltas 1000, 1000, 240 and 240 ticks at 2 ms a tick: note 84 runs from 2000 to 4480 ms
		// (2480/30 gives len 82), and note 85 from 4000 to 4960 (960/30 gives 32).
		String events = ev(1000, "905464") + ev(1000, "5564") + ev(240, "805400") + ev(240, "5500");
		assertEquals(List.of("84@2000 len82", "85@4000 len32"), notes(load(midi(512, tempo(1024000) + events), 0)));
		// At 0.9765625 ms a tick, 1000 and 2000 ticks give 976 and 1953 ms; 1240 and 480 ticks
		// held give 1210.9 and 468.75 ms, so lengths 40 and 15.
		assertEquals(List.of("84@976 len40", "85@1953 len15"), notes(load(midi(512, events), 0)));
		// A program change (one data byte) also sets the running status.
		String program = ev(500, "C005") + ev(0, "06") + ev(500, "905464") + ev(500, "805400");
		assertEquals(List.of("84@1000 len16"), notes(load(song(program), 0)));
	}

	// A header longer than 6 bytes, an unknown chunk, and text and time-signature meta events are
	// skipped; the note after them is read.
	@Test
	void otherChunksAndMetaEventsAreSkipped() throws Exception {
		// Header length 8 with PPQN 0200 (512), so the two trailing bytes ABCD must be skipped.
		String header = "4D546864" + "00000008" + "0000" + "0001" + "0200" + "ABCD";
		// A chunk of an id the loader does not know, with a two-byte body.
		String other = "58595A57" + "00000002" + "1234";
		// 1 ms a tick: the note starts at 500 and lasts 480 ms, len 16.
		String track = tempo(512000) + ev(0, "FF0103414243") + ev(0, "FF580404021808") + ev(500, "905464") + ev(480, "805400");
		assertEquals(List.of("84@500 len16"), notes(load(header + other + track(track), 0)));
	}

	// Complexity 1 shifts every note up an octave: 72 becomes lane 0 (84), 77 a fret (89), 78 a
	// message (90); 84 becomes 96 and is dropped like any other number outside 84-92.
	@Test
	void complexityShiftsNotesByOctaves() throws Exception {
		// Notes 72, 77, 78 and 84 at 0, 500, 1000 and 1500 ms; the message at 1000 has velocity 1.
		c_CMidiFile midi = load(song(ev(0, "904864") + ev(500, "904D64") + ev(500, "904E01") + ev(500, "905464")), 1);
		assertEquals(List.of("84@0 len0", "89@500 len0"), notes(midi));
		assertEquals(1, midi.m_Messages.count());
		assertEquals(90, midi.m_Messages.objectEnumerator().nextObject().m_note);
	}

	// Kept notes (84-89, 91, 92) sharing a start time with the previous kept one are dropped;
	// a dropped other note (60) does not count as the previous one.
	@Test
	void onlyOneEventIsKeptPerStartTime() throws Exception {
		// At 500, 84 is kept and 85 and 92 dropped; 86 is kept at 1000; at 1500, 60 is out of
		// range, so 91 is still the first kept note there and 87 is dropped.
		String events = ev(500, "905464") + ev(0, "905564") + ev(0, "905C32") + ev(500, "905664")
				+ ev(500, "903C64") + ev(0, "905B64") + ev(0, "905764");
		assertEquals(List.of("84@500 len0", "86@1000 len0", "91@1500 len0"), notes(load(song(events), 0)));
	}

	// Note 90 is a tutorial message: velocity = message number, length back in ms (whole 30 ms
	// units), and it is not an event, so the lane note at its time stays.
	@Test
	void messageNotesGoToMessagesWithTheirLengthInMs() throws Exception {
		// The message runs from 500 to 1500 ms: 1000/30 gives 33 units, back to 990 ms. Note 84
		// has no note-off, so its length stays 0.
		c_CMidiFile midi = load(song(ev(500, "905A03") + ev(0, "905464") + ev(1000, "805A00")), 0);
		c_CMidiNote message = midi.m_Messages.objectEnumerator().nextObject();
		assertEquals(1, midi.m_Messages.count());
		assertEquals("90@500 len990 vel3", message.m_note + "@" + message.m_startTime + " len" + message.m_length
				+ " vel" + message.m_velocity);
		assertEquals(List.of("84@500 len0"), notes(midi));
	}

	// Velocity: 30 and 60-120 single (only 90-120 keep the length), 31-59 start a melody line,
	// 1-29 continue it (linked by m_next), >120 starred; a 1-29 note after a single note marks
	// that one as a line start. 91 gets no flags. Every note lasts 480 ms (16 units).
	@Test
	void velocitySetsSingleLineLongAndStarredFlags() throws Exception {
		int[][] notes = {{84, 30}, {85, 31}, {86, 29}, {87, 1}, {84, 59}, {85, 2}, {86, 89}, {87, 3},
				{88, 90}, {89, 120}, {84, 121}, {91, 40}, {89, 125}};
		StringBuilder events = new StringBuilder();
		for (int[] n : notes) {
			// Each note is on for 480 ticks, then off for 480, so starts are 960 ms apart and
			// every length is 16 units.
			events.append(ev(480, String.format("90%02X%02X", n[0], n[1]))).append(ev(480, String.format("80%02X00", n[0])));
		}
		c_CMidiFile midi = load(song(events.toString()), 0);
		List<String> flags = new ArrayList<String>();
		MidiNoteEnumerator it = midi.m_notes.objectEnumerator();
		while (it.hasNext()) {
			c_CMidiNote n = it.nextObject();
			flags.add(n.m_velocity + ":" + (n.m_single != 0 ? "single " : "") + (n.m_startLine != 0 ? "start " : "")
					+ (n.m_starred != 0 ? "starred " : "") + "len" + n.m_length + (n.m_next != null ? " next" + n.m_next.m_velocity : ""));
		}
		assertEquals(List.of("30:single len0", "31:start len0 next29", "29:len0 next1", "1:len0", "59:start len0 next2",
				"2:len0", "89:single start len0", "3:len0", "90:single len16", "120:single len16", "121:single starred len0",
				"40:len16", "125:single starred len0"), flags);
		// Starred are velocities 121 and 125.
		assertEquals(2, midi.m_StarredCount);
		// The two fret notes are the 89s, with velocities 120 and 125.
		assertEquals(2, midi.m_FretsCount);
	}

	// One track chunk holding the events and an end-of-track event.
	static String track(String events) {
		String body = events + ev(0, "FF2F00");
		// The length field counts bytes, half the hex digits, written as 8 hex digits.
		return "4D54726B" + String.format("%08X", body.length() / 2) + body;
	}

	// Header (format 0, one track, PPQN) and one track.
	static String midi(int ppqn, String events) {
		// Format 0, one track, then PPQN in 4 hex digits, so it must stay below 65536.
		return "4D546864" + "00000006" + "0000" + "0001" + String.format("%04X", ppqn) + track(events);
	}

	// PPQN 512 and tempo 512000: 1 tick = 1 ms.
	static String song(String events) {
		return midi(512, tempo(512000) + events);
	}

	static String tempo(int microsPerQuarter) {
		// A meta event with a three-byte value, so microsPerQuarter must fit in 6 hex digits.
		return ev(0, String.format("FF5103%06X", microsPerQuarter));
	}

	// An event: the delta time in ticks as a variable-length quantity, then the bytes.
	static String ev(int delta, String bytes) {
		// The low 7 bits come last without the top bit; each earlier group has bit 128 set. For
		// 1000: 1000 = 7*128 + 104, so 87 then 68.
		String vlq = String.format("%02X", delta & 127);
		for (delta >>= 7; delta > 0; delta >>= 7) {
			vlq = String.format("%02X", 128 | (delta & 127)) + vlq;
		}
		return vlq + bytes;
	}

	static c_CMidiFile load(String hex, int complexity) throws Exception {
		// The folder the test classes load from; data/ under it is where App.loadString looks.
		Path data = Path.of(MidiFileTest.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("data");
		Files.createDirectories(data.resolve("rules"));
		Files.writeString(data.resolve("rules/notes.txt"), hex);
		c_CMidiFile midi = new c_CMidiFile().m_new();
		midi.p_Load5("rules/notes.txt", complexity);
		return midi;
	}

	static List<String> notes(c_CMidiFile midi) {
		List<String> out = new ArrayList<String>();
		MidiNoteEnumerator it = midi.m_notes.objectEnumerator();
		while (it.hasNext()) {
			c_CMidiNote n = it.nextObject();
			out.add(n.m_note + "@" + n.m_startTime + " len" + n.m_length);
		}
		return out;
	}
}
