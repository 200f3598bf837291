/*
 * Shared static game state: the 10-by-20 board grids, score, speed and the per-mode score
 * thresholds that raise speed. addScore reads levelScore, so init must run before it. setCell
 * writes into data, which must already be allocated elsewhere. Board arrays are indexed
 * [row][column], that is [y][x].
 */
package com.cynedor.game.logic;

import com.cynedor.game.MyTetris;

public class GlobalData {
	public enum GameState {
		GAME_OVER, NORMAL, PAUSE, PLAY, SCORE
	}

	public static final int SIZE_WIDTH = 10;
	public static final int SIZE_HEIGHT = 20;

	public enum TypeCell {
		CELL, EMPTY
	};

	/**
	 * Indexed data[y][x], with y in 0..19 and x in 0..9, matching the bounds setCell checks.
	 */
	public static TypeCell data[][];
	public static TypeCell next[][];
	public static float START_X;
	public static float START_Y;
	public static float WIDTH;
	public static float HEIGHT;
	public static float SIZE_CELL = 0;
	public static int level = 1;

	public static int levelType = 1;
	/**
	 * Row is levelType and column is speed; init never assigns row 0 or column 0.
	 */
	public static int[][] levelScore;
	public static int score = 0;
	public static int speed = 1;
	public static GameState state;
	public static GameState saveState;

	/**
	 * Raises speed by at most one step per call, once score reaches the next threshold for the
	 * current levelType. For example, with levelType 1, speed 1 and score 150, adding 100 gives
	 * 250, which is at least 200, so speed becomes 2. A jump past several thresholds still
	 * advances speed by only one.
	 */
	public static void addScore(int sc) {
		score += sc;
		MyTetris.game.tetrisScreen.getLoginLayer().updateScore();
		// Speed 9 is the cap, which also keeps speed + 1 inside the 10-column threshold rows.
		if (speed != 9) {
			if (score >= levelScore[levelType][speed + 1]) {
				speed++;
			}
			MyTetris.game.tetrisScreen.getLoginLayer().updateSpeed();
		}
	}

	public static void init() {
		levelScore = new int[10][10];
		levelScore[1][1] = 0;
		levelScore[1][2] = 200;
		levelScore[1][3] = 800;
		levelScore[1][4] = 2000;
		levelScore[1][5] = 5000;
		levelScore[1][6] = 10000;
		levelScore[1][7] = 20000;
		levelScore[1][8] = 30000;
		levelScore[1][9] = 50000;

		levelScore[2][1] = 0;
		levelScore[2][2] = 100;
		levelScore[2][3] = 500;
		levelScore[2][4] = 1000;
		levelScore[2][5] = 2000;
		levelScore[2][6] = 5000;
		levelScore[2][7] = 10000;
		levelScore[2][8] = 20000;
		levelScore[2][9] = 50000;

		levelScore[3][1] = 0;
		levelScore[3][2] = 200;
		levelScore[3][3] = 500;
		levelScore[3][4] = 1000;
		levelScore[3][5] = 2000;
		levelScore[3][6] = 5000;
		levelScore[3][7] = 10000;
		levelScore[3][8] = 20000;
		levelScore[3][9] = 50000;

		levelScore[4][1] = 0;
		levelScore[4][2] = 200;
		levelScore[4][3] = 500;
		levelScore[4][4] = 1000;
		levelScore[4][5] = 2000;
		levelScore[4][6] = 5000;
		levelScore[4][7] = 10000;
		levelScore[4][8] = 20000;
		levelScore[4][9] = 50000;

		levelScore[5][1] = 0;
		levelScore[5][2] = 200;
		levelScore[5][3] = 500;
		levelScore[5][4] = 1000;
		levelScore[5][5] = 2000;
		levelScore[5][6] = 5000;
		levelScore[5][7] = 10000;
		levelScore[5][8] = 20000;
		levelScore[5][9] = 50000;

		levelScore[6][1] = 100000;
		levelScore[6][2] = 100000;
		levelScore[6][3] = 100000;
		levelScore[6][4] = 100000;
		levelScore[6][5] = 100000;
		levelScore[6][6] = 100000;
		levelScore[6][7] = 100000;
		levelScore[6][8] = 100000;
		levelScore[6][9] = 100000;

		levelScore[7][1] = 100000;
		levelScore[7][2] = 100000;
		levelScore[7][3] = 100000;
		levelScore[7][4] = 100000;
		levelScore[7][5] = 100000;
		levelScore[7][6] = 100000;
		levelScore[7][7] = 100000;
		levelScore[7][8] = 100000;
		levelScore[7][9] = 100000;

		levelScore[8][1] = 100000;
		levelScore[8][2] = 100000;
		levelScore[8][3] = 100000;
		levelScore[8][4] = 100000;
		levelScore[8][5] = 100000;
		levelScore[8][6] = 100000;
		levelScore[8][7] = 100000;
		levelScore[8][8] = 100000;
		levelScore[8][9] = 100000;

		levelScore[9][1] = 0;
		levelScore[9][2] = 200;
		levelScore[9][3] = 500;
		levelScore[9][4] = 1000;
		levelScore[9][5] = 2000;
		levelScore[9][6] = 5000;
		levelScore[9][7] = 10000;
		levelScore[9][8] = 20000;
		levelScore[9][9] = 50000;
	}

	/**
	 * Out-of-range coordinates are ignored silently rather than throwing.
	 */
	public static void setCell(int x, int y) {
		if (x < 0 || x > 9 || y < 0 || y > 19)
			return;
		data[y][x] = TypeCell.CELL;
	}

	public static void setLevelType(int type) {
		levelType = type;
	}

	/**
	 * Clamps to 999999 and left-pads with zeros to six digits; for example, 250 becomes "000250".
	 */
	public static String standardNum(int num) {
		if (num > 999999) {
			num = 999999;
		}
		String n = String.valueOf(num);
		int len = n.length();
		for (int i = 0; i < 6 - len; i++) {
			n = "0" + n;
		}
		return n;
	}
}
