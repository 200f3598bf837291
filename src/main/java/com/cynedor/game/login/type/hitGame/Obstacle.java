/*
 * Holds the current level's bricks as a 20 by 10 grid where 1 marks a brick, copied from
 * ReadData.map on each newGame. Shot probes cells through checkHit, which breaks a brick and adds
 * score. After each shot step, checkEnd moves to the next level or ends the run once no brick
 * remains.
 */
package com.cynedor.game.login.type.hitGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.common.ReadData;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.Point;

public class Obstacle {
	public int[][] data;
	public int	rowScore	= -1;
	public boolean visible;
	public Obstacle() {
		data = new int[20][10];
		newGame();
		
	}

	public void act(float delta) {
		if(!visible)
			return;
	}

	public void changeMap() {
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				if(data[i][j] ==1){
					GlobalData.data[i][j] = GlobalData.TypeCell.CELL;
				}

			}
		}
	}

	/**
	 * The break leaves only the inner loop, but any brick found already makes the result false.
	 */
	public void checkEnd() {
		boolean checkEnd = true;
		
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				if(data[i][j] == 1){
					checkEnd = false;
					break;
				}
			}
		}
		if(checkEnd){
			// At level 9 the run ends: endGame shows the die, which is hidden again here. Setting
			// countEnd to 3 and countTime to 2 makes the next HitGame.act pass its two-second test
			// and call actEnd instead of newGame.
			if(GlobalData.level == 9){
				MyTetris.game.tetrisScreen.getHitGameLayer().endGame();
				MyTetris.game.tetrisScreen.getHitGameLayer().countEnd = 3;
				((HitGame) MyTetris.game.tetrisScreen.getHitGameLayer()).countTime = 2;
				MyTetris.game.tetrisScreen.getHitGameLayer().die.visible = false;
			}else{
				GlobalData.level++;
				MyTetris.game.tetrisScreen.getHitGameLayer().newGame();	
				MyTetris.game.tetrisScreen.getLoginLayer().updateLevel();
			}
		}
	}

	public void checkHitShot() {

	}
	public float	frame		= 5;
	public float	countTime;
	/**
	 * Finds the brick at the probe's column x and row y, clears it and adds 10 points; a probe
	 * outside the grid or on an empty cell returns false and changes nothing.
	 */
	public boolean checkHit(Point p) {
		boolean res = false;
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				if(data[i][j] == 1){
					if(i == p.y && j == p.x){
						data[i][j] = 0;
						res = true;
						GlobalData.addScore(10);
						return res;
					}
				}
			}
		}
		return res;
	}

	public void newGame() {
		for (int i = 0; i < 20; i++) {
			for (int j = 0; j < 10; j++) {
				data[i][j]= ReadData.map[GlobalData.levelType][GlobalData.level][i][j];
			}
		}
		visible = true;
	}

}
