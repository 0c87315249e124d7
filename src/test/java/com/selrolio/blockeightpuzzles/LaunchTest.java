/*
 * Covers start-up: the splash loading the art and handing over to Start, the splash's exit
 * confirmation and loader thread, and the render loop run by GameThread and by the view. Results
 * are read from screen pixels, from the started-activity intents Robolectric records, and from the
 * set of live threads.
 */
package com.selrolio.blockeightpuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.FileOutputStream;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class LaunchTest extends GameTestBase {

	/** The README's start command: the launch, with the main page written to target/main-page.png. */
	@Test
	public void splashLoadsTheArtAndOpensTheMainPage() throws Exception {
		launch();
		// The progress bar must reach 100 and the splash must finish before the main page is
		// drawn.
		assertEquals(100, splash.progressBar.getProgress());
		assertTrue(splash.isFinishing());
		frames(1);
		try (FileOutputStream out = new FileOutputStream("target/main-page.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Mainpage page = view.mainpageObj;
		// the play button's green, and each bottom button's own colour
		assertEquals(Color.rgb(46, 125, 50), screen.getPixel(Start.ScreenWidth / 2 - page.playWid / 2 + 6, Start.ScreenHeight / 2 - page.playHeit / 2));
		int y = (int) (page.button_Y + page.buttonSize / 2);
		assertEquals(Color.rgb(198, 40, 40), screen.getPixel((int) (page.btn_Gap + 4), y));
		assertEquals(Color.rgb(0, 121, 107), screen.getPixel((int) (3 * page.buttonSize + 4 * page.btn_Gap + 4), y));
	}

	@Test
	public void splashBackAsksBeforeExiting() throws InterruptedException {
		// Threads alive before the splash, so the ones it starts can later be told apart and
		// joined.
		Set<Thread> running = Thread.getAllStackTraces().keySet();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The expected message includes a trailing space.
		assertEquals("Do you want to Exit? ", shadowOf(dialog).getMessage().toString());
		// The neutral button dismisses the dialog and leaves the splash open; the positive one
		// below sets isClosed and finishes it.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(splash.isClosed);
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isClosed);
		assertTrue(splash.isFinishing());

		// the loader may end before the confirm or after it; one that ends after it opens no Start
		awaitLoaders(running);
		shadowOf(splash).getNextStartedActivity();
		splash.startLoading();
		awaitLoaders(running);
		// No intent means a loader ending after the confirm opened no Start.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	/**
	 * Joins each thread missing from the snapshot, waiting up to 30 seconds for each.
	 */
	private static void awaitLoaders(Set<Thread> running) throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!running.contains(thread)) {
				thread.join(30000);
			}
		}
	}

	@Test
	public void renderLoopDrawsFramesUntilTheSurfaceGoes() throws Exception {
		launch();
		AtomicInteger posted = new AtomicInteger();
		Bitmap frame = Bitmap.createBitmap(Start.ScreenWidth, Start.ScreenHeight, Bitmap.Config.ARGB_8888);
		// A fake holder that draws into a plain bitmap and counts posts, so the loop runs without
		// a real surface.
		GameThread thread = new GameThread(new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(frame);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				posted.incrementAndGet();
			}
		}, view);
		thread.setRunning(true);
		thread.start();
		// Waits up to about five seconds for three posted frames.
		for (int i = 0; i < 500 && posted.get() < 3; i++) {
			Thread.sleep(10);
		}
		// running is volatile, so the loop thread sees this change and stops after its current
		// frame.
		thread.setRunning(false);
		thread.join(2000);
		assertFalse(thread.isAlive());
		assertTrue(posted.get() >= 3);
		// The top-left pixel must match the main page background, showing the loop drew the view.
		assertEquals(BitmapLoader.mainpage_Bg.getPixel(0, 0), frame.getPixel(0, 0));

		// the view's own loop: started with the surface, gone with it
		view.surfaceCreated(view.getHolder());
		view.surfaceDestroyed(view.getHolder());
		// No GameThread may still be alive once surfaceDestroyed returns.
		assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof GameThread));
	}
}
