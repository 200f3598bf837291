/*
 * Controls the player's tank from input read through LoginLayer. Each frame, act adds to the fire
 * cooldown, then checkAction turns or moves the tank and checkFire may launch a shot through
 * GunGame.genMyShot. A move key pointing away from the current heading only turns the tank.
 * Pressing it again steps one cell if GunGame.checkHit, called with id -1, reports no other tank
 * in the way. changeMap stamps the same 3x3 shapes that Car uses.
 */
package com.cynedor.game.login.type.gunGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.GlobalData.GameState;
import com.cynedor.game.logic.GlobalData.TypeCell;
import com.cynedor.game.login.LoginLayer;

public class MyCar {
	public int x, y;
	public float countTime;
	public float frame = 0.2f;
	public boolean visible = true;
	/**
	 * Seconds a direction key has been held since the last turn or step; the move methods reset
	 * it.
	 */
	public float countAction;
	public Direct state;
	/**
	 * Seconds since the last makeFire call; a shot needs at least 0.6.
	 */
	public float countFire;
	
	public MyCar() {
		
	}
	
	public void act(float delta) {
		if (visible) {
			countFire += delta;
			checkAction(delta);
			checkFire(delta);
		}
	}

	/**
	 * Same layout as Car.changeMap, with (x, y) the box's top-left and the barrel cell marking the
	 * heading; any state other than NORTH, SOUTH or LEFT, including the initial null, draws the
	 * RIGHT shape.
	 */
	public void changeMap() {
		if (visible) {
			if (state == Direct.NORTH) {
				GlobalData.data[y][x] = TypeCell.CELL;
				GlobalData.data[y][x + 2] = TypeCell.CELL;
				for (int i = 0; i < 3; i++) {
					GlobalData.data[y + 1][x + i] = TypeCell.CELL;
				}
				GlobalData.data[y + 2][x + 1] = TypeCell.CELL;
			}
			else if (state == Direct.SOUTH) {
				GlobalData.data[y][x + 1] = TypeCell.CELL;
				for (int i = 0; i < 3; i++) {
					GlobalData.data[y + 1][x + i] = TypeCell.CELL;
				}
				GlobalData.data[y + 2][x] = TypeCell.CELL;
				GlobalData.data[y + 2][x + 2] = TypeCell.CELL;
			}
			else if (state == Direct.LEFT) {
				GlobalData.data[y][x + 1] = TypeCell.CELL;
				GlobalData.data[y][x + 2] = TypeCell.CELL;
				GlobalData.data[y + 1][x] = TypeCell.CELL;
				GlobalData.data[y + 1][x + 1] = TypeCell.CELL;
				GlobalData.data[y + 2][x + 1] = TypeCell.CELL;
				GlobalData.data[y + 2][x + 2] = TypeCell.CELL;
			}
			else  {
				GlobalData.data[y][x] = TypeCell.CELL;
				GlobalData.data[y][x + 1] = TypeCell.CELL;
				GlobalData.data[y + 1][x + 2] = TypeCell.CELL;
				GlobalData.data[y + 1][x + 1] = TypeCell.CELL;
				GlobalData.data[y + 2][x + 1] = TypeCell.CELL;
				GlobalData.data[y + 2][x] = TypeCell.CELL;
			}
		}
	}
	
	/**
	 * Keys are tested in the order left, right, north, south, and the first one whose timer passes
	 * 0.2 seconds acts; every held key adds delta, so two held keys fill countAction twice as
	 * fast.
	 */
	public void checkAction(float delta) {
		LoginLayer player = MyTetris.game.tetrisScreen.getLoginLayer();
		if (player.checkLeft()) {
			countAction += delta;
			if (countAction > 0.2f ) {
				moveLeft();
				return;
			}
		}
		if (player.checkRight()) {
			countAction += delta;
			if (countAction > 0.2f ) {
				moveRight();
				return;
			}
		}
		if (player.checkNorth()) {
			countAction += delta;
			if (countAction > 0.2f ) {
				moveNorth();
				return;
			}
		}
		if (player.checkSouth()) {
			countAction += delta;
			if (countAction > 0.2f ) moveSouth();
		}
	}
	
	public void checkFire(float delta) {
		LoginLayer player = MyTetris.game.tetrisScreen.getLoginLayer();
		// makeFire repeats the cooldown test, so calling it directly is rate limited too.
		if (player.checkRotate() && countFire > 0.6f) {
			makeFire();
		}
	}
	
	public boolean checkEnd(MyCar myCar) {
		boolean result = false;
		if (visible) {
			if (myCar.x == x && myCar.y >= y - 3 && myCar.y <= y + 4) {
				result = true;
			}
		}
		return result;
		}
	
	/**
	 * The spawn cell is one past the barrel, as in Car.genAction; countFire resets even when no
	 * shot is made, such as at an edge or with a null heading.
	 */
	public void makeFire() {
		if (countFire < 0.6f || !visible) return;
		if (this.state == Direct.SOUTH) {
			if (y > 0) MyTetris.game.tetrisScreen.getGunGameLayer().genMyShot(state, x + 1, y - 1);
		}
		else if (this.state == Direct.NORTH) {
			if (y < 17) MyTetris.game.tetrisScreen.getGunGameLayer().genMyShot(state, x + 1, y + 3);
			
		}
		else if (this.state == Direct.LEFT) {
			if (x > 0) MyTetris.game.tetrisScreen.getGunGameLayer().genMyShot(state, x - 1, y + 1);
		}
		else if (this.state == Direct.RIGHT) {
			if (x < 7) MyTetris.game.tetrisScreen.getGunGameLayer().genMyShot(state, x + 3, y + 1);
		}
		countFire = 0;
	}
	
	/**
	 * Acts only in PLAY state; the first press just faces LEFT, and later presses step one column
	 * left when x > 0 and checkHit(-1, ...) finds no other tank in the way.
	 */
	public void moveLeft() {
		if (GlobalData.state != GameState.PLAY || !visible) return;
		countAction = 0;
		if (this.state != Direct.LEFT) {
			this.state = Direct.LEFT;
		}
		else {
			if (x > 0) {
				if (!MyTetris.game.tetrisScreen.getGunGameLayer().checkHit(-1, x - 1, y)) x--;
			}
		}
	}
	
	/**
	 * Mirror of moveLeft, with x capped at 7 so the box ends by column 9.
	 */
	public void moveRight() {
		if (GlobalData.state != GameState.PLAY || !visible) return;
		countAction = 0;
		if (this.state != Direct.RIGHT) {
			this.state = Direct.RIGHT;
		}
		else {
			if (x < 7) {
				if (!MyTetris.game.tetrisScreen.getGunGameLayer().checkHit(-1, x + 1, y)) x++;
			}
		}
	}
	
	/**
	 * Checks only visibility, not game state; NORTH increases y, capped at 17 so rows y..y+2 stay
	 * below 20.
	 */
	public void moveNorth() {
		if (!visible) return;
		countAction = 0;
		if (this.state != Direct.NORTH) {
			this.state = Direct.NORTH;
		}
		else {
			if (y < 17) {
				if (!MyTetris.game.tetrisScreen.getGunGameLayer().checkHit(-1, x, y + 1)) y++;
			}
		}
	}
	
	/**
	 * SOUTH decreases y, stopping at row 0.
	 */
	public void moveSouth() {
		if (!visible) return;
		countAction = 0;
		if (this.state != Direct.SOUTH) {
			this.state = Direct.SOUTH;
		}
		else {
			if (y > 0) {
				if (!MyTetris.game.tetrisScreen.getGunGameLayer().checkHit(-1, x, y - 1)) y--;
			}
		}
	}
	
	public void start() {
		visible = true;y = 23;
	}

	
	
}
