package com.selrolio.blockeightpuzzles;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render loop: while running, draws one frame of the GameView onto the surface at a steady rate.
 */
public class GameThread extends Thread {

	private static final long FRAME_MILLIS = 1000 / 30;

	private final SurfaceHolder surfaceHolder;
	private final GameView gameView;
	private volatile boolean running;

	public GameThread(SurfaceHolder surfaceHolder, GameView gameView) {
		this.surfaceHolder = surfaceHolder;
		this.gameView = gameView;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		while (running) {
			long frameStart = System.currentTimeMillis();
			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas != null) {
				try {
					synchronized (surfaceHolder) {
						gameView.onDraw(canvas);
					}
				} finally {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			long wait = FRAME_MILLIS - (System.currentTimeMillis() - frameStart);
			if (wait > 0) {
				try {
					sleep(wait);
				} catch (InterruptedException e) {
					// the next frame comes sooner
				}
			}
		}
	}
}
