// Stand-in for mojo.audio (Monkey X, this game's patched mojo with a second music stream and
// MusicPosition): a plain device that plays nothing. Calls are recorded as Host events:
//   sound <file> channel <n> [loop] | channel <n> stopped|paused|resumed
//   music <file> loop|once | music paused|resumed|stopped | music volume <v>   (music2 ... likewise)
// (channel volumes are not recorded). Each music stream has a position in ms that advances with
// App.millisecs while it plays and freezes while paused; a looping stream wraps, a stream that
// isn't looping stops (state 0) at its end. The length is the sum of the mp3's frame durations,
// read with javazoom jlayer; a missing or unreadable mp3 has length 0 and stops at once.
package com.cylenor.catchupch;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.HashMap;
import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Header;

class bb_audio {
	static Object g_device;

	// The two music streams, kept on the device so that clearing g_device resets them.
	static final class Device {
		final Stream[] m_streams = {new Stream("music"), new Stream("music2")};
	}

	static final class Stream {
		final String m_name;
		String m_path = "";
		int m_state; // 0 stopped, 1 playing, 2 paused
		boolean m_loop;
		int m_length;
		int m_pos; // position at clock m_since
		int m_since;

		Stream(String t_name) {
			m_name = t_name;
		}

		int p_Position() {
			if (m_state != 1) {
				return m_pos;
			}
			int t_position = m_pos + App.millisecs() - m_since;
			if (t_position < m_length) {
				return t_position;
			}
			if (m_loop && m_length > 0) {
				return t_position % m_length;
			}
			m_state = 0;
			m_pos = m_length;
			return m_pos;
		}

		int p_Play(String t_path, int t_flags) {
			m_path = t_path;
			m_loop = (t_flags & 1) != 0;
			m_length = m_Length(t_path);
			m_pos = 0;
			m_since = App.millisecs();
			m_state = 1;
			Host.event(m_name + " " + t_path + (m_loop ? " loop" : " once"));
			return 0;
		}

		int p_Pause() {
			m_pos = p_Position();
			if (m_state == 1) {
				m_state = 2;
			}
			Host.event(m_name + " paused");
			return 0;
		}

		int p_Resume() {
			if (m_state == 2) {
				m_state = 1;
				m_since = App.millisecs();
			}
			Host.event(m_name + " resumed");
			return 0;
		}

		int p_Stop() {
			m_state = 0;
			m_pos = 0;
			Host.event(m_name + " stopped");
			return 0;
		}

		int p_Volume(float t_volume) {
			Host.event(m_name + " volume " + t_volume);
			return 0;
		}
	}

	private static final HashMap<String, Integer> m_lengths = new HashMap<String, Integer>();

	// Length in ms of the mp3 data/<path>: the sum of its frames' durations (0 if none can be read).
	static int m_Length(String t_path) {
		Integer t_known = m_lengths.get(t_path);
		if (t_known != null) {
			return t_known;
		}
		float t_ms = 0.0f;
		try (InputStream in = App.openData(t_path)) {
			if (in != null) {
				Bitstream t_bs = new Bitstream(new BufferedInputStream(in));
				try {
					for (Header t_h = t_bs.readFrame(); t_h != null; t_h = t_bs.readFrame()) {
						t_ms += t_h.ms_per_frame();
						t_bs.closeFrame();
					}
				} finally {
					t_bs.close();
				}
			}
		} catch (Exception e) {
			// unreadable from here on: keep the frames read so far
		}
		m_lengths.put(t_path, (int) t_ms);
		return (int) t_ms;
	}

	static Stream m_Stream(int t_i) {
		if (!(g_device instanceof Device)) {
			g_device = new Device();
		}
		return ((Device) g_device).m_streams[t_i];
	}

	public static int g_PlayMusic(String t_path, int t_flags) {
		return m_Stream(0).p_Play(t_path, t_flags);
	}

	public static int g_PlayMusic2(String t_path, int t_flags) {
		return m_Stream(1).p_Play(t_path, t_flags);
	}

	public static int g_PauseMusic() {
		return m_Stream(0).p_Pause();
	}

	public static int g_PauseMusic2() {
		return m_Stream(1).p_Pause();
	}

	public static int g_ResumeMusic() {
		return m_Stream(0).p_Resume();
	}

	public static int g_ResumeMusic2() {
		return m_Stream(1).p_Resume();
	}

	public static int g_StopMusic() {
		return m_Stream(0).p_Stop();
	}

	public static int g_StopMusic2() {
		return m_Stream(1).p_Stop();
	}

	public static int g_SetMusicVolume(float t_volume) {
		return m_Stream(0).p_Volume(t_volume);
	}

	public static int g_SetMusicVolume2(float t_volume) {
		return m_Stream(1).p_Volume(t_volume);
	}

	public static int g_MusicState() {
		Stream t_stream = m_Stream(0);
		t_stream.p_Position();
		return t_stream.m_state;
	}

	public static int g_MusicPosition() {
		return m_Stream(0).p_Position();
	}

	public static int g_SetChannelVolume(int t_channel, float t_volume) {
		return 0;
	}

	public static int g_StopChannel(int t_channel) {
		Host.event("channel " + t_channel + " stopped");
		return 0;
	}

	public static int g_PauseChannel(int t_channel) {
		Host.event("channel " + t_channel + " paused");
		return 0;
	}

	public static int g_ResumeChannel(int t_channel) {
		Host.event("channel " + t_channel + " resumed");
		return 0;
	}

	public static int g_PlaySound(c_Sound t_sound, int t_channel, int t_flags) {
		if (t_sound != null) {
			Host.event("sound " + t_sound.m_Path + " channel " + t_channel + ((t_flags & 1) != 0 ? " loop" : ""));
		}
		return 0;
	}

	public static c_Sound g_LoadSound(String t_path) {
		try (InputStream in = App.openData(t_path)) {
			if (in == null) {
				return null;
			}
		} catch (java.io.IOException e) {
			return null;
		}
		c_Sound t_sound = new c_Sound();
		t_sound.m_Path = t_path;
		return t_sound;
	}
}
