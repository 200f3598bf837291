/*
 * Runs the brick-breaking mode: while playing, each frame advances the gun, shot and bricks, and
 * after a loss it plays the die animation instead. Either way it then rebuilds the shared
 * GlobalData.data grid from every piece. The pieces reach one another through getHitGameLayer(),
 * so they all share this layer's single gun, shot and brick set.
 */
package com.cynedor.game.login.type.hitGame;

import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.common.ReadData;
import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.login.type.common.BaseGameLayer;
import com.cynedor.game.login.type.common.Die;

public class HitGame extends BaseGameLayer {

	int		last	= 0;
	public MyGun myGun;
	public Shot	shot;
	public Obstacle obstacle;
	int numBrick;
	public Die die;

	public HitGame(float width, float height) {
		super(width, height);
		GlobalData.state = GlobalData.GameState.PLAY;
		myGun = new MyGun();
		shot = new Shot();
		
		// Must run before the Obstacle is built, because Obstacle.newGame copies its bricks from
		// ReadData.map for the current level type and level.
		ReadData.loadDataMap(GlobalData.levelType);
		
		obstacle = new Obstacle();
		die = new Die();
		die.visible = false;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(GlobalData.state == GlobalData.GameState.PAUSE)
			return;
		if(GlobalData.state == GlobalData.GameState.PLAY){
			myGun.act(delta);
			shot.act(delta);
			obstacle.act(delta);
			changeData();
		}else{
			die.act(delta);
			countTime += delta;
			// Once the die animation has run for more than two seconds, the level restarts while
			// countEnd is below 3; otherwise the end sequence runs.
			if(countTime > 2){
				if(countEnd < 3)
					newGame();
				else{
					actEnd(delta);
				}
			}
			changeData();
		}
		
	}

	public void changeData() {
		// clear the whole board before redrawing every part
		for (int i = 0; i < 20; i++) {
			for (int j = 0; j < 10; j++) {
				GlobalData.data[i][j] = GlobalData.TypeCell.EMPTY;
			}
		}
		// Pieces draw in this order, so where two write the same cell the later write stands.
		myGun.changeMap();
		shot.changeMap();
		obstacle.changeMap();
		die.changeMap();
		
		changeEnd();
	}


	@Override
	public void endGame() {
		super.endGame();
		shot.visible = false;
		die.visible = true;
		// The die appears in the shot's column on row 0.
		die.setPos(shot.x, 0);
		ChessSound.playDie();
	}
	
	@Override
	public void newGame() {
		super.newGame();
		die.visible = false;
		shot.visible = true;
		obstacle.newGame();
		
		myGun.newGame();
		shot.newGame();
	}

	/**
	 * Launches only a shot that has no direction yet, which newGame ensures; pressing again
	 * mid-flight does nothing.
	 */
	public void startShot(Direct jDirect) {
		if(shot.stateHorizontal == null){
			shot.setHorizontal(jDirect);
			shot.setVertical(Direct.NORTH);
		}
	}

}
