/*
 * Fills the board cell by cell in a shrinking spiral, starting from the splash pattern. At most
 * one cell is set per act call, once countTime reaches 0.01 s. state picks the side being drawn
 * (0: row 19-countTop, 1: column 9-countRight, 2: row countBottom, 3: column countLeft), and index
 * walks along that side. Each finished side bumps its count, which narrows the next ring by one;
 * after five rings, load restarts the pattern. Every act call mirrors data into GlobalData.data.
 */
package com.cynedor.game.login.type.state;

import com.badlogic.gdx.Gdx;
import com.cynedor.engine.core.BaseLayer;
import com.cynedor.game.MyTetris;
import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.common.ReadData;
import com.cynedor.game.logic.GlobalData;

public class Splash extends BaseLayer {
	public float countTime = 0;
	public float frame = 0.01f;
	public int index = 0;
	public int[][] data;
	public int countTop;
	public int countRight;
	public int countLeft;
	public int countBottom;
	public int state;

	public Splash(float width, float height) {
		super(width, height);
		data = new int[20][10];
		load();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		countTime += delta;

		if (countTime >= frame) {
			switch (state) {
			// The first ring traces row 19 over columns 0..9, then column 9 over rows 19..1, then
			// row 0 over columns 9..0, then column 0 over rows 1..18.
			case 0:
				data[19 - countTop][index + countLeft] = 1;
				index++;
				if (index == 10 - countLeft - countRight) {
					index = 0;
					state  =1;
					countTop++;
				}
				break;
				
			case 1:
				data[20 - countTop - index][9 - countRight] = 1;
				index++;
				if (index == 20 - countBottom - countTop) {
					index = 0;
					state = 2;
					countRight++;
				}
				break;
				
			case 2:
				data[countBottom][10 - countRight - index] = 1;
				index ++;
				if (index == 10 - countLeft - countRight + 1) {
					index = 0;
					state = 3;
					countBottom++;
				}
				break;
				
			case 3:
				data[countBottom + index][countLeft] = 1;
				index++;				
				if (index == 20 - countBottom - countTop) {
					// countLeft takes the values 0 to 4, so five rings are drawn before load
					// resets everything.
					if(countLeft < 4){
					index = 0;
					state = 0;
					countLeft ++;
					}
					else{
						load();
					}
				}
				break;
				
			}
			countTime = 0;

		}
		changeData();
	}
	
	public void changeData(){
		for (int i = 0; i < 20; i++) {
			for (int j = 0; j < 10; j++) {
				GlobalData.data[i][j] = GlobalData.TypeCell.EMPTY;
			}
		}
		for (int i = 0; i < 20; i++) {
			for (int j = 0; j < 10; j++) {
				if (data[i][j] == 1) {
					GlobalData.data[i][j] = GlobalData.TypeCell.CELL;
				}
			}
		}
	}
	
	/**
	 * Copies the splash pattern into data and zeroes every counter, so the spiral starts again
	 * from the outer ring.
	 */
	public void load() {
		ReadData.load(ReadData.SPLASH);
		for (int i = 0; i < 20; i++) {
			for (int j = 0; j < 10; j++) {
				data[i][j] = ReadData.splash[i][j];
			}
		}
		countLeft = 0;
		countRight = 0;
		countBottom = 0;
		countTop = 0;
		state = 0;
		index = 0;
	}
	@Override
	public void setInputListener() {
		if (MyTetris.game != null && MyTetris.game.tetrisScreen != null
				&& MyTetris.game.tetrisScreen.getLoginLayer() != null) {
			Gdx.input.setInputProcessor(MyTetris.game.tetrisScreen
					.getLoginLayer());
		}
	}
	
	@Override
	public void setVisible() {
		super.setVisible();
		ChessSound.playStartApp();
	}
	

}
