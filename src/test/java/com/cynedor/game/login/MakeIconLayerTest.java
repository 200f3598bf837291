/*
 * Builds the icon layer from the splash screen and checks that it is left as the only layer, that
 * it shows, and that after a draw its cells follow its pattern data, with places past the pattern
 * left empty.
 */
package com.cynedor.game.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynedor.TestGame;
import com.cynedor.game.TetrisScreen;
import com.cynedor.game.logic.GlobalData.TypeCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakeIconLayerTest {
	@Test
	public void theIconGridShowsAloneWithThePatternAndEmptyRowsAboveIt() throws Exception {
		TestGame.start();
		TetrisScreen screen = TestGame.screen();
		screen.showSplashLayer();
		screen.makeIconLayer();
		// Only the icon layer remains in the screen's layer list.
		assertEquals(1, screen.layers.size());
		MakeIconLayer icons = (MakeIconLayer) screen.layers.get(0);
		assertTrue(icons.visible);
		screen.draw();
		// data[0] is 1, data[4] stays 0, and the rows past the pattern (index 4117) read 0
		assertEquals(TypeCell.CELL, icons.arrayCell[0][0].getType());
		assertEquals(TypeCell.EMPTY, icons.arrayCell[0][4].getType());
		assertEquals(TypeCell.EMPTY, icons.arrayCell[49][101].getType());
	}
}
