package com.selrolio.blockeightpuzzles;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android does and talks to it as the player would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {

	protected Splash splash;
	protected Start start;
	protected GameView view;
	protected final Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);

	/** Launches Splash and opens the Start that it opens once the art is loaded. */
	protected void launch() throws InterruptedException {
		splash = Robolectric.buildActivity(Splash.class).setup().get();
		open(awaitStart(splash));
	}

	/** Waits for the splash's loader thread to open Start and close the splash. */
	protected static Intent awaitStart(Splash splash) throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < 3000 && (next == null || !splash.isFinishing()); i++) {
			Thread.sleep(10);
			if (next == null) {
				next = shadowOf(splash).getNextStartedActivity();
			}
		}
		return next;
	}

	protected void open(Intent intent) {
		start = Robolectric.buildActivity(Start.class, intent).setup().get();
		view = (GameView) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);
	}

	protected void frames(int count) {
		Canvas canvas = new Canvas(screen);
		for (int i = 0; i < count; i++) {
			view.onDraw(canvas);
		}
	}

	protected void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void back() {
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Taps bottom button k of the main page: 0 more apps, 1 settings, 2 help, 3 info. */
	protected void tapMenuButton(int k) {
		Mainpage page = view.mainpageObj;
		tap(k * page.buttonSize + (k + 1) * page.btn_Gap + page.buttonSize / 2, page.button_Y + page.buttonSize / 2);
	}

	/** Taps play and lets the three shapes slide into the tray. */
	protected void play() {
		tap(Start.ScreenWidth / 2f, Start.ScreenHeight / 2f - view.mainpageObj.playHeit / 2f);
		frames(40);
	}

	/** Drags tray shape i until its top-left cell is over board cell (row, col), lets go and draws on. */
	protected void drag(int i, int row, int col) {
		drop(i, row, col);
		frames(20);
	}

	/** Drags tray shape i over board cell (row, col) and lets go, with no frame drawn yet. */
	protected void drop(int i, int row, int col) {
		Shape shape = view.nextThreeShapes[i];
		float downX = (float) shape.xCord + 1;
		float downY = (float) shape.yCord + 1;
		touch(MotionEvent.ACTION_DOWN, downX, downY);
		BoardTile cell = view.boardTiles[row][col];
		float x = downX + Math.round(cell.xCord - shape.xCord);
		float y = downY + Math.round(cell.yCord - shape.yCord);
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void fill(int row, int col) {
		view.boardTiles[row][col].index = 1;
		view.boardTiles[row][col].bitmap = BitmapLoader.tileImages[1];
	}

	/** The buttons of the pause (gap = btn_Gap) and game-over (gap = 0) overlays: -1 left, 0 middle, 1 right. */
	protected void tapOverlayButton(int slot, float gap) {
		tap(Start.ScreenWidth / 2f + slot * (BitmapLoader.play1.getWidth() + gap), Start.ScreenHeight / 2f);
	}
}
