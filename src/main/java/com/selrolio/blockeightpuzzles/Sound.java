/*
 * Holds one SoundPool sample ID and plays it once, with no loop, priority 0 and normal rate, at
 * either a given or the stored volume; disposeSound unloads it.
 */
package com.selrolio.blockeightpuzzles;

import android.media.SoundPool;

public class Sound {
	int soundID;
	SoundPool soundPool;
	int volumeStream;
	public Sound(int sound_id, SoundPool soundpool, int streamVolume)
	{
		this.soundID = sound_id;
		this.soundPool = soundpool;
		this.volumeStream = streamVolume;
	}

	public void playSound(float Volume){
		soundPool.play(soundID, Volume, Volume, 0, 0, 1.0f);
	}

	public void playSound(){
		soundPool.play(soundID, volumeStream, volumeStream, 0, 0, 1.0f);
	}


	public void disposeSound()
	{
		soundPool.unload(soundID);
	}
}
