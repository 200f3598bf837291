package com.cynedor.game.login.type.tetris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cynedor.TestGame;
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
		screen = TestGame.screen();
		screen.showSplashLayer();
		console = screen.getLoginPlayer();
		console.getViewport().update(480, 800, true);
		// FIRE opens the menu from the splash, RIGHT picks game 2, FIRE starts it
		TestGame.click(console, console.btnRotate);
		TestGame.click(console, console.btnRight);
		TestGame.click(console, console.btnRotate);
		return screen.getTetrisGameLayer();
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
		assertNotEquals(state, piece.state);
		int x = piece.x;
		TestGame.click(console, console.btnLeft);
		assertEquals(x - 1, piece.x);
		for (int i = 0; i < 9; i++) TestGame.click(console, console.btnLeft);
		assertEquals(0, piece.x);

		// the preview shows the next piece, row 0 at the bottom
		BaseEntity next = tetris.nextEntity;
		int shown = 0;
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				if (GlobalData.next[i][j] == GlobalData.TypeCell.CELL) shown++;
		assertEquals(4, shown);
		for (Object o : next.data) assertEquals(GlobalData.TypeCell.CELL, GlobalData.next[((Point) o).y][((Point) o).x]);

		// the bottom row is full but for the cells under the piece's lowest row
		for (int j = 0; j < 10; j++) tetris.data.data[0][j] = 1;
		for (Object o : piece.data) if (((Point) o).y == piece.y) tetris.data.data[0][((Point) o).x] = 0;

		Thread.sleep(150); // a clicked button looks pressed for 0.1 s, which would read as LEFT held
		TestGame.press(console, console.btnDown);
		for (int i = 0; i < 60 && GlobalData.state == GameState.PLAY; i++) frames(1);
		TestGame.release(console, console.btnDown);
		assertEquals(GameState.SCORE, GlobalData.state);
		assertEquals(10, GlobalData.score);
		assertSame(next, tetris.currentEntity);
		assertEquals(19, next.y + next.getHeight() - 1);

		frames(20);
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
		tetris.genNew();
		assertSame(next, tetris.currentEntity);
	}

	@Test
	public void aStackReachingTheTopEndsTheGame() throws Exception {
		TetrisGame tetris = enterTetris();
		for (int i = 0; i < 19; i++)
			for (int j = 0; j < 9; j++) tetris.data.data[i][j] = 1;
		frames(20);
		assertEquals(GameState.GAME_OVER, GlobalData.state);
		assertTrue(tetris.isEnd);
		// the game-over spiral fills the board, then the game menu comes back
		for (int i = 0; i < 300; i++) screen.act(0.02f);
		assertTrue(screen.getLevelLayer().visible);
	}
}
