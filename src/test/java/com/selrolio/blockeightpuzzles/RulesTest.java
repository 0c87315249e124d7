/*
 * Checks the game rules directly on the view's methods, with the board set up by fill rather than
 * by drags: where a shape fits, how lines clear and score, when the game is lost, the random range
 * check, the fallback shape, and that no shape is picked while lines clear. Each test starts from
 * a running game.
 */
package com.selrolio.blockeightpuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Random;

public class RulesTest extends GameTestBase {

	@Before
	public void startGame() throws InterruptedException {
		launch();
		play();
	}

	@Test
	public void aShapeFitsOnlyOnEmptyCellsWithItsWholeBoxOnTheBoard() {
		Shape bar = new Shape(14, 0, 0);
		// From column 5 the bar's box runs past the last column, and at (0, 0) it covers the
		// filled cell (0, 1).
		assertFalse(view.isValidAndEmpty(bar, 0, 5));
		fill(0, 1);
		assertFalse(view.isValidAndEmpty(bar, 0, 0));
		assertTrue(view.isValidAndEmpty(bar, 1, 4));
		// the corner's empty cell may lie over a filled one
		assertTrue(view.isValidAndEmpty(new Shape(11, 0, 0), 0, 0));
	}

	@Test
	public void crossingLinesClearTogetherAndNoFullLineScoresNothing() {
		// Row 3 and column 5 are filled and cross at (3, 5), with a lone filled cell at (0, 0)
		// that belongs to no full line.
		for (int i = 0; i < GameView.COL; i++) {
			fill(3, i);
			fill(i, 5);
		}
		fill(0, 0);
		view.createDestroyTilesObj();
		// Two lines cleared together score 300.
		assertEquals(300, GameView.Score);
		assertEquals(2, view.numLineDestroy);
		int destroyed = 0;
		for (int r = 0; r < GameView.ROW; r++) {
			for (int c = 0; c < GameView.COL; c++) {
				destroyed += view.destroyTiles[r][c] != null ? 1 : 0;
			}
		}
		// 15 clearing tiles: 8 in the row plus 8 in the column, less the shared cell.
		assertEquals(15, destroyed);
		assertEquals(-1, view.boardTiles[3][5].index);
		assertEquals(1, view.boardTiles[0][0].index);

		// A second call with no full line adds nothing.
		view.createDestroyTilesObj();
		assertEquals(300, GameView.Score);
		assertEquals(2, view.numLineDestroy);
	}

	@Test
	public void theGameEndsOnlyWhenNoTrayShapeFits() {
		// Every cell but (0, 0) is filled, leaving a single empty cell.
		for (int r = 0; r < GameView.ROW; r++) {
			for (int c = 0; c < GameView.COL; c++) {
				if (r + c > 0) {
					fill(r, c);
				}
			}
		}
		view.nextThreeShapes = new Shape[] {new Shape(3, 0, 0), null, new Shape(5, 0, 0)};
		// Shape 5 fits the lone cell, so the game goes on; with it removed, shape 3 and a null
		// slot leave no fit and the game is lost.
		view.checkLevelFailed();
		assertEquals(GameView.MODE_RUNNING, GameView.getGameMode());
		view.nextThreeShapes[2] = null;
		view.checkLevelFailed();
		assertEquals(GameView.MODE_LEVELFAILED, GameView.getGameMode());
	}

	@Test
	public void aBadRangeThrowsAndAnUnknownShapeIsTheSquare() {
		try {
			// randomInteger must reject a minimum above the maximum.
			GameView.randomInteger(5, 1, new Random());
			throw new AssertionError("no exception");
		} catch (IllegalArgumentException expected) {
			// as documented
		}
		// An unknown shape number must give a 2 by 2 square.
		Shape square = new Shape(99, 0, 0);
		assertEquals(2, square.getRow());
		assertEquals(2, square.getCol());
		assertTrue(square.isTiles(1, 1));
	}

	@Test
	public void noShapeIsPickedWhileLinesClear() {
		Shape shape = view.nextThreeShapes[0];
		int x = (int) shape.xCord + 1;
		int y = (int) shape.yCord + 1;
		// While isTileDestroy is set, getShapeSelIndex answers -1 even for a point inside shape 0.
		view.isTileDestroy = true;
		assertEquals(-1, view.getShapeSelIndex(x, y));
		view.isTileDestroy = false;
		assertEquals(0, view.getShapeSelIndex(x, y));
	}

	@Test
	public void tapsBesideThePauseAndGameOverButtonsDoNothing() {
		back();
		// This tap lands in the gap left of the middle pause button; the game-over tap below lands
		// above and to the left of the middle button.
		tap(Start.ScreenWidth / 2f - BitmapLoader.play1.getWidth() / 2f - view.btn_Gap / 2, Start.ScreenHeight / 2f);
		assertEquals(GameView.MODE_PAUSED, GameView.getGameMode());
		GameView.setGameMode(GameView.MODE_LEVELFAILED);
		tap(Start.ScreenWidth / 2f - BitmapLoader.play1.getWidth(), Start.ScreenHeight / 2f - BitmapLoader.play1.getHeight());
		assertEquals(GameView.MODE_LEVELFAILED, GameView.getGameMode());
	}
}
