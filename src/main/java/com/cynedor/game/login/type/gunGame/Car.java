/*
 * Drives one enemy tank on the shared 10-column by 20-row grid in GlobalData.data. GunGame calls
 * act every frame, and on a timer genAction picks a random turn, step or shot. After GunGame
 * clears the grid, changeMap stamps the tank's 3x3 outline into it. Movement asks GunGame.checkHit
 * with this car's id so its own box is skipped, and shots are handed to GunGame.genShot, which
 * owns the shot pool.
 */
package com.cynedor.game.login.type.gunGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.GlobalData.TypeCell;

public class Car {

	/**
	 * Base seconds between actions; act divides it by speed/3 + 1, so a higher GlobalData.speed
	 * makes the car act more often.
	 */
	public float frame = 1f;
	public float countTime;
	public int x, y;
	public Direct state;
	public boolean visible;
	/**
	 * Index in GunGame.arrayCar; checkHit compares against it to ignore this car's own footprint.
	 */
	public int id;
	
	public Car(int id) {
		this.id = id;
	}
	
	public void act(float delta) {
		if (visible) {
			countTime += delta;
			if (countTime >= frame / (GlobalData.speed / 3 + 1)) {
				countTime = 0;
				genAction();
			}
			if (y < -3) visible = false;
		}
	}

	/**
	 * (x, y) is the top-left of a 3x3 box covering rows y..y+2 and columns x..x+2, and the shape
	 * shows the heading; e.g. NORTH puts the single barrel cell at row y+2, the side this car
	 * moves and fires toward.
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
	 * True when the car is visible, the player's column equals x and the player's row lies within
	 * y-3..y+4; e.g. y = 5 accepts rows 2 to 9.
	 */
	public boolean checkEnd(MyCar myCar) {
		boolean result = false;
		if (visible) {
			if (myCar.x == x && myCar.y >= y - 3 && myCar.y <= y + 4) {
				result = true;
			}
		}
		return result;
	}
	
	public void genAction() {
		// random action: turn, move forward or fire; firing gets likelier with level
		double r = Math.random();
		// a is the firing probability and b the turning probability, and moving gets the rest;
		// with a = 0.2, r below 0.4 turns, r from 0.4 up to 0.8 moves, and r of 0.8 or more fires.
		float a = 0.2f + GlobalData.level / 9 * 0.12f;
		GunGame gunLayer = MyTetris.game.tetrisScreen.getGunGameLayer();
		float b = (1 - a) / 2;
		if (r < b) {
			// A turn always switches to the perpendicular axis, and r below 0.2 picks the first
			// option; once b drops below 0.2, only NORTH or LEFT can be chosen.
			if (this.state == Direct.LEFT || this.state == Direct.RIGHT) {
				if (r < 0.2f) this.state = Direct.NORTH;
				else this.state = Direct.SOUTH;
			}
			else {
				if (r < 0.2f) this.state = Direct.LEFT;
				else this.state = Direct.RIGHT;
			}
			return;
		}
		if (r < 1 - a) {
			// Bounds of 0..17 rows and 0..7 columns keep the whole 3x3 box inside the grid, and a
			// step is dropped when checkHit reports overlap with another tank.
			if (this.state == Direct.SOUTH) {
				if (y > 0) {
					if (!gunLayer.checkHit(id, x, y - 1)) y--;
				}
			}
			else if (this.state == Direct.NORTH) {
				if (y < 17) {
					if (!gunLayer.checkHit(id, x, y + 1)) y++;
				}
			}
			else if (this.state == Direct.LEFT) {
				if (x > 0) {
					if (!gunLayer.checkHit(id, x - 1, y)) x--;
				}
			}
			else if (this.state == Direct.RIGHT) {
				if (x < 7) {
					if (!gunLayer.checkHit(id, x + 1, y)) x++;
				}
			}
		}
		else {
			// The shot spawns one cell past the barrel, e.g. NORTH at column x+1, row y+3; no shot
			// is made when the tank sits at the edge it faces.
			if (this.state == Direct.SOUTH) {
				if (y > 0) MyTetris.game.tetrisScreen.getGunGameLayer().genShot(state, x + 1, y - 1);
			}
			else if (this.state == Direct.NORTH) {
				if (y < 17) MyTetris.game.tetrisScreen.getGunGameLayer().genShot(state, x + 1, y + 3);
				
			}
			else if (this.state == Direct.LEFT) {
				if (x > 0) MyTetris.game.tetrisScreen.getGunGameLayer().genShot(state, x - 1, y + 1);
			}
			else if (this.state == Direct.RIGHT) {
				if (x < 7) MyTetris.game.tetrisScreen.getGunGameLayer().genShot(state, x + 3, y + 1);
			}
		}
	}
	
	public void start() {
		visible = true;y = 23;
	}
	

	
}
