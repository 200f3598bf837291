/*
 * Second L-shaped piece with four rotations, which changeState cycles 0→1→2→3→0. makeState fills
 * the points and changeMap writes the same cells per state directly into GlobalData. States 0 and
 * 2 occupy 2 columns by 3 rows, and states 1 and 3 occupy 3 columns by 2 rows.
 */
package com.cynedor.game.login.type.tetris;

import com.cynedor.game.logic.GlobalData;

public class LRightBrick extends BaseEntity {
	@Override
	public void changeMap() {
		switch (state) {
		case 0:
			GlobalData.setCell(x, y);
			GlobalData.setCell(x + 1, y);
			GlobalData.setCell(x, y + 1);
			GlobalData.setCell(x, y + 2);
			break;
		case 1:
			GlobalData.setCell(x, y);
			GlobalData.setCell(x, y + 1);
			GlobalData.setCell(x + 1, y + 1);
			GlobalData.setCell(x + 2, y + 1);
			break;
		case 2:
			GlobalData.setCell(x + 1, y);
			GlobalData.setCell(x + 1, y + 1);
			GlobalData.setCell(x, y + 2);
			GlobalData.setCell(x + 1, y + 2);
			break;
		case 3:
			GlobalData.setCell(x + 2, y);
			GlobalData.setCell(x + 1, y);
			GlobalData.setCell(x, y);
			GlobalData.setCell(x + 2, y + 1);
			break;
		default:
			break;
		}
	}

	@Override
	public int getHeight() {
		// | on booleans does not short-circuit, but with two plain comparisons it gives the same
		// result as ||.
		return (state == 0 | state == 2) ? 3 : 2;
	}

	@Override
	public int getWidth() {
		return (state == 0) ? 2 : (state == 2) ? 2 : 3;
	}

	@Override
	public void changeState() {
		int stateOld = state;
		int xOld = x;
		int yOld = y;
		state++;
		if (state == 4) {
			state = 0;
		}
		// Turning into state 3, which is 3 wide, at x 9 sets x to 7 so the shape stays inside the
		// board.
		if (x + getWidth() >= 10) {
			x = 10 - getWidth();
		}
		makeState();
		// notMove(0, 0) checks the rotated cells without moving them, and an overlap undoes the
		// rotation.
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
			addPoint(x + 1, y);
			addPoint(x, y + 1);
			addPoint(x, y + 2);
			break;
		case 1:
			addPoint(x, y);
			addPoint(x, y + 1);
			addPoint(x + 1, y + 1);
			addPoint(x + 2, y + 1);
			break;
		case 2:
			addPoint(x + 1, y);
			addPoint(x + 1, y + 1);
			addPoint(x, y + 2);
			addPoint(x + 1, y + 2);
			break;
		case 3:
			addPoint(x + 2, y);
			addPoint(x + 1, y);
			addPoint(x, y);
			addPoint(x + 2, y + 1);
			break;
		default:
			break;
		}
	}
}
