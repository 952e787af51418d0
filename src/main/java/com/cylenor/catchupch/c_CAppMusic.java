/*
 * Plays a level's music as two parallel streams: a guitar track on the first music channel and the
 * rest of the song on the second. Both are started and paused together, so they stay aligned and
 * can be resumed, paused or stopped as a pair. Guitar volume is used to mute or restore the
 * player's part, and the level ends when the first stream stops.
 */
package com.cylenor.catchupch;

class c_CAppMusic
{
	static int m_GuitarChannel;
	static int m_LastLevelCompleteTest;
	static int m_OldSongChannelPosition;
	static String m_Song;
	static int m_SongChannel;
	public c_CAppMusic(){
	}
	public static int m_PauseGameMusic(){
		bb_audio.g_PauseMusic();
		bb_audio.g_PauseMusic2();
		return 0;
	}
	public static int m_ResumeGameMusic(){
		bb_audio.g_ResumeMusic();
		bb_audio.g_ResumeMusic2();
		return 0;
	}
	public static int m_EnableGuitarChannel(){
		bb_audio.g_SetMusicVolume(0.85f);
		bb_audio.g_SetMusicVolume2(0.65f);
		return 0;
	}
	public static int m_DisableGuitarChannel(){
		// Only the guitar stream is silenced, and m_EnableGuitarChannel restores both volumes.
		bb_audio.g_SetMusicVolume(.0f);
		return 0;
	}
	public static int m_CheckLevelComplete(){
		// A music state of 0 is read as the track having finished, which ends the level.
		if(bb_audio.g_MusicState()==0){
			Game.model.levelComplete();
		}
		return 0;
	}
	public static int m_StopGameMusic(){
		bb_audio.g_StopMusic();
		bb_audio.g_StopMusic2();
		return 0;
	}
	public static String m_GetSoundExt(){
		return "mp3";
	}
	/**
	 * File names are built from the prefix, for example "lvl1_" gives "lvl1_guitar.mp3" and
	 * "lvl1_song.mp3". Each stream is paused right after it starts so both sit at the beginning
	 * until m_PlayGameMusic resumes them together.
	 */
	public static int m_LoadGameMusic( String t_pSong ){
		String t_ext=m_GetSoundExt();
		m_Song=t_pSong;
		m_GuitarChannel=1;
		m_SongChannel=2;
		bb_audio.g_PlayMusic(m_Song+"guitar."+t_ext,0);
		bb_audio.g_PauseMusic();
		bb_audio.g_PlayMusic2(m_Song+"song."+t_ext,0);
		bb_audio.g_PauseMusic2();
		return 0;
	}
	public static int m_ResetGameMusic(){
		String t_ext=m_GetSoundExt();
		bb_audio.g_PlayMusic(m_Song+"guitar."+t_ext,0);
		bb_audio.g_PauseMusic();
		bb_audio.g_PlayMusic2(m_Song+"song."+t_ext,0);
		bb_audio.g_PauseMusic2();
		return 0;
	}
	public static int m_PlayGameMusic(){
		bb_audio.g_ResumeMusic();
		bb_audio.g_ResumeMusic2();
		return 0;
	}
}
