/*
 * Straight four-cell piece with two rotations: state 0 is a column from (x, y) to (x, y+3), and
 * state 1 is a row from (x, y) to (x+3, y).
 */
package com.cynedor.game.login.type.tetris;

public class ColumBrick extends BaseEntity {


	@Override
	public void changeState() {
		int stateOld = state;
		int xOld = x;
		int yOld = y;
		state++;
		if (state == 2) {
			state = 0;
		}
		// Shifts the anchor so the bar turns about its second cell, then clamps it into the grid
		// and reverts if the result overlaps settled cells.
		switch (state) {
		case 0:
			x++;
			y--;
			break;
		case 1:
			x--;
			y++;
			break;

		default:
			break;
		}
		if (x + getWidth() >= 10) {
			x = 10 - getWidth();
		}
		if (x < 0) {
			x = 0;
		}
		if (y < 0) {
			y = 0;
		}
		makeState();
		if (notMove(0, 0)) {
			state = stateOld;
			x = xOld;
			y = yOld;
			makeState();
		}
	}

	@Override
	public void makeState() {
		countPoint = 0;
		switch (state) {
		case 0:
			addPoint(x, y);
			addPoint(x, y + 1);
			addPoint(x, y + 2);
			addPoint(x, y + 3);
			break;
		case 1:
			addPoint(x + 1, y);
			addPoint(x + 2, y);
			addPoint(x + 3, y);
			addPoint(x, y);
			break;
		default:
			break;
		}
	}

	@Override
	public int getWidth() {
		return (state == 1) ? 4 : 1;
	}

	@Override
	public int getHeight() {
		return (state == 1) ? 1 : 4;
	}
}
