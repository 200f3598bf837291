/*
 * Holds the settled cells of the 20x10 board as data[row][column], with 1 meaning filled.
 * checkScore lists each full row in arrayScore, adds the score and switches the game to SCORE. act
 * then erases those rows step by step, collapses the board and switches back to PLAY. changeMap
 * paints settled cells onto GlobalData.data, and checkEnd ends the game once row 19 holds any
 * cell.
 */
package com.cynedor.game.login.type.tetris;

import com.cynedor.game.MyTetris;
import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.Point;

import java.util.ArrayList;

public class BrickData {
	public int data[][] = new int[20][10];
	/**
	 * Indices of full rows, in ascending order because checkScore scans from row 0; the list is
	 * non-empty while a clear is running.
	 */
	public ArrayList arrayScore = new ArrayList();
	public float frame = 0.02f;
	public float countTime;

	// Clears full rows one cell per frame, then collapses the board once the rows are empty.
	public void act(float delta) {
		if (arrayScore.size() > 0) {
			countTime += delta;
			if (countTime > frame) {
				countTime = 0;
				for (int i = 0; i < arrayScore.size(); i++) {
					for (int j = 0; j < data[((Integer) arrayScore.get(i))
							.intValue()].length; j++) {
						if (data[((Integer) arrayScore.get(i)).intValue()][j] == 1){
							data[((Integer) arrayScore.get(i)).intValue()][j] = 0;
							break;
						}
					}
				}
				// Listed rows start full and each loses one cell per step, so checking only the
				// first shows when all are empty; a 10-wide row takes ten steps of 0.02 s.
				int i;
				for (i = 0; i < data[((Integer) arrayScore.get(0)).intValue()].length; i++) {
					if (data[((Integer) arrayScore.get(0)).intValue()][i] == 1)
						break;
				}
				if (i == data[((Integer) arrayScore.get(0)).intValue()].length) {
					int p = 0;
					// Compacts the rows that are not listed downward, consuming arrayScore in
					// order, then empties the rows above p.
					for (i = 0; i < data.length; i++) {
						// With rows 1 and 3 listed, rows 0, 2 and 4..19 are copied down to rows
						// 0..17, and rows 18 and 19 are then zeroed.
						if (arrayScore.size() == 0
								|| i != ((Integer) arrayScore.get(0))
										.intValue()) {
							for (int j = 0; j < data[i].length; j++) {
								data[p][j] = data[i][j];
							}
							p++;
						} else {
							if (arrayScore.size() > 0
									&& i == ((Integer) arrayScore.get(0))
											.intValue()) {
								arrayScore.remove(0);
							}
						}
					}
					for (; p < data.length; p++)
						for (int j = 0; j < data[p].length; j++)
							data[p][j] = 0;
					arrayScore.clear();
					GlobalData.state = GlobalData.GameState.PLAY;
				}
			}
		}
	}

	/**
	 * Only sets cells to CELL; this method never resets any cell to EMPTY.
	 */
	public void changeMap() {
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				if (data[i][j] == 1) {
					GlobalData.data[i][j] = GlobalData.TypeCell.CELL;
				}
			}
		}
	}

	public void checkEnd() {
		for (int i = 0; i < 10; i++) {
			if (data[19][i] == 1) {
				MyTetris.game.tetrisScreen.getTetrisGameLayer().endGame();
				break;
			}
		}
	}

	public void checkScore() {
		arrayScore.clear();
		for (int i = 0; i < data.length; i++) {
			int j;
			for (j = 0; j < data[i].length; j++) {
				if (data[i][j] != 1)
					break;
			}
			if (j == data[i].length) {
				arrayScore.add(Integer.valueOf(i));
			}
		}
		if (arrayScore.size() > 0) {
			ChessSound.playEatFull();
			GlobalData.state = GlobalData.GameState.SCORE;
			// The score depends on how many rows clear at once: 1 gives 10, 2 gives 20, 3 gives 40
			// and 4 gives 160.
			switch (arrayScore.size()) {
			case 1:
				GlobalData.addScore(10);
				break;
			case 2:
				GlobalData.addScore(20);
				break;
			case 3:
				GlobalData.addScore(40);
				break;
			case 4:
				GlobalData.addScore(160);
				break;
			}
		}
	}

	public boolean inData(Point po) {
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				if (data[i][j] == 1) {
					if (po.x == j && po.y == i) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public void newGame() {
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				// Rows 0 to level-2 are filled at random, each cell with chance one half; level 3
				// fills rows 0 and 1.
				if (i < (GlobalData.level - 1)) {
					data[i][j] = (Math.random() > 0.5) ? 1 : 0;
				} else
					data[i][j] = 0;
			}
		}
	}

	/**
	 * x is the column and y the row; values outside 0..9 or 0..19 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setCell(int x, int y) {
		data[y][x] = 1;
	}

}
