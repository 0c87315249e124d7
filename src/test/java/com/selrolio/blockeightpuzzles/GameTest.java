/*
 * Plays whole turns through the player's touches and checks placing, returning, line clearing,
 * scoring, dealing of new sets, the game-over and pause overlays, sound playback and the saved
 * best score. Each test starts from a running game set up by startGame. The view's four sounds are
 * swapped for recordings that append a name to played, so a test can check which sounds fired and
 * in what order. Board state is forced with fill and read back with placedCells, which lets a test
 * build a near-full board without playing it.
 */
package com.selrolio.blockeightpuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GameTest extends GameTestBase {

	/**
	 * Filled only by the recording sounds, in the order they play, so it stays empty when the game
	 * plays nothing.
	 */
	private final List<String> played = new ArrayList<>();

	@Before
	public void startGame() throws InterruptedException {
		launch();
		play();
		// The recordings go in last, once a game is running, so sounds played while launching are
		// not counted.
		recordSounds();
	}

	private void recordSounds() {
		// Each of the view's four sound slots gets its own name: place, clear, game over and
		// return.
		view.sound_0 = recording("place");
		view.sound_1 = recording("clear");
		view.sound_2 = recording("game over");
		view.sound_3 = recording("return");
	}

	private Sound recording(String name) {
		// playSound is overridden to record the name, so the id, pool and volume given here are
		// never used to play anything.
		return new Sound(0, null, 0) {
			@Override
			public void playSound() {
				played.add(name);
			}
		};
	}

	private int placedCells() {
		int count = 0;
		for (BoardTile[] row : view.boardTiles) {
			for (BoardTile cell : row) {
				// Index -1 marks an empty cell, and fill sets 1, so any index of 0 or more counts
				// as placed.
				count += cell.index >= 0 ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	public void playStartsAnEmptyBoardWithThreeShapesInTheTray() {
		assertFalse(GameView.main);
		assertEquals(GameView.MODE_RUNNING, GameView.getGameMode());
		assertEquals(0, GameView.Score);
		assertEquals(0, view.numLineDestroy);
		assertEquals(0, placedCells());
		// Each tray slot must hold a set shape resting at its slot's x.
		for (int i = 0; i < GameView.NumOfShapes; i++) {
			assertTrue(view.nextThreeShapes[i].isSet);
			assertEquals(view.shape_XX[i], (int) view.nextThreeShapes[i].xCord);
		}
	}

	/**
	 * Counts the tiles inside a shape's box, so a drop can be checked against the number of board
	 * cells it adds.
	 */
	private static int cells(Shape shape) {
		int count = 0;
		for (int r = 0; r < shape.getRow(); r++) {
			for (int c = 0; c < shape.getCol(); c++) {
				count += shape.isTiles(r, c) ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	public void aShapePlacesWhereItFitsAndReturnsOtherwise() {
		// Counted before the drag, because a placed shape leaves its tray slot null.
		int cells = cells(view.nextThreeShapes[0]);
		drag(0, 4, 4);
		assertNull(view.nextThreeShapes[0]);
		assertEquals(cells, placedCells());

		// onto filled cells: back to its slot
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++) {
				fill(r, c);
			}
		}
		Shape second = view.nextThreeShapes[1];
		drag(1, 0, 0);
		assertSame(second, view.nextThreeShapes[1]);
		assertEquals(view.shape_XX[1], (int) second.xCord);
		assertEquals(view.shape_YY[1], (int) second.yCord);

		// off the board: back to its slot
		touch(MotionEvent.ACTION_DOWN, (float) second.xCord + 1, (float) second.yCord + 1);
		touch(MotionEvent.ACTION_MOVE, 5, 5);
		touch(MotionEvent.ACTION_UP, 5, 5);
		frames(3);
		assertSame(second, view.nextThreeShapes[1]);
		assertEquals(view.shape_YY[1], (int) second.yCord);
		// The 16 hand-filled cells plus the first shape's cells: the two returns added none.
		assertEquals(cells + 16, placedCells());
		// One place sound for the first drop, then one return sound for each shape sent back.
		assertEquals(List.of("place", "return", "return"), played);
	}

	@Test
	public void aFullRowClearsScoresAndSavesTheBest() {
		Shape shape = view.nextThreeShapes[0];
		// Row 0 is filled everywhere except under the tiles of the shape's top row, so dropping
		// the shape at (0, 0) completes the row; a column past the shape's width is always filled.
		for (int c = 0; c < GameView.COL; c++) {
			if (c >= shape.getCol() || !shape.isTiles(0, c)) {
				fill(0, c);
			}
		}
		drag(0, 0, 0);
		// One cleared line is worth 100, and as the first score it beats the best, so it is stored
		// under MainTotalScore and flagged with isHighScore.
		assertEquals(100, GameView.Score);
		assertEquals(1, view.numLineDestroy);
		for (int c = 0; c < GameView.COL; c++) {
			assertEquals(-1, view.boardTiles[0][c].index);
		}
		// After the 20 frames drag draws, the row is back to index -1 and no clearing tile is
		// left.
		assertTrue(view.isAllDestroyTilesNull());
		assertTrue(played.contains("clear"));
		assertEquals(100, start.getSharedPreferences("blockeightpuzzles", Context.MODE_PRIVATE).getInt("MainTotalScore", 0));
		assertEquals(100, Start.MainTotalScore);
		assertTrue(Start.isHighScore);
		assertTrue(view.highCounter > 0);
	}

	@Test
	public void aNewSetIsDealtWhenAllThreeAreUsed() {
		// A clone keeps the first set, because the tray slots are nulled as shapes are placed.
		Shape[] first = view.nextThreeShapes.clone();
		drag(0, 0, 0);
		drag(1, 0, 4);
		// the last shape fills row 4, and a tap cuts its clearing short
		for (int c = 0; c < GameView.COL; c++) {
			if (c >= first[2].getCol() || !first[2].isTiles(0, c)) {
				fill(4, c);
			}
		}
		// drop, not drag, so only one frame passes before the tap lands while row 4 is still
		// clearing.
		drop(2, 4, 0);
		frames(1);
		tap(5, 5);
		frames(40);
		for (int i = 0; i < GameView.NumOfShapes; i++) {
			assertNotNull(view.nextThreeShapes[i]);
			assertTrue(view.nextThreeShapes[i] != first[i]);
			assertTrue(view.nextThreeShapes[i].isSet);
		}
		// nothing is left to wipe the cleared row when the next shape is placed
		assertTrue(view.isAllDestroyTilesNull());

		// a shape dropped while it still slides in is not stranded, so the set after it still comes
		view.resetGame();
		frames(22);
		Shape[] second = view.nextThreeShapes.clone();
		drop(0, 4, 0);
		frames(20);
		// Slot 0 is dragged again here, so the mid-slide drop must have left its shape in the
		// tray.
		drag(0, 0, 0);
		drag(1, 0, 4);
		drag(2, 4, 0);
		frames(40);
		for (int i = 0; i < GameView.NumOfShapes; i++) {
			assertNotNull(view.nextThreeShapes[i]);
			assertTrue(view.nextThreeShapes[i] != second[i]);
		}
	}

	/** A new set is dealt onto a board where nothing fits. */
	private void loseGame() {
		view.resetGame();
		// The recordings are set again after resetGame so the game-over sound is caught.
		recordSounds();
		for (int r = 0; r < GameView.ROW; r++) {
			for (int c = 0; c < GameView.COL; c++) {
				fill(r, c);
			}
		}
		// With every cell filled, the set dealt in these frames cannot fit anywhere.
		frames(40);
		assertEquals(GameView.MODE_LEVELFAILED, GameView.getGameMode());
	}

	@Test
	public void gameOverOffersRetryAndHome() {
		loseGame();
		// Only the game-over sound plays, since fill places tiles without playing anything.
		assertEquals(List.of("game over"), played);
		// With gap 0, the left game-over button restarts on an empty board and the right one goes
		// home.
		tapOverlayButton(-1, 0);
		assertEquals(GameView.MODE_RUNNING, GameView.getGameMode());
		assertEquals(0, placedCells());

		loseGame();
		tapOverlayButton(1, 0);
		assertTrue(GameView.main);
		assertEquals(Mainpage.MODE_MAINPAGE, Mainpage.getMainMenuMode());
	}

	@Test
	public void backPausesAndTheOverlayResumesRetriesAndGoesHome() {
		// Back pauses a running game; on the pause overlay, left resumes, middle restarts with an
		// empty board, and right goes to the main page with no game mode.
		back();
		assertEquals(GameView.MODE_PAUSED, GameView.getGameMode());
		tapOverlayButton(-1, view.btn_Gap);
		assertEquals(GameView.MODE_RUNNING, GameView.getGameMode());

		// A shape is placed first so the restart has something to clear.
		drag(0, 0, 0);
		back();
		tapOverlayButton(0, view.btn_Gap);
		assertEquals(GameView.MODE_RUNNING, GameView.getGameMode());
		assertEquals(0, placedCells());

		back();
		tapOverlayButton(1, view.btn_Gap);
		assertTrue(GameView.main);
		assertEquals(GameView.MODE_NONE, GameView.getGameMode());
	}

	@Test
	public void soundsLoadFromAssetsAndPlayOnlyWhenOn() {
		// Assets 0.wav to 3.wav load, and a missing file gives null because getSound catches the
		// IOException.
		AudioManagers audio = new AudioManagers(start);
		for (int i = 0; i < 4; i++) {
			assertNotNull(audio.getSound(i + ".wav"));
		}
		assertNull(audio.getSound("none.wav"));

		// With sound off a placement records nothing; once it is on again, the next placement
		// records place.
		Start.isSoundOn = false;
		drag(0, 0, 0);
		assertTrue(played.isEmpty());
		Start.isSoundOn = true;
		drag(1, 4, 4);
		assertEquals(List.of("place"), played);
	}

	@Test
	public void theBestScoreOutlivesTheActivity() {
		// The second save of 100 does not beat 250, so it is not stored.
		GameView.Score = 250;
		start.saveState();
		GameView.Score = 100;
		start.saveState();
		// Clearing the static field before opening a new activity means the 250 read back can only
		// come from the preferences.
		Start.MainTotalScore = 0;
		open(new Intent(start, Start.class));
		play();
		assertEquals(250, Start.MainTotalScore);
	}
}
