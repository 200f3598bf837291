/*
 * Checks that a shot still in flight when a game of type 4 is restarted cannot hit the new game's
 * stack or add to its score.
 */
package com.cynedor.game.login.type.fullGame;

import static org.junit.Assert.assertEquals;

import com.cynedor.TestGame;
import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.login.LoginLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullGameTest {
	@Test
	public void shotsLeftFromTheLastGameDoNotHitTheNewStack() throws Exception {
		TestGame.start();
		LoginLayer console = TestGame.play(4);
		FullGame full = MyTetris.game.tetrisScreen.getFullGameLayer();
		// FIRE, on the rotate button, adds a shot to arrayShot.
		TestGame.click(console, console.btnRotate);
		Shot shot = full.arrayShot.get(0);
		shot.y = 18; // in flight, just above the bottom row
		// MENU, then FIRE starts a new game with one row of stack
		TestGame.click(console, console.btnMenu);
		GlobalData.level = 1;
		GlobalData.score = 0;
		TestGame.click(console, console.btnRotate);
		// A stack cell is put right in the old shot's column: if the shot still hit, the row count
		// would change or the score would rise on the next act.
		full.obstacle.data.get(0).data[shot.x] = 1;
		full.act(0.001f);
		assertEquals(1, full.obstacle.data.size());
		assertEquals(0, GlobalData.score);
	}
}
