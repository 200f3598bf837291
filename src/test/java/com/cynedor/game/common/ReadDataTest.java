/*
 * Checks the text readers of ReadData and Localization. A grid is ten columns by twenty rows, and
 * each text line fills one row, from row 19 downward; in these inputs '#' and 'x' read 1 and '-'
 * reads 0. Map files split into twenty-line maps stored from index 1 of a map set. Localization
 * lines hold a key, the VN text and the EN text, separated by tabs.
 */
package com.cynedor.game.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.cynedor.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ReadDataTest {
	// a short line, a line longer than the board, and a second map after twenty lines
	private static final String GRID = "#-\n--x\n############\n";

	private static File file(String text) throws Exception {
		File file = File.createTempFile("grid", ".txt");
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void gridRowsAreReadBottomUpFromAStreamOrAFile() throws Exception {
		int[][] grid = ReadData.loadData(new ByteArrayInputStream(GRID.getBytes(StandardCharsets.UTF_8)));
		// The first line "#-" lands in row 19 with its one mark at column 0, and columns the line
		// does not reach stay 0.
		assertArrayEquals(new int[] { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, grid[19]);
		assertArrayEquals(new int[] { 0, 0, 1, 0, 0, 0, 0, 0, 0, 0 }, grid[18]);
		// The twelve-mark line is cut to the board's ten columns.
		assertArrayEquals(new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }, grid[17]);
		assertArrayEquals(new int[10], grid[0]);
		// Reading the same text from a temp file by its path gives an equal grid.
		assertArrayEquals(grid, ReadData.getData(file(GRID).getPath()));
	}

	@Test
	public void aMapFileIsSplitIntoMapsOfTwentyLines() throws Exception {
		StringBuilder text = new StringBuilder("#---------\n");
		for (int i = 1; i < 20; i++) text.append("----------\n");
		text.append("---------#\n");
		// Twenty-one lines: the first twenty form map 1 with line one in row 19, and the
		// twenty-first opens map 2 in its row 19.
		ReadData.loadMap(new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.UTF_8)), 6);
		assertEquals(1, ReadData.map[6][1][19][0]);
		assertEquals(1, ReadData.map[6][2][19][9]);
		assertEquals(0, ReadData.map[6][2][19][0]);
		// Slots 0 and 3 stay all zero, so numbering starts at 1 and no third map is made.
		assertArrayEquals(new int[20][10], ReadData.map[6][0]);
		assertArrayEquals(new int[20][10], ReadData.map[6][3]);
		ReadData.getMap(file(text.toString()).getPath(), 5);
		// assertArrayEquals compares the nested arrays deeply, so the file read into set 5 must
		// match the stream read into set 6 cell for cell.
		assertArrayEquals(ReadData.map[6], ReadData.map[5]);
	}

	@Test
	public void theSplashIsReadOnce() {
		TestGame.start();
		ReadData.splash = null;
		ReadData.load(ReadData.SPLASH);
		int[][] splash = ReadData.splash;
		assertEquals(1, splash[0][0]);
		ReadData.load(ReadData.SPLASH);
		// The second load leaves the same array in place, so the splash is not read again once
		// set.
		assertSame(splash, ReadData.splash);
		// the menu's five frames of game 3 come from 3_1.txt to 3_5.txt
		ReadData.loadDataLevel(3);
		assertEquals(1, ReadData.level[3][0][19][0]);
		assertEquals(1, ReadData.level[3][4][0][2]);
		assertEquals(0, ReadData.level[3][4][0][3]);
	}

	@Test
	public void localizationReadsBothLanguagesAndStopsAtAMalformedLine() {
		String text = "OK\tDong y\tAgree\nBAD\nNO\tKhong\tNo\n";
		Localization.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
		Localization.type = Localization.VN;
		assertEquals("Dong y", Localization.getString("OK"));
		Localization.type = Localization.EN;
		assertEquals("Agree", Localization.getString("OK"));
		// "BAD" has no tab and reading stops there, so the later "NO" line is never loaded and its
		// key gives null.
		assertNull(Localization.getString("NO"));
	}
}
