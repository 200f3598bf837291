/*
 * Common behaviour for a falling four-cell piece. In makeState, subclasses zero countPoint and
 * rebuild the four Points in data from the anchor x, y and the rotation state through addPoint. On
 * each fall interval, act first lets checkStop ask the game layer for a new piece when this one
 * rests on row 0 or on a settled cell, then moves it down. Keys held on the login layer shift the
 * piece sideways or drop it faster. Moves take effect only in PLAY state and are tested against
 * the game layer's BrickData.
 */
package com.cynedor.game.login.type.tetris;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.Point;
import com.cynedor.game.login.LoginLayer;

import java.util.ArrayList;

public abstract class BaseEntity {
	/**
	 * Seconds per fall step, divided by 1 + speed/4; speed 4 gives 0.45 / 2 = 0.225 s.
	 */
	public float frame = 0.45f;
	public ArrayList data = new ArrayList();
	public int x;
	public int y;
	public int countPoint = 0;
	public float countTime;
	public float countTimePress = 0;
	public int state = 0;
	public boolean visible = true;
	/**
	 * Makes the first sideways move wait over 0.2 s, and later repeats over 0.08 s, while the key
	 * stays held.
	 */
	public boolean firstPress = true;

	public BaseEntity() {
		data.add(new Point());
		data.add(new Point());
		data.add(new Point());
		data.add(new Point());
		makeState();
	}

	public void act(float delta) {
		if (visible) {
			countTime += delta;
			// Uses the same elapsed test as the next line, so it must run before countTime is
			// reset there.
			checkStop();
			if (countTime >= frame / (1f + GlobalData.speed / 4f)) {
				countTime = 0;
				moveDown();
			}
			if (x < 0 || x > 9 || y < 0 || y > 19) {
				visible = false;
			}
			if(y<17){
				checkKeyPress(delta);
			}
		}
	}

	public void addPoint(int x, int y) {
		if (countPoint < data.size()) {
			((Point) data.get(countPoint)).x = x;
			((Point) data.get(countPoint)).y = y;
			countPoint++;
		}

	}

	public void changeMap() {
		for (int i = 0; i < data.size(); i++) {
			GlobalData.setCell(((Point) data.get(i)).x,
					((Point) data.get(i)).y);
		}
	}

	public void checkKeyPress(float delta) {
		LoginLayer player = MyTetris.game.tetrisScreen.getLoginLayer();
		if (player.checkLeft() || player.checkRight() || player.checkSouth()) {
			countTimePress += delta;
			if (player.checkRight() || player.checkLeft()) {
				// && binds before ||, so the first press needs over 0.2 s held and later repeats
				// need over 0.08 s.
				if (firstPress && countTimePress > 0.2 || !firstPress && countTimePress > 0.08f) {
					firstPress = false;
					countTimePress = 0;
					if (player.checkLeft()) {
						moveLeft();
					} else if (player.checkRight()) {
						moveRight();
					}
				}
			} else {
				// Only south is held here: after 0.02 s the piece drops a row, or on row 0 the
				// game layer is asked for a new piece instead.
				if (countTimePress > 0.02f) {
					if (y > 0) {
						moveDown();
					} else {
						MyTetris.game.tetrisScreen.getTetrisGameLayer().genNew();
					}
				}
			}

		} else {
			firstPress = true;
		}
	}

	public void checkStop() {
		if (countTime >= frame / (1f + GlobalData.speed / 4f)) {
			if (y == 0) {
				MyTetris.game.tetrisScreen.getTetrisGameLayer().genNew();
			} else {
				if (notMove(0, -1)) {
					MyTetris.game.tetrisScreen.getTetrisGameLayer().genNew();
				}
			}
		}
	}

	public abstract void makeState();

	public abstract void changeState();

	public abstract int getWidth();

	public abstract int getHeight();

	public void moveDown() {
		if (GlobalData.state == GlobalData.GameState.PLAY) {
			if (y > 0) {
				if (!notMove(0, -1)) {
					y--;
				}
			}

			countTime = 0;
			countTimePress = 0;
			makeState();
		}
	}

	public void moveLeft() {
		if (GlobalData.state == GlobalData.GameState.PLAY) {
			if (x > 0) {
				if (!notMove(-1, 0)) {
					x--;
				}
			}
			countTimePress = 0;
			makeState();
		}
	}

	public void moveRight() {
		if (GlobalData.state == GlobalData.GameState.PLAY) {
			// x may go up to 10 - width; a piece 2 wide stops at x 8.
			if (x < 10 - getWidth()) {
				if (!notMove(1, 0)) {
					x++;
				}
			}
			countTimePress = 0;
			makeState();
		}
	}

	/**
	 * Shifts each point by (haX, haY) and reports whether any lands on a settled cell; a target
	 * outside the grid matches no cell, so callers check bounds themselves.
	 */
	public boolean notMove(int haX, int haY) {
		BrickData brickData = MyTetris.game.tetrisScreen
				.getTetrisGameLayer().data;
		Point po = new Point();
		for (int i = 0; i < data.size(); i++) {
			po.x = ((Point) data.get(i)).x + haX;
			po.y = ((Point) data.get(i)).y + haY;
			if (brickData.inData(po)) {
				return true;
			}
		}
		return false;
	}

	public void setData(BrickData data) {
		for (int i = 0; i < this.data.size(); i++) {
			data.setCell(((Point) this.data.get(i)).x, ((Point) this.data.get(i)).y);
		}
	}

	/**
	 * Moves every point by the change in anchor, so a move from y 18 to 17 drops each point one
	 * row; the points must already match the old anchor.
	 */
	public void setPos(int x, int y) {
		for (int i = 0; i < data.size(); i++) {
			((Point) data.get(i)).x = ((Point) data.get(i)).x + x - this.x;
			((Point) data.get(i)).y = ((Point) data.get(i)).y + y - this.y;
		}
		this.x = x;
		this.y = y;
	}
}
