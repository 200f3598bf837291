/*
 * Runs the tank-battle mode and owns four enemy Cars, the player's MyCar, a Die marker and
 * reusable pools of enemy Shots and player MyShots. In each PLAY frame, act updates cars, shots
 * and the player and may respawn a destroyed car; changeData then clears GlobalData.data and has
 * every object redraw itself. The other classes reach this layer through
 * MyTetris.game.tetrisScreen, using checkHit for collisions and genShot and genMyShot to fire.
 * Outside PLAY and PAUSE it plays the death animation, and after two seconds it starts a new round
 * or runs actEnd.
 */
package com.cynedor.game.login.type.gunGame;

import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.GlobalData.GameState;
import com.cynedor.game.logic.GlobalData.TypeCell;
import com.cynedor.game.login.type.common.BaseGameLayer;
import com.cynedor.game.login.type.common.Die;

import java.util.ArrayList;

public class GunGame extends BaseGameLayer {
	public Car [] arrayCar;
	public MyCar myCar;
	public Die die;
	/**
	 * Raw list of Shot objects; entries are never removed, and an invisible entry is a free slot
	 * that genShot reuses.
	 */
	public ArrayList arrayShot;
	/**
	 * Same pooling for player shots, filled by genMyShot.
	 */
	public ArrayList arrayMyShot;
	
	/**
	 * Counts frames, not seconds, toward the next respawn in genCar().
	 */
	public float countGen;
	int numBrick, last = 0;
	
	public GunGame(float w, float h) {
		super(w, h);
		arrayCar = new Car[4];
		for (int i = 0; i < arrayCar.length; i++) { 
			arrayCar[i] = new Car(i);
			// myCar is still null at this point, so genCar skips its overlap test for these first
			// spawns.
			genCar(i);
		}
		myCar = new MyCar();
		myCar.x = 4; myCar.y = 10;
		GlobalData.state = GameState.PLAY;
		die = new Die();
		die.visible = false;
		
		arrayShot = new ArrayList();
		arrayMyShot = new ArrayList();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Order matters: objects move first, then a car may spawn, and only then does changeData
		// redraw from the updated positions.
		if (GlobalData.state != GlobalData.GameState.PAUSE) {
			if (GlobalData.state == GameState.PLAY) {
				for (int i = 0; i < arrayCar.length; i++) arrayCar[i].act(delta);
				for (int i = 0; i < arrayShot.size(); i++) ((Shot)arrayShot.get(i)).act(delta);
				for (int i = 0; i < arrayMyShot.size(); i++) ((MyShot)arrayMyShot.get(i)).act(delta);
				myCar.act(delta);
				genCar();
				changeData();
				checkEnd();
			}
			else {
				die.act(delta);
				countTime += delta;
				// countTime and countEnd come from BaseGameLayer; after two seconds of the death
				// animation a new round starts while countEnd is below 3, and otherwise actEnd
				// runs.
				if (countTime > 2) {
					if (countEnd < 3) newGame();
					else actEnd(delta);
				}
				changeData();
			}
		}
	}
	
	/**
	 * The whole 20x10 grid is wiped and rebuilt each frame, so any object not redrawn here
	 * vanishes from the screen.
	 */
	public void changeData() {
		for (int i = 0; i < 20; i++) {
			for (int j = 0; j < 10; j++) GlobalData.data[i][j] = TypeCell.EMPTY;
		}
		for (int i = 0; i < arrayCar.length; i++) arrayCar[i].changeMap();
		for (int i = 0; i < arrayShot.size(); i++) ((Shot)(arrayShot.get(i))).changeMap();
		for (int i = 0; i < arrayMyShot.size(); i++) ((MyShot)(arrayMyShot.get(i))).changeMap();
		myCar.changeMap();
		die.changeMap();
		changeEnd();
	}
	
	public void checkLeft() {
		
	}
	
	public void checkRight() {
		
	}
	
	public void checkEnd() {
	}
	
	/**
	 * Returns true when (x, y) lies within 2 cells, on both axes, of another visible car's
	 * top-left corner, meaning two 3x3 tanks would overlap; e.g. a car at (0, 0) blocks (2, 2) but
	 * not (3, 0). The player's box is tested only for id >= 0, so -1 is passed for the player
	 * itself and for spawn checks.
	 */
	public boolean checkHit(int id, int x, int y) {
		boolean result = true;
		for (int i = 0; i < arrayCar.length; i++) {
			if (id != i && arrayCar[i].visible) {
				if (x <= arrayCar[i].x + 2 && x >= arrayCar[i].x - 2 && y <= arrayCar[i].y + 2 && y >= arrayCar[i].y - 2) {
					return result;
				}
			}
		}
		if (id < 0) {
			result = false;
		}
		else {
			if (x <= myCar.x + 2 && x >= myCar.x - 2 && y <= myCar.y + 2 && y >= myCar.y - 2) {
				return result;
			}
			else result = false;
		}
		return result;
	}
	
	public void endGame() {
		super.endGame();
		die.visible = true;
		myCar.visible = false;
		countTime = 0;
		die.setPos(myCar.x, myCar.y);
		ChessSound.playDie();
	}
	
	/**
	 * Pooled shots are hidden rather than removed, so the lists keep their objects for reuse.
	 */
	public void newGame() {
		super.newGame();
		die.visible = false;
		myCar.visible = true;
		for (int i = 0; i < arrayShot.size(); i++) ((Shot)(arrayShot.get(i))).visible = false;
		for (int i = 0; i < arrayMyShot.size(); i++) ((MyShot)(arrayMyShot.get(i))).visible = false;
		myCar.x = 4; myCar.y = 10;
		for (int i = 0; i < arrayCar.length; i++) genCar(i);
		GlobalData.state = GameState.PLAY;
		countTime = 0;
	}
	
	/**
	 * Puts car i in its fixed corner, (0,0), (7,0), (0,17) or (7,17), and gives it a random
	 * heading. If the player's position overlaps this or any other visible car, this car stays
	 * hidden instead.
	 */
	public void genCar(int i) {
		arrayCar[i].visible = true;
		switch (i) {
		case 0:
			arrayCar[i].x = 0;
			arrayCar[i].y = 0;
			break;
		case 1:
			arrayCar[i].x = 7;
			arrayCar[i].y = 0;
			break;
		case 2:
			arrayCar[i].x = 0;
			arrayCar[i].y = 17;
			break;
		case 3:
			arrayCar[i].x = 7;
			arrayCar[i].y = 17;
			break;
		default:
			break;
		}
		if (myCar != null && checkHit(-1, myCar.x, myCar.y)) {
			arrayCar[i].visible = false;
		}
		else {
			double r = Math.random();
			if (r < 0.25) arrayCar[i].state = Direct.NORTH;
			else if (r < 0.5) arrayCar[i].state = Direct.SOUTH;
			else if (r < 0.75) arrayCar[i].state = Direct.LEFT;
			else arrayCar[i].state = Direct.RIGHT;
		}
	}
	
	/**
	 * The threshold is rerolled every frame between 200 and 300 frames and divided by level/3 + 1.
	 * When it is passed, only the first hidden car respawns, and the counter resets even if no car
	 * is hidden.
	 */
	public void genCar() {
		countGen ++;
		if (countGen > (200 + Math.random() * 100) / (GlobalData.level / 3 + 1)) {
			countGen = 0;
			for (int i = 0; i < arrayCar.length; i++) {
				if (!arrayCar[i].visible) {
					genCar(i);
					return;
				}
			}
		}
	}
	
	/**
	 * Reuses the first hidden MyShot in the pool or appends a new one, then aims it from (x, y) in
	 * state's direction and plays the fire sound.
	 */
	public void genMyShot(Direct state, int x, int y) {
		MyShot shot = null;
		for (int i = 0; i < arrayMyShot.size(); i++) {
			if (!((MyShot)(arrayMyShot.get(i))).visible) {
				shot = (MyShot)(arrayMyShot.get(i));
				break;
			}
		}
		if (shot == null) {
			shot = new MyShot();
			arrayMyShot.add(shot);
		}
		shot.visible = true;
		shot.state = state;
		shot.x = x;
		shot.y = y;
		ChessSound.playFire();
	}
	
	/**
	 * Same pooling as genMyShot, but for enemy shots and without a sound.
	 */
	public void genShot(Direct state, int x, int y) {
		Shot shot = null;
		for (int i = 0; i < arrayShot.size(); i++) {
			if (!((Shot)(arrayShot.get(i))).visible) {
				shot = (Shot)(arrayShot.get(i));
				break;
			}
		}
		if (shot == null) {
			shot = new Shot();
			arrayShot.add(shot);
		}
		shot.visible = true;
		shot.state = state;
		shot.x = x;
		shot.y = y;
	}
		
}
