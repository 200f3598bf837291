/*
 * Steps the ball of game 7 by one frame from a hand-set board, position and heading, then checks
 * which brick breaks, how the ball turns and what breaking the last brick does.
 */
package com.cynedor.game.login.type.hitGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cynedor.TestGame;
import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HitGameTest {
	private HitGame hit;

	/** Game 7 with no bricks but the given ones ({x, y} each), and the ball in flight at (5, 10). */
	private void play(Direct horizontal, Direct vertical, int[]... bricks) throws Exception {
		TestGame.start();
		GlobalData.level = 1;
		TestGame.play(7);
		hit = MyTetris.game.tetrisScreen.getHitGameLayer();
		// Clears every brick the level loaded, so only the listed bricks exist; each one is stored
		// as data[y][x].
		for (int[] row : hit.obstacle.data) Arrays.fill(row, 0);
		for (int[] brick : bricks) hit.obstacle.data[brick[1]][brick[0]] = 1;
		hit.shot.x = 5;
		hit.shot.y = 10;
		hit.shot.setHorizontal(horizontal);
		hit.shot.setVertical(vertical);
	}

	@Test
	public void aBallGoingDownLeftBreaksTheBrickAheadOfItAndBouncesBack() throws Exception {
		play(Direct.LEFT, Direct.SOUTH, new int[] { 4, 10 }, new int[] { 6, 10 }, new int[] { 9, 19 });
		// act is given exactly one of the shot's frame times.
		hit.act(hit.shot.frame);
		assertEquals(0, hit.obstacle.data[10][4]);
		assertEquals(1, hit.obstacle.data[10][6]);
		// The brick at (4, 10), beside the ball on the left, goes while the one at (6, 10) stays,
		// and the ball now heads right and has stepped to x 6.
		assertEquals(Direct.RIGHT, hit.shot.stateHorizontal);
		assertEquals(6, hit.shot.x);
	}

	@Test
	public void breakingTheLastBrickOpensTheNextLevelWithTheBallAtRest() throws Exception {
		play(Direct.LEFT, Direct.NORTH, new int[] { 5, 11 });
		hit.act(hit.shot.frame);
		assertEquals(2, GlobalData.level);
		// With no bricks left, the level rises to 2 and the ball rests at (5, 1) with no vertical
		// heading.
		assertNull(hit.shot.stateVertical);
		assertEquals(5, hit.shot.x);
		assertEquals(1, hit.shot.y);
	}
}
