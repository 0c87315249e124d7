/*
 * Drives the main page menu through taps and the back key: help, settings with the sound switch,
 * the more-apps and info links, taps that miss, and the exit dialog. Each test starts on the
 * launched main page, and drawn output is checked by sampling pixels or by counting dark text
 * bands on the screen bitmap.
 */
package com.selrolio.blockeightpuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends GameTestBase {

	@Before
	public void openMainPage() throws InterruptedException {
		launch();
	}

	/** How many separate bands of dark rows, such as lines of text, the screen shows. */
	private int darkBands() {
		int bands = 0;
		boolean inBand = false;
		for (int y = 0; y < screen.getHeight(); y++) {
			boolean dark = false;
			for (int x = 0; x < screen.getWidth() && !dark; x++) {
				// A row is dark when any pixel has red below 80, and a band starts at a dark row
				// after a light one; rows light, dark, dark, light, dark give two bands.
				dark = Color.red(screen.getPixel(x, y)) < 80;
			}
			bands += dark && !inBand ? 1 : 0;
			inBand = dark;
		}
		return bands;
	}

	@Test
	public void helpShowsTheTitleAndEachLineOfTheTextAndBackReturns() {
		tapMenuButton(2);
		assertEquals(Mainpage.MODE_HELP, Mainpage.getMainMenuMode());
		frames(1);
		// One band for the title plus one for each line of Helptext, whose lines are split on the
		// character 9.
		assertEquals(1 + start.getString(R.string.Helptext).split("9").length, darkBands());
		back();
		assertEquals(Mainpage.MODE_MAINPAGE, Mainpage.getMainMenuMode());
	}

	@Test
	public void settingsFlipsTheSoundAndTheChoiceOutlivesTheActivity() {
		tapMenuButton(1);
		assertEquals(Mainpage.MODE_SETTING, Mainpage.getMainMenuMode());
		Mainpage page = view.mainpageObj;
		// A tap below the control leaves settings open; the tap half a button above button_Y turns
		// sound off, stores 0 under SoundState and returns to the main page.
		tap(Start.ScreenWidth / 2f, page.button_Y + page.buttonSize);
		assertEquals(Mainpage.MODE_SETTING, Mainpage.getMainMenuMode());
		tap(Start.ScreenWidth / 2f, page.button_Y - page.buttonSize / 2);
		assertFalse(Start.isSoundOn);
		assertEquals(0, start.getSharedPreferences("blockeightpuzzles", Context.MODE_PRIVATE).getInt("SoundState", -1));
		assertEquals(Mainpage.MODE_MAINPAGE, Mainpage.getMainMenuMode());

		// The static is set back to true, so only the stored 0 can make the new activity read
		// sound as off.
		Start.isSoundOn = true;
		open(new Intent(start, Start.class));
		assertFalse(Start.isSoundOn);
		tapMenuButton(1);
		tap(Start.ScreenWidth / 2f, page.button_Y - page.buttonSize / 2);
		assertTrue(Start.isSoundOn);
	}

	@Test
	public void moreAppsAndInfoOpenTheirPages() {
		// Buttons 0 and 3 each start a view intent, checked against the default link and the
		// policy page.
		tapMenuButton(0);
		Intent more = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Defaultdata.defaultUrl, more.getDataString());
		tapMenuButton(3);
		Intent info = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, info.getAction());
		assertEquals("https://studio.example/privacy-policy/", info.getDataString());
	}

	@Test
	public void aTapBesideEveryButtonChangesNothing() {
		// y = 5 is near the top, away from play and the bottom buttons.
		tap(Start.ScreenWidth / 2f, 5);
		assertTrue(GameView.main);
		assertEquals(Mainpage.MODE_MAINPAGE, Mainpage.getMainMenuMode());
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void backOnTheMainPageAsksToExit() {
		// Yes is centred at 0.325 of the width (0.5 - 0.05 - 0.25 / 2) and its box's middle is
		// 0.58 of the height (0.5 + 0.04 + 0.08 / 2), matching the layout in dialogexit.
		float yesX = Start.ScreenWidth * 0.325f;
		float buttonY = Start.ScreenHeight * 0.58f;
		back();
		assertEquals(Mainpage.MODE_EXIT, Mainpage.getMainMenuMode());
		frames(1);
		// 20 pixels left of the Yes centre is still inside its box, so the pixel is its green.
		assertEquals(Color.rgb(46, 125, 50), screen.getPixel((int) yesX - 20, (int) buttonY));
		// The centre falls in the gap between Yes and No, which keeps the dialog.
		tap(Start.ScreenWidth / 2f, buttonY);
		assertEquals(Mainpage.MODE_EXIT, Mainpage.getMainMenuMode());
		// Mirrored across the centre, this point is inside No.
		tap(Start.ScreenWidth - yesX, buttonY);
		assertEquals(Mainpage.MODE_MAINPAGE, Mainpage.getMainMenuMode());
		assertFalse(start.isFinishing());
		back();
		tap(yesX, buttonY);
		assertTrue(start.isFinishing());
	}
}
