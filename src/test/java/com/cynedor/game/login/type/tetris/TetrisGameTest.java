/*
 * Drives game 2, Tetris, through the console's buttons and through screen frames, then checks
 * moves, the next-piece preview, line clearing, the game-over spiral and pausing. Board cells are
 * data[row][column] with row 0 at the bottom. Time passes only through screen.act, in 0.05 s steps
 * in frames. The rotate button also acts as FIRE, starting a game after MENU.
 */
package com.cynedor.game.login.type.tetris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cynedor.TestGame;
import com.cynedor.engine.template.GameDialog;
import com.cynedor.game.MyTetris;
import com.cynedor.game.TetrisScreen;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.GlobalData.GameState;
import com.cynedor.game.logic.Point;
import com.cynedor.game.login.LoginLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TetrisGameTest {
	private TetrisScreen screen;
	private LoginLayer console;

	private TetrisGame enterTetris() throws Exception {
		TestGame.start();
		console = TestGame.play(2);
		screen = MyTetris.game.tetrisScreen;
		return screen.getTetrisGameLayer();
	}

	/** Stacks bricks up to row 18 but for the last column, so the next lock reaches the top. */
	private void fillToTheTop(TetrisGame tetris) {
		// Rows 0 to 18 are filled in columns 0 to 8, so no row is full and none clears; the twenty
		// frames give the falling piece one second to land on the stack.
		for (int i = 0; i < 19; i++)
			for (int j = 0; j < 9; j++) tetris.data.data[i][j] = 1;
		frames(20);
	}

	private void frames(int count) {
		for (int i = 0; i < count; i++) screen.act(0.05f);
	}

	@Test
	public void movedRotatedAndDroppedPieceClearsAFullRowAndTheNextPieceFollows() throws Exception {
		TetrisGame tetris = enterTetris();
		assertTrue(tetris.visible);
		assertEquals(GameState.PLAY, GlobalData.state);
		BaseEntity piece = tetris.currentEntity;
		int state = piece.state;
		TestGame.click(console, console.btnRotate);
		// Rotating changes the piece's state value.
		assertNotEquals(state, piece.state);
		int x = piece.x;
		TestGame.click(console, console.btnLeft);
		assertEquals(x - 1, piece.x);
		// Nine more lefts press against the wall, and x stops at 0 rather than going negative.
		for (int i = 0; i < 9; i++) TestGame.click(console, console.btnLeft);
		assertEquals(0, piece.x);

		// the preview shows the next piece, row 0 at the bottom
		BaseEntity next = tetris.nextEntity;
		int shown = 0;
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				if (GlobalData.next[i][j] == GlobalData.TypeCell.CELL) shown++;
		// The 4 by 4 preview holds exactly the next piece's four cells, each at next[y][x] of its
		// point.
		assertEquals(4, shown);
		for (Object o : next.data) assertEquals(GlobalData.TypeCell.CELL, GlobalData.next[((Point) o).y][((Point) o).x]);

		// the bottom row is full but for the cells under the piece's lowest row
		for (int j = 0; j < 10; j++) tetris.data.data[0][j] = 1;
		for (Object o : piece.data) if (((Point) o).y == piece.y) tetris.data.data[0][((Point) o).x] = 0;

		Thread.sleep(150); // a clicked button looks pressed for 0.1 s, which would read as LEFT held
		TestGame.press(console, console.btnDown);
		// Down is held until the piece locks and the state leaves PLAY, for at most 60 frames.
		for (int i = 0; i < 60 && GlobalData.state == GameState.PLAY; i++) frames(1);
		TestGame.release(console, console.btnDown);
		assertEquals(GameState.SCORE, GlobalData.state);
		// One cleared row scores 10, and the preview piece becomes current with its top row at 19.
		assertEquals(10, GlobalData.score);
		assertSame(next, tetris.currentEntity);
		assertEquals(19, next.y + next.getHeight() - 1);

		frames(20);
		// The score pause ends within 20 frames, and the full row is gone.
		assertEquals(GameState.PLAY, GlobalData.state);
		int left = 0;
		for (int j = 0; j < 10; j++) left += tetris.data.data[0][j];
		assertTrue(left < 10);
	}

	@Test
	public void aSecondLockInTheSameFrameIsIgnored() throws Exception {
		TetrisGame tetris = enterTetris();
		BaseEntity next = tetris.nextEntity;
		tetris.genNew();
		// Both calls come in the same frame; if the second one also took effect, the current piece
		// would be a newer one.
		tetris.genNew();
		assertSame(next, tetris.currentEntity);
	}

	@Test
	public void clearingTwoRowsMovesTheRowsAboveDownByTwo() throws Exception {
		TetrisGame tetris = enterTetris();
		for (int i = 0; i < 20; i++)
			for (int j = 0; j < 10; j++) tetris.data.data[i][j] = i < 2 ? 1 : 0;
		tetris.data.data[18][0] = 1;
		tetris.data.checkScore();
		for (int i = 0; i < 60 && GlobalData.state == GameState.SCORE; i++) frames(1);
		assertEquals(GameState.PLAY, GlobalData.state);
		assertEquals(1, tetris.data.data[16][0]);
		// That cell falls by the two cleared rows, from 18 to 16.
		assertEquals(0, tetris.data.data[18][0]);
	}

	@Test
	public void aStackReachingTheTopEndsTheGame() throws Exception {
		TetrisGame tetris = enterTetris();
		fillToTheTop(tetris);
		assertEquals(GameState.GAME_OVER, GlobalData.state);
		assertTrue(tetris.isEnd);
		// the game-over spiral fills the board, then the game menu comes back
		for (int i = 0; i < 300; i++) screen.act(0.02f);
		assertTrue(screen.getLevelLayer().visible);
	}

	@Test
	public void aGameRestartedDuringTheGameOverSpiralEndsWithAWholeSpiral() throws Exception {
		TetrisGame tetris = enterTetris();
		fillToTheTop(tetris);
		// Waits, for at most 100 frames, until the spiral reaches stateEnd 1.
		for (int i = 0; i < 100 && tetris.stateEnd != 1; i++) screen.act(0.02f);
		// MENU, then FIRE starts Tetris again while the spiral runs down the right edge
		TestGame.click(console, console.btnMenu);
		TestGame.click(console, console.btnRotate);
		assertEquals(GameState.PLAY, GlobalData.state);
		fillToTheTop(tetris);
		assertEquals(GameState.GAME_OVER, GlobalData.state);
		for (int i = 0; i < 300; i++) screen.act(0.02f);
		assertTrue(screen.getLevelLayer().visible);
	}

	@Test
	public void quittingCancelledFromAPausedGameLetsItPlayOn() throws Exception {
		enterTetris();
		TestGame.click(console, console.btnPause);
		assertEquals(GameState.PAUSE, GlobalData.state);
		TestGame.click(console, console.btnOff);
		// The quit dialog is the topmost layer.
		GameDialog dialog = (GameDialog) screen.layers.get(screen.layers.size() - 1);
		dialog.getViewport().update(480, 800, true);
		TestGame.click(dialog, dialog.btnCancel);
		// Cancelling returns to PLAY, not to the paused state the game was in before.
		assertEquals(GameState.PLAY, GlobalData.state);
	}
}
