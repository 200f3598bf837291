/*
 * Models the four-cell paddle on row y, columns x to x+3. Held input moves it one column each time
 * the hold passes 0.15 seconds, and it reports whether a column lies under it.
 */
package com.cynedor.game.login.type.hitGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.login.LoginLayer;

public class MyGun {

	public int	y;
	public int	x;
	public float countAction;
	public boolean visible;
	public MyGun(){
		newGame();
	}
	public void act(float delta) {
		if(!visible)
			return;
		
		checkAction(delta);
	}
	public void changeMap() {
		if(!visible)
			return;
		for (int i = 0; i < 4; i++) {
			GlobalData.data[y][x + i] = GlobalData.TypeCell.CELL;
		}
	}
	/**
	 * Left wins over right: once the held time passes 0.15 s, a left step resets the counter and
	 * returns.
	 */
	public void checkAction(float delta) {
		LoginLayer layer = MyTetris.game.tetrisScreen.getLoginLayer();
		if(layer.checkLeft()){
			countAction += delta;
			if(countAction > 0.15f){
				moveLeft();
				return;
			}
		}
		if(layer.checkRight()){
			countAction += delta;
			if(countAction > 0.15f)
				moveRight();
		}
			
	}
	public boolean checkHit(int x2) {
		boolean res = false;
		// With x = 3 the gun covers columns 3 to 6.
		if(x2 >= x &&  x2 <= x+3)
			res=true;
		return res;
	}
	public void moveLeft(){
		if(x > 0)
			x--;
		countAction = 0;
	}
	public void moveRight(){
		// Stops at 6 so the four cells x to x+3 stay inside the ten columns.
		if(x < 10-4)
			x++;
		countAction = 0;
	}
	public void newGame() {
		x = 3;
		visible = true;
	}

}
