package com.selrolio.blockeightpuzzles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * The exit overlay of the main page: asks "Do you want to Exit?" with Yes and No buttons.
 */
public class dialogexit {

	private static final String QUESTION = "Do you want to Exit?";
	private static final int YES = 0;
	private static final int NO = 1;

	Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public dialogexit() {
		textPaint.setColor(Color.BLACK);
		wordPaint.setColor(Color.WHITE);
	}

	/** The box of Yes or No, the same for drawing and for touches. */
	private RectF button(int which) {
		float wid = Start.ScreenWidth * 0.25f;
		float heit = Start.ScreenHeight * 0.08f;
		float gap = Start.ScreenWidth * 0.05f;
		float left = which == YES ? Start.ScreenWidth / 2f - gap - wid : Start.ScreenWidth / 2f + gap;
		float top = Start.ScreenHeight / 2f + Start.ScreenHeight * 0.04f;
		return new RectF(left, top, left + wid, top + heit);
	}

	public void dialog_Canvas(Canvas canvas) {
		Bitmap box = BitmapLoader.dialogBox;
		canvas.drawBitmap(box, Start.ScreenWidth / 2 - box.getWidth() / 2, Start.ScreenHeight / 2 - box.getHeight() / 2, null);
		textPaint.setTypeface(Start.face);
		textPaint.setTextSize(Start.ScreenHeight / 25f);
		canvas.drawText(QUESTION, (Start.ScreenWidth - textPaint.measureText(QUESTION)) / 2,
				Start.ScreenHeight / 2f - Start.ScreenHeight * 0.06f, textPaint);
		drawButton(canvas, button(YES), "Yes", Color.rgb(46, 125, 50));
		drawButton(canvas, button(NO), "No", Color.rgb(198, 40, 40));
	}

	private void drawButton(Canvas canvas, RectF box, String word, int color) {
		buttonPaint.setColor(color);
		canvas.drawRoundRect(box, box.height() / 4, box.height() / 4, buttonPaint);
		wordPaint.setTextSize(box.height() / 2);
		canvas.drawText(word, box.centerX() - wordPaint.measureText(word) / 2,
				box.centerY() - (wordPaint.ascent() + wordPaint.descent()) / 2, wordPaint);
	}

	/** Yes closes the game, No returns to the main page; a tap elsewhere keeps the dialog. */
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (button(YES).contains(x, y)) {
			((Start) GameView.ctx).finish();
		} else if (button(NO).contains(x, y)) {
			Mainpage.setMainMenuMode(Mainpage.MODE_MAINPAGE);
		}
		return true;
	}
}
