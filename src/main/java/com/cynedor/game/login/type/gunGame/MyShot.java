/*
 * Moves a player shell one cell per timer tick in its heading and resolves its collisions. After
 * each step, act hides it once it leaves the 10x20 grid. It then destroys the first visible enemy
 * Car whose 3x3 box contains it, scoring 10 points, and cancels out against an enemy Shot in the
 * same cell.
 */
package com.cynedor.game.login.type.gunGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.GlobalData.TypeCell;

public class MyShot {
	public float frame = 0.2f;
	public float countTime;
	public int x, y;
	public boolean visible = true;
	public Direct state;
	
	public void act(float delta) {
		if (visible) {
			countTime += delta;
			// The step interval shrinks as level grows: frame / (level/3 + 1).
			if (countTime >= frame / (GlobalData.level / 3 + 1)) {
				countTime = 0;
				if (state == Direct.NORTH) y++;
				else if (state == Direct.SOUTH) y--;
				else if (state == Direct.LEFT) x--;
				else x++;
			}
			if (x < 0 || x > 9 || y < 0 || y > 19) visible = false;
			checkHitCar();
			checkHitShot();
		}
	}

	public void changeMap() {
		if (visible && x >= 0 && x <= 9 && y >= 0 && y <= 19) GlobalData.data[y][x] = TypeCell.CELL;
	}
	
	public void checkHitCar() {
		GunGame gunLayer = MyTetris.game.tetrisScreen.getGunGameLayer();
		for (int i = 0; i < gunLayer.arrayCar.length; i++) {
			if (gunLayer.arrayCar[i].visible ) {
				if (x >= gunLayer.arrayCar[i].x && x <= gunLayer.arrayCar[i].x + 2 && y >= gunLayer.arrayCar[i].y && y <= gunLayer.arrayCar[i].y + 2) {
					gunLayer.arrayCar[i].visible = false;
					visible = false;
					GlobalData.addScore(10);
					// Moving the shell off the grid keeps the checkHitShot call that follows in
					// act from also cancelling an enemy shot.
					y = -1;
					break;
				}
			}
		}
	}
	public void checkHitShot() {
		GunGame gunLayer = MyTetris.game.tetrisScreen.getGunGameLayer();
		for (int i = 0; i < gunLayer.arrayShot.size(); i++) {
			if ((((Shot)gunLayer.arrayShot.get(i)).visible)) {
				// Only an exact cell match counts; both shells are hidden and stay in their pools.
				if (x == ((Shot)gunLayer.arrayShot.get(i)).x && y == ((Shot)gunLayer.arrayShot.get(i)).y) {
					((Shot)gunLayer.arrayShot.get(i)).visible = false;
					visible = false;
					y = -1;
					break;
				}
			}
		}
	}
	
}
