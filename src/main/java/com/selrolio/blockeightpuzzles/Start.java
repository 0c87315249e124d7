package com.selrolio.blockeightpuzzles;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;

/**
 * The game activity. Its layout holds the GameView, which reads the screen size, fonts and saved
 * state from the static fields here.
 */
public class Start extends Activity {

	public static int ScreenWidth;
	public static int ScreenHeight;

	public static boolean isHighScore;
	public static boolean isSoundOn = true;
	public static int MainTotalScore;

	public static Typeface font1;
	public static Typeface font2;
	public static Typeface face;

	private static final String PREFS = "blockeightpuzzles";
	private static final String KEY_BEST = "MainTotalScore";
	private static final String KEY_SOUND = "SoundState";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The GameView built by setContentView reads these, so they are set first.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		ScreenWidth = metrics.widthPixels;
		ScreenHeight = metrics.heightPixels;

		font1 = Typeface.DEFAULT_BOLD;
		font2 = Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC);
		face = Typeface.SANS_SERIF;

		// The menu mode is static and may still hold the last session's screen.
		Mainpage.setMainMenuMode(Mainpage.MODE_MAINPAGE);
		setContentView(R.layout.activity_main);
	}

	private SharedPreferences prefs() {
		return getSharedPreferences(PREFS, MODE_PRIVATE);
	}

	/** Loads the best score. */
	public void getState() {
		MainTotalScore = prefs().getInt(KEY_BEST, 0);
	}

	/** Stores the current score as the best one when it beats it, and flags the banner. */
	public void saveState() {
		if (GameView.Score > MainTotalScore) {
			MainTotalScore = GameView.Score;
			prefs().edit().putInt(KEY_BEST, MainTotalScore).apply();
			isHighScore = true;
		}
	}

	/** Loads the sound setting, on by default. */
	public void getSoundState() {
		isSoundOn = prefs().getInt(KEY_SOUND, 1) == 1;
	}

	/** Stores the sound setting: 0 for off, 1 for on. */
	public void saveSoundState(int state) {
		prefs().edit().putInt(KEY_SOUND, state).apply();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (GameView.main) {
				// Back on the main page asks to exit; on any other menu screen it returns to the main page.
				if (Mainpage.getMainMenuMode() == Mainpage.MODE_MAINPAGE) {
					Mainpage.setMainMenuMode(Mainpage.MODE_EXIT);
				} else {
					Mainpage.setMainMenuMode(Mainpage.MODE_MAINPAGE);
				}
			} else if (GameView.getGameMode() == GameView.MODE_RUNNING) {
				GameView.setGameMode(GameView.MODE_PAUSED);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
