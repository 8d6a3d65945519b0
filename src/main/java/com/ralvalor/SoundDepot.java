/*
 * Static caches of Sound and Music objects, one slot per enum constant, loaded on first use from
 * data/sounds/ plus the lowercase constant name and .mp3, with loaded flags kept beside them.
 * create() resets the flags and makes the queue lists, and dispose() releases what is loaded.
 * playMusic falls back to reloadMusic, which runs both, when a load fails. A sound loaded on first
 * use is queued rather than played, and a later handleOutstanding call plays it.
 */
package com.ralvalor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

public abstract class SoundDepot {

	/**
	 * Parallel queues: entry i of listOutstandingPitch is the pitch for the sound id at entry i
	 * here, and both are added and removed together.
	 */
	public static List<Integer> listOutstanding;

	public static List<Float> listOutstandingPitch;

	public enum SoundId {

	}

	public enum MusicId {

		;

		public boolean isLooping;

		MusicId(final boolean isLooping) {
			this.isLooping = isLooping;
		}

	}

	public static final int SOUND_COUNT = SoundId.values().length;
	public static final Sound[] SOUND = new Sound[SOUND_COUNT];
	public static boolean[] isSoundLoaded = new boolean[SOUND_COUNT];

	public static final int MUSIC_COUNT = MusicId.values().length;
	public static final Music[] MUSIC = new Music[MUSIC_COUNT];
	public static boolean[] isMusicLoaded = new boolean[MUSIC_COUNT];

	public static final void playMusic(final int id) {
		// Looping is set and the music marked loaded only after a load succeeds, here or in the
		// fallback through reloadMusic().
		if (isMusicLoaded[id] == false) {
			try {
				MUSIC[id] = Gdx.audio.newMusic(Gdx.files
						.internal("data/sounds/"
								+ MusicId.values()[id].name().toLowerCase()
								+ ".mp3"));
				MUSIC[id].setLooping(MusicId.values()[id].isLooping);
				isMusicLoaded[id] = true;
			} catch (GdxRuntimeException ex) {
				reloadMusic(id);
			}
		}
		if (isMusicLoaded[id] == true)
			MUSIC[id].play();
	}

	/**
	 * The finally block tries the load again whether the reset steps succeeded or threw. On
	 * failure it leaves the flag false and the slot null, so playMusic skips play(). dispose()
	 * here also releases every other loaded sound and music, which then reload on their next use.
	 */
	private static final void reloadMusic(final int id) {
		try {
			stopAll();
			dispose();
			create();
		} catch (Exception ex) {
			try {
				isMusicLoaded[id] = false;
				MUSIC[id].dispose();
				MUSIC[id] = null;
			} catch (Exception ex2) {
			}
		} finally {
			try {
				MUSIC[id] = Gdx.audio.newMusic(Gdx.files
						.internal("data/sounds/"
								+ MusicId.values()[id].name().toLowerCase()
								+ ".mp3"));
				MUSIC[id].setLooping(MusicId.values()[id].isLooping);
				isMusicLoaded[id] = true;
			} catch (Exception ex) {
				try {
					isMusicLoaded[id] = false;
					MUSIC[id].dispose();
					MUSIC[id] = null;
				} catch (Exception ex2) {
				}
			}
		}
	}

	public static final boolean isMusicPlaying(final int index) {
		return MUSIC[index] == null ? false : MUSIC[index].isPlaying();
	}

	/**
	 * Stopping also disposes, so the next playMusic reloads the file and starts from the beginning
	 * on a new object.
	 */
	public static final void stopMusic(final int id) {
		if (MUSIC[id] != null) {
			if (MUSIC[id].isPlaying())
				MUSIC[id].stop();
			if (isMusicLoaded[id]) {
				try {
					isMusicLoaded[id] = false;
					MUSIC[id].dispose();
					MUSIC[id] = null;
				} catch (Exception ex) {
				}
			}
		}
	}

	public static final void setMusicVolume(final int id, final float volume) {
		if (MUSIC[id] != null) {
			MUSIC[id].setVolume(volume);
		}
	}

	/**
	 * Only stops playback; nothing is disposed and the loaded flags stay set.
	 */
	public static final void stopAll() {
		for (int i = 0; i < SOUND_COUNT; i++) {
			if (SOUND[i] != null && isSoundLoaded[i])
				SOUND[i].stop();
		}
		for (int i = 0; i < MUSIC_COUNT; i++) {
			if (MUSIC[i] != null && isMusicLoaded[i])
				if (MUSIC[i].isPlaying())
					MUSIC[i].stop();
		}
	}

	public static final void create() {
		listOutstanding = new ArrayList<Integer>();
		listOutstandingPitch = new ArrayList<Float>();
		for (int i = 0; i < SOUND_COUNT; i++) {
			isSoundLoaded[i] = false;
		}
		for (int i = 0; i < MUSIC_COUNT; i++) {
			isMusicLoaded[i] = false;
		}
	}

	public static final void dispose() {
		for (int i = 0; i < SOUND_COUNT; i++) {
			if (isSoundLoaded[i]) {
				try {
					isSoundLoaded[i] = false;
					SOUND[i].dispose();
					SOUND[i] = null;
				} catch (Exception ex) {
				}
			}
		}
		for (int i = 0; i < MUSIC_COUNT; i++) {
			if (isMusicLoaded[i]) {
				try {
					isMusicLoaded[i] = false;
					MUSIC[i].dispose();
					MUSIC[i] = null;
				} catch (Exception ex) {
				}
			}
		}
	}

	public static final void playSound(final int id) {
		playSound(id, 1.0f);
	}

	public static final void playSound(final int id, final float pitch) {
		if (isSoundLoaded[id] == false) {
			SOUND[id] = Gdx.audio.newSound(Gdx.files.internal("data/sounds/"
					+ SoundId.values()[id].name().toLowerCase() + ".mp3"));
			isSoundLoaded[id] = true;
			// A freshly loaded sound is played later by handleOutstanding()
			if (listOutstanding != null) {
				listOutstanding.add(id);
				if (listOutstandingPitch != null) {
					listOutstandingPitch.add(pitch);
				}
			}
		} else {
			// A sound already loaded plays at once, and pitch is set on that instance only when it
			// differs from 1.0.
			final long soundId = SOUND[id].play();
			if (pitch != 1.0f)
				SOUND[id].setPitch(soundId, pitch);
		}
	}

	public static final void stopSound(final int id) {
		// Loads the sound first if needed so there is an object to stop.
		if (isSoundLoaded[id] == false) {
			SOUND[id] = Gdx.audio.newSound(Gdx.files.internal("data/sounds/"
					+ SoundId.values()[id].name().toLowerCase() + ".mp3"));
			isSoundLoaded[id] = true;
		}
		SOUND[id].stop();
	}

	public static final void handleOutstanding() {
		for (int i = 0; i < listOutstanding.size(); i++) {
			final long soundId = SOUND[listOutstanding.get(i)].play();
			// Sound.play returns −1 on failure, so such entries stay queued for the next call.
			// After a removal, i-- keeps the shifted next entry from being skipped: with queue [3,
			// 5], removing 3 at i = 0 moves 5 to index 0, which is checked next.
			if (soundId >= 0) {
				if (listOutstandingPitch.get(i) != 1.0f)
					SOUND[listOutstanding.get(i)].setPitch(soundId,
							listOutstandingPitch.get(i));
				// remove with an int argument uses the index overload, not removal by Integer
				// value.
				listOutstanding.remove(i);
				listOutstandingPitch.remove(i);
				i--;
			}
		}
	}

}
