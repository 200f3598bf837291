/*
 * Checks GlobalData's scoring, six-digit number formatting and board cell setting. addScore raises
 * speed by one when the score reaches the threshold of the current level type, by at most one step
 * per call and never past 9.
 */
package com.cynedor.game.logic;

import static org.junit.Assert.assertEquals;

import com.cynedor.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalDataTest {
	@Test
	public void scoreRaisesSpeedAtTheThresholdsOfTheGameTypeUpToNine() throws Exception {
		TestGame.start();
		TestGame.screen().showSplashLayer();
		GlobalData.setLevelType(1);
		GlobalData.score = 0;
		GlobalData.speed = 1;
		// For type 1, a score of 199 stays at speed 1, and the next point makes 200 and speed 2.
		GlobalData.addScore(199);
		assertEquals(1, GlobalData.speed);
		GlobalData.addScore(1);
		assertEquals(2, GlobalData.speed);
		// one step a call, however high the score
		GlobalData.addScore(100000);
		assertEquals(3, GlobalData.speed);

		GlobalData.setLevelType(6);
		GlobalData.score = 0;
		GlobalData.speed = 1;
		// Type 6 needs 100000: 99990 falls short, and ten more reach it.
		GlobalData.addScore(99990);
		assertEquals(1, GlobalData.speed);
		GlobalData.addScore(10);
		assertEquals(2, GlobalData.speed);

		GlobalData.speed = 9;
		// At speed 9 no step is taken, but the score still grows to 100010.
		GlobalData.addScore(10);
		assertEquals(9, GlobalData.speed);
		assertEquals(100010, GlobalData.score);
	}

	@Test
	public void numbersArePaddedToSixDigitsAndClamped() {
		assertEquals("000042", GlobalData.standardNum(42));
		// Seven digits are clamped to six nines rather than cut.
		assertEquals("999999", GlobalData.standardNum(1234567));
	}

	@Test
	public void cellsOffTheBoardAreIgnored() {
		GlobalData.data = new GlobalData.TypeCell[20][10];
		// setCell takes x then y and writes data[y][x]; an x of -1 or 10 or a y of 20 falls off
		// the 10 by 20 board and changes nothing.
		GlobalData.setCell(-1, 0);
		GlobalData.setCell(10, 0);
		GlobalData.setCell(0, 20);
		GlobalData.setCell(3, 5);
		int set = 0;
		for (GlobalData.TypeCell[] row : GlobalData.data)
			for (GlobalData.TypeCell cell : row)
				if (cell == GlobalData.TypeCell.CELL) set++;
		assertEquals(1, set);
		assertEquals(GlobalData.TypeCell.CELL, GlobalData.data[5][3]);
	}
}
