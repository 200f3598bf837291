/*
 * Moves an enemy shell one cell per timer tick and resolves its collisions. act hides it when it
 * leaves the grid or enters any visible car's 3x3 box, the firing car included. It ends the game
 * through GunGame.endGame when it reaches the player's box.
 */
package com.cynedor.game.login.type.gunGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.GlobalData.TypeCell;

public class Shot {
	public float frame = 0.2f;
	public float countTime;
	public int x, y;
	public boolean visible = true;
	public Direct state;
	
	public void act(float delta) {
		if (visible) {
			countTime += delta;
			// The interval is frame / (level/3 + 1), as for MyShot.
			if (countTime >= frame / (GlobalData.level / 3 + 1)) {
				countTime = 0;
				if (state == Direct.NORTH) y++;
				else if (state == Direct.SOUTH) y--;
				else if (state == Direct.LEFT) x--;
				else x++;
			}
			if (x < 0 || x > 9 || y < 0 || y > 19) visible = false;
			checkHitCar();
			checkHitMyCar();
		}
	}

	public void changeMap() {
		if (visible && x >= 0 && x <= 9 && y >= 0 && y <= 19) GlobalData.data[y][x] = TypeCell.CELL;
	}
	
	public void checkHitCar() {
		GunGame gunLayer = MyTetris.game.tetrisScreen.getGunGameLayer();
		for (int i = 0; i < gunLayer.arrayCar.length; i++) {
			if (gunLayer.arrayCar[i].visible) {
				if (x >= gunLayer.arrayCar[i].x && x <= gunLayer.arrayCar[i].x + 2 && y >= gunLayer.arrayCar[i].y && y <= gunLayer.arrayCar[i].y + 2) {
					// The car is not harmed; y = -1 puts the shell outside every box, so
					// checkHitMyCar, called next in act, cannot end the game on the same frame.
					visible = false;y = -1;
				}
			}
		}
	}
	public void checkHitMyCar() {
		GunGame gunLayer = MyTetris.game.tetrisScreen.getGunGameLayer();
		// This test does not look at the shell's visibility, so it relies on the y = -1 set when
		// the shell was stopped and on off-grid coordinates never matching the player's box.
		if (x >= gunLayer.myCar.x && x <= gunLayer.myCar.x + 2 && y >= gunLayer.myCar.y && y <= gunLayer.myCar.y + 2) gunLayer.endGame();
	}
	
}
