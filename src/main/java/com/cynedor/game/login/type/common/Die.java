/*
 * A 4-by-4 two-frame figure painted into the shared board. act flips state between 0 and 1 every
 * frame seconds while visible. changeMap writes the pattern for the current state at (x, y), so it
 * has to run after act for each flip to reach the board.
 */
package com.cynedor.game.login.type.common;

import static com.cynedor.game.logic.GlobalData.data;

import com.cynedor.game.logic.GlobalData.TypeCell;

public class Die {
	public boolean visible;
	public float frame = 0.1f;
	public float countTime;
	public int x, y;
	public int state = 0;

	public void act(float dt) {

		if (visible) {
			countTime += dt;
			if (countTime >= frame) {
				state = 1 - state;
				countTime = 0;
			}
		}
	}

	/**
	 * Clamps to x 0..6 and y 0..16 so the block from x to x+3 and y to y+3 stays inside the
	 * 10-by-20 board; for example, px 8 gives x 6, covering columns 6 to 9.
	 */
	public void setPos(int px, int py) {
		if (px < 0) {
			px = 0;
		}
		if (py < 0) {
			py = 0;
		}
		if (px >= 7) {
			x = 6;
		} else {
			x = px;
		}
		if (py >= 17) {
			y = 16;
		} else {
			y = py;
		}
	}

	public void changeMap() {
		if (!visible) {
			return;
		}
		// Every one of the 16 cells in the block is overwritten, so whatever the board held there
		// is replaced.
		if (state == 0) {
			data[y][x] = TypeCell.CELL;
			data[y][x + 3] = TypeCell.CELL;
			data[y][x + 1] = TypeCell.EMPTY;
			data[y][x + 2] = TypeCell.EMPTY;
			data[y + 1][x + 1] = TypeCell.CELL;
			data[y + 1][x + 2] = TypeCell.CELL;
			data[y + 1][x + 0] = TypeCell.EMPTY;
			data[y + 1][x + 3] = TypeCell.EMPTY;
			data[y + 2][x + 1] = TypeCell.CELL;
			data[y + 2][x + 2] = TypeCell.CELL;
			data[y + 2][x + 0] = TypeCell.EMPTY;
			data[y + 2][x + 3] = TypeCell.EMPTY;
			data[y + 3][x] = TypeCell.CELL;
			data[y + 3][x + 3] = TypeCell.CELL;
			data[y + 3][x + 1] = TypeCell.EMPTY;
			data[y + 3][x + 2] = TypeCell.EMPTY;
		} else {
			data[y][x + 1] = TypeCell.CELL;
			data[y][x + 2] = TypeCell.CELL;
			data[y][x + 0] = TypeCell.EMPTY;
			data[y][x + 3] = TypeCell.EMPTY;
			data[y + 1][x] = TypeCell.CELL;
			data[y + 1][x + 3] = TypeCell.CELL;
			data[y + 1][x + 1] = TypeCell.EMPTY;
			data[y + 1][x + 2] = TypeCell.EMPTY;
			data[y + 2][x] = TypeCell.CELL;
			data[y + 2][x + 3] = TypeCell.CELL;
			data[y + 2][x + 1] = TypeCell.EMPTY;
			data[y + 2][x + 2] = TypeCell.EMPTY;
			data[y + 3][x + 1] = TypeCell.CELL;
			data[y + 3][x + 2] = TypeCell.CELL;
			data[y + 3][x + 0] = TypeCell.EMPTY;
			data[y + 3][x + 3] = TypeCell.EMPTY;
		}
	}
}
