/*
 * Moves the ball one cell diagonally per time step on the 20 by 10 grid, with column x and row y,
 * where y grows northward from row 0. Before each step, act tests bricks, then the gun, then the
 * bottom row, so a bounce changes direction before the move. After the move, Obstacle.checkEnd may
 * start the next level. Directions stay null until HitGame.startShot sets them, and while
 * stateVertical is null the ball waits at its start cell.
 */
package com.cynedor.game.login.type.hitGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.Point;

public class Shot {

	/**
	 * Base seconds per step, shortened by GlobalData.speed in act.
	 */
	public float						frame	= 0.15f;
	public float						countTime;
	/**
	 * Both stay null between newGame and launch.
	 */
	public Direct        stateHorizontal = null;
	public Direct        stateVertical = null;

	public int x;
	public int y;
	public boolean visible;

	public Shot() {
		visible = true;
		newGame();
	}

	

	public void act(float delta) {
		if(!visible || stateVertical == null)
			return;
		countTime += delta;
		// With speed 6 the divisor is 3, so a step comes every 0.05 s.
		if (countTime >= frame / (GlobalData.speed/3+1)) {
			checkHitObstacle();
			checkHitGun();
			checkEnd();
			
		}
		// The same test again moves the shot with the directions the checks just chose, and resets
		// the timer.
		if (countTime >= frame / (GlobalData.speed/3+1)) {
			countTime = 0;
			if(stateHorizontal == Direct.LEFT){
				x--;
			}else{
				x++;
			}
			
			if(stateVertical == Direct.NORTH){
				y++;
			}else{
				y--;
			}
			// A cleared level starts only after the step, so no probe turns the ball at rest.
			MyTetris.game.tetrisScreen.getHitGameLayer().obstacle.checkEnd();
		}
		// Leaving the grid hides the shot, which then stops acting and drawing.
		if(x < 0 || x > 9 || y < 0 || y > 19)
			visible = false;
	}

	public void changeMap() {
		if(!visible)
			return;
		// Guards the array write in case x or y has stepped outside the grid.
		if(x < 0 || x > 9 || y < 0 || y > 19)
			return;
		GlobalData.data[y][x] = GlobalData.TypeCell.CELL;
	}
	public void checkEnd(){
		// Row 0 lies below the row where the gun catches, so reaching it means a miss.
		if(y == 0){
			MyTetris.game.tetrisScreen.getHitGameLayer().endGame();
		}
	}
	public void checkHitGun(){
		HitGame layer = MyTetris.game.tetrisScreen.getHitGameLayer();
		// Only a shot one row above the gun and falling can be caught.
		if(y==1 && stateVertical == Direct.SOUTH){
			if(layer.myGun.checkHit(x)){
				
				// The horizontal direction is kept unless the shot sits on a side column, where it
				// turns inward.
				if(stateHorizontal == Direct.LEFT){
					if(x == 0)
						setHorizontal(Direct.RIGHT);
					else
						setHorizontal(Direct.LEFT);
				}else{
					if(x == 9)
						setHorizontal(Direct.LEFT);
					else
						setHorizontal(Direct.RIGHT);
				}
				setVertical(Direct.NORTH);
				ChessSound.playMove();
			}else{
				// the shot clips a corner of the gun
				if(stateHorizontal == Direct.LEFT){
					// With the gun at x = 3 its cells are 3 to 6, so a left-moving shot at column
					// 7 clips the right corner and is sent back up and right; the next check
					// mirrors this at column 2.
					if(x == layer.myGun.x + 3 + 1){
						setHorizontal(Direct.RIGHT);
						setVertical(Direct.NORTH);
						ChessSound.playMove();
					}
				}else{
					if(x == layer.myGun.x - 1){
						setHorizontal(Direct.LEFT);
						setVertical(Direct.NORTH);
						ChessSound.playMove();
					}
				}
			}
		}
	}
	/**
	 * Picks the bounce from the two cells ahead, one straight on vertically and one to the side,
	 * then a diagonal cell when needed. Each probe that finds a brick also breaks it and scores
	 * 10, so one step can break up to three bricks. When no probe hits and no wall is near, the
	 * direction stays as it is.
	 */
	public void checkHitObstacle(){
		Obstacle obstacle = MyTetris.game.tetrisScreen.getHitGameLayer().obstacle;
		boolean check = false;
		Point probe = new Point();
		if(stateHorizontal==Direct.LEFT){
			if(stateVertical ==Direct.NORTH){
				probe.x = x;
				probe.y = y+1;
				check = obstacle.checkHit(probe);
				// Row 19 is the top row, so checkTop turns the shot as if a brick were above.
				boolean checkUp = check || y == 20 ? true:false;
				probe.x = x-1;
				probe.y = y;
				check = obstacle.checkHit(probe);
				boolean checkLeft = check;
				boolean checkTop = y == 19 ? true:false;
				// Blocked above: with the side also blocked or the left wall reached, the shot
				// reverses both ways; otherwise the brick below-left decides whether it goes back
				// right or keeps going left while falling.
				if(checkUp || checkTop){
					if(checkLeft || x == 0)
					{
						setVertical(Direct.SOUTH);
						setHorizontal(Direct.RIGHT);
						ChessSound.playMove();
						
					}else{
						probe.x = x-1;
						probe.y = y-1;
						check = obstacle.checkHit(probe);
						if(check)
						{
							setVertical(Direct.SOUTH);
							setHorizontal(Direct.RIGHT);
							ChessSound.playMove();
							
						}else{
							setVertical(Direct.SOUTH);
							setHorizontal(Direct.LEFT);
							ChessSound.playMove();
							
						}
					}
					
				}else if(checkLeft){
					// Only the side brick blocks, so the shot turns right and keeps rising.
					setVertical(Direct.NORTH);
					setHorizontal(Direct.RIGHT);
					ChessSound.playMove();
					
				}else if(x == 0){
					// At the left wall the cell above to the right decides: a brick there sends
					// the shot down and right, otherwise it bounces off the wall and keeps rising.
					probe.x = x+1;
					probe.y = y+1;
					check = obstacle.checkHit(probe);
					if(check){
						setVertical(Direct.SOUTH);
						setHorizontal(Direct.RIGHT);
						ChessSound.playMove();
						
					}else{
						setVertical(Direct.NORTH);
						setHorizontal(Direct.RIGHT);
						ChessSound.playMove();
						
					}
				}else{
					// A brick only on the diagonal ahead is a corner hit and reverses both
					// directions; without one the path stays.
					probe.x = x-1;
					probe.y = y+1;
					check = obstacle.checkHit(probe);
					if(check){
						setVertical(Direct.SOUTH);
						setHorizontal(Direct.RIGHT);
						ChessSound.playMove();
						
					}
				}
			}else{
				// Falling left mirrors the rising case, probing the cell below in place of the
				// cell above.
				probe.x = x;
				probe.y = y-1;
				check = obstacle.checkHit(probe);
				boolean checkBot = check ;
				probe.x = x-1;
				probe.y = y;
				check = obstacle.checkHit(probe);
				boolean checkRight = check;
				// Here checkRight is the brick on the left, ahead of the shot, and checkLeft only
				// means the shot is against the left wall.
				boolean checkLeft = x == 0 ? true:false;
				if(checkBot){
					if(checkRight || checkLeft){
						setVertical(Direct.NORTH);
						setHorizontal(Direct.RIGHT);
						ChessSound.playMove();
						
					}else {
						// Blocked only below: the brick above-left decides between turning right
						// or keeping left while rising.
						probe.x = x-1;
						probe.y = y+1;
						check = obstacle.checkHit(probe);
						if(check)
						{
							setVertical(Direct.NORTH);
							setHorizontal(Direct.RIGHT);
							ChessSound.playMove();
							
						}else{
							setVertical(Direct.NORTH);
							setHorizontal(Direct.LEFT);
							ChessSound.playMove();
							
						}
					}
					
				}else if(checkRight){
					setVertical(Direct.SOUTH);
					setHorizontal(Direct.RIGHT);
					ChessSound.playMove();
					
				}else if(x == 0){
					// Against the left wall, the cell below-right decides whether the shot rises
					// or keeps falling; it moves right either way.
					probe.x = x+1;
					probe.y = y-1;
					check = obstacle.checkHit(probe);
					if(check)
					{
						setVertical(Direct.NORTH);
						setHorizontal(Direct.RIGHT);
						ChessSound.playMove();
						
					}else{
						setVertical(Direct.SOUTH);
						setHorizontal(Direct.RIGHT);
						ChessSound.playMove();
						
					}
				}else{
					probe.x = x-1;
					probe.y = y-1;
					check = obstacle.checkHit(probe);
					if(check)
					{
						setVertical(Direct.NORTH);
						setHorizontal(Direct.RIGHT);
						ChessSound.playMove();
						
					}
				}
			}
		}else{
			// Moving right mirrors the left-moving cases, with x+1 as the side cell and column 9
			// as the wall.
			if(stateVertical ==Direct.NORTH){
				probe.x = x;
				probe.y = y+1;
				check = obstacle.checkHit(probe);
				boolean checkUp = check || y == 20 ? true:false;
				probe.x = x+1;
				probe.y = y;
				check = obstacle.checkHit(probe);
				boolean checkRight = check;
				boolean checkTop =  y == 19 ? true:false;
				if(checkUp || checkTop){
					if(checkRight || x == 9)
					{
						setVertical(Direct.SOUTH);
						setHorizontal(Direct.LEFT);
						ChessSound.playMove();
						
					}else{
						probe.x = x+1;
						probe.y = y-1;
						check = obstacle.checkHit(probe);
						if(check){
							setVertical(Direct.SOUTH);
							setHorizontal(Direct.LEFT);
							ChessSound.playMove();
							
						}else{
							setVertical(Direct.SOUTH);
							setHorizontal(Direct.RIGHT);
							ChessSound.playMove();
							
						}
					}
					
				}else if(checkRight){
					setVertical(Direct.NORTH);
					setHorizontal(Direct.LEFT);
					ChessSound.playMove();
					
				}else if(x == 9){
					probe.x = x-1;
					probe.y = y+1;
					check = obstacle.checkHit(probe);
					if(check){
						setVertical(Direct.SOUTH);
						setHorizontal(Direct.LEFT);
						ChessSound.playMove();
						
					}else{
						setVertical(Direct.NORTH);
						setHorizontal(Direct.LEFT);
						ChessSound.playMove();
						
					}
				}else{
					probe.x = x+1;
					probe.y = y+1;
					check = obstacle.checkHit(probe);
					if(check){
						setVertical(Direct.SOUTH);
						setHorizontal(Direct.LEFT);
						ChessSound.playMove();
						
					}
				}
			}else{
				probe.x = x;
				probe.y = y-1;
				check = obstacle.checkHit(probe);
				boolean checkBot = check;
				probe.x = x+1;
				probe.y = y;
				check = obstacle.checkHit(probe);
				boolean checkRight = check ;
				// Here checkLeft means the shot is at the right wall, column 9.
				boolean checkLeft = x == 9 ? true:false;
				if(checkBot){
					if(checkRight || checkLeft){
						setVertical(Direct.NORTH);
						setHorizontal(Direct.LEFT);
						ChessSound.playMove();
						
					}else{
						probe.x = x+1;
						probe.y = y+1;
						check = obstacle.checkHit(probe);
						if(check){
							setVertical(Direct.NORTH);
							setHorizontal(Direct.LEFT);
							ChessSound.playMove();
							
						}else{
							setVertical(Direct.NORTH);
							setHorizontal(Direct.RIGHT);
							ChessSound.playMove();
							
						}
					}
				}else if(checkRight ){
					setVertical(Direct.SOUTH);
					setHorizontal(Direct.LEFT);
					ChessSound.playMove();
					
				}else if(x == 9){
					probe.x = x-1;
					probe.y = y-1;
					check = obstacle.checkHit(probe);
					if(check){
						setVertical(Direct.NORTH);
						setHorizontal(Direct.LEFT);
						ChessSound.playMove();
						
					}else{
						setVertical(Direct.SOUTH);
						setHorizontal(Direct.LEFT);
						ChessSound.playMove();
						
					}
				}else{
					// A brick only on the diagonal below-right reverses both directions.
					probe.x = x+1;
					probe.y = y-1;
					check = obstacle.checkHit(probe);
					if(check){
						setVertical(Direct.NORTH);
						setHorizontal(Direct.LEFT);
						ChessSound.playMove();
						
					}
				}
			}
		}
	}

	public void checkReverseHorizontal() {
		
		// Flips only a shot on a side column that is still heading into that wall.
		if((x == 0 && stateHorizontal == Direct.LEFT)|| (x == 9 && stateHorizontal == Direct.RIGHT))
			reverseHorizontal();
	}

	public void checkReverseVertical() {
		if(y == 0)
			MyTetris.game.tetrisScreen.getHitGameLayer().endGame();
		else if(y == 1 && stateVertical == Direct.SOUTH && MyTetris.game.tetrisScreen.getHitGameLayer().myGun.checkHit(x)
				||(y == 19 && stateVertical == Direct.NORTH)){
			reverseHorizontal();
		}
	}

	

	public void newGame() {
		visible = true;
		// The start cell (5, 1) sits just above the gun's start columns 3 to 6, and the null
		// directions keep the shot still until launch.
		x = 5;
		y = 1;
		stateHorizontal = null;
		stateVertical = null;
	}

	public void reverseHorizontal() {
		// LEFT becomes RIGHT, and any other state, null included, becomes LEFT.
		if(stateHorizontal == Direct.LEFT) setHorizontal(Direct.RIGHT);
		else setHorizontal(Direct.LEFT);
	}

	public void reverseVertical() {
		// NORTH becomes SOUTH, and any other state, null included, becomes NORTH.
		if(stateVertical  == Direct.NORTH) setVertical(Direct.SOUTH);
		else setVertical(Direct.NORTH);
	}

	public void setHorizontal(Direct direction) {
		stateHorizontal = direction;
	}

	public void setVertical(Direct direction) {
		stateVertical = direction;
	}
	
}
