package com.selrolio.blockeightpuzzles;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Loads the game's sounds from the assets into one SoundPool.
 */
public class AudioManagers {

	private final Start start;
	private final SoundPool soundPool;
	private final AudioManager audioManager;

	public AudioManagers(Start start) {
		this.start = start;
		soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		audioManager = (AudioManager) start.getSystemService(Context.AUDIO_SERVICE);
	}

	/** Loads the named asset; the Sound plays at the music stream's volume. */
	public Sound getSound(String fileName) {
		try {
			AssetFileDescriptor afd = start.getAssets().openFd(fileName);
			int soundId = soundPool.load(afd, 1);
			afd.close();
			return new Sound(soundId, soundPool, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		} catch (IOException e) {
			System.out.println("AudioManagers getSound(): Exception Found = " + e);
			return null;
		}
	}
}
