/*
 * Shows an animated preview of the selected level on the 20x10 board. Every 0.3 s act steps to the
 * next of five frames in ReadData.level[level], and on every call changeData copies the current
 * frame into GlobalData.data. increaseLevel and decreaseLevel keep level within 1..9 by wrapping,
 * and both go through load, which reads that level's frames, shows frame 0 and reports the level
 * to the login layer. showGame hands control to the game layer that level selects.
 */
package com.cynedor.game.login.type.state;

import com.badlogic.gdx.Gdx;
import com.cynedor.engine.core.BaseLayer;
import com.cynedor.engine.utility.UtilityGettor;
import com.cynedor.game.MyTetris;
import com.cynedor.game.common.PreferenceHandler;
import com.cynedor.game.common.ReadData;
import com.cynedor.game.logic.GlobalData;

public class Level extends BaseLayer {
	public float countTime = 0;
	public float frame = 0.3f;
	public int index = 0;
	public int[][] data;
	public int level = 1;
	public int state;

	public Level(float width, float height) {
		super(width, height);
		load();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		countTime += delta;
		if (countTime >= frame) {
			countTime = 0;
			index++;
			// Each level has five frames: index runs 0, 1, 2, 3, 4, and the increment from 4 wraps
			// it back to 0.
			if (index == 5) {
				index = 0;
			}
			data = ReadData.level[level][index];
		}
		// Runs on every call, not only when the frame changes, so the board is rewritten on each
		// tick.
		changeData();
	}

	/**
	 * Clears all 200 board cells, then marks CELL wherever data holds 1; any other value leaves
	 * the cell EMPTY.
	 */
	public void changeData() {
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

	public void decreaseLevel() {
		level--;
		// Wraps downward, so level 1 becomes 9.
		if (level < 1) {
			level = 9;
		}
		load();
	}

	public void increaseLevel() {
		level++;
		// Wraps upward, so level 9 becomes 1.
		if (level > 9) {
			level = 1;
		}
		load();
	}

	public void load() {
		ReadData.loadDataLevel(level);
		data = ReadData.level[level][0];
		state = 0;
		countTime = 0;
		// Needs MyTetris.game and its login layer to exist, unlike setInputListener, which checks
		// for null.
		MyTetris.game.tetrisScreen.getLoginLayer().updateInfo(level);
	}

	@Override
	public void setInputListener() {
		if (MyTetris.game != null && MyTetris.game.tetrisScreen != null
				&& MyTetris.game.tetrisScreen.getLoginLayer() != null) {
			Gdx.input.setInputProcessor(MyTetris.game.tetrisScreen.getLoginLayer());
		}
	}
	@Override
	public void setVisible() {
		super.setVisible();
		load();
		PreferenceHandler.savePreference();
		MyTetris.game.tetrisScreen.getLoginLayer().updateLabelLevel();
		// Empties the 4x4 next-piece grid while this screen is shown.
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				GlobalData.next[i][j] = GlobalData.TypeCell.EMPTY;
			}
		}
		
		
		if (getHeight() <= 480) {
			UtilityGettor.inst().showAds(false);
		}
		
	}
	public void showGame(){
		// Each level from 1 to 9 opens one game layer; any other value does nothing, though
		// increaseLevel and decreaseLevel keep level in range.
		switch (level) {
		case 1:
			MyTetris.game.tetrisScreen.showRaceGameLayer();
			break;
		case 2:
			MyTetris.game.tetrisScreen.showTetrisGameLayer();
			break;
			case 3:
			MyTetris.game.tetrisScreen.showGunGameLayer();
			break;
		case 4:
			MyTetris.game.tetrisScreen.showFullGameLayer();
			break;
		case 5:
			MyTetris.game.tetrisScreen.showEmptyGameLayer();
			break;
		case 6:
			MyTetris.game.tetrisScreen.showSnakeGameLayer();
			break;
			case 7:
			MyTetris.game.tetrisScreen.showHitGameLayer();
			break;
			case 8:
			MyTetris.game.tetrisScreen.showJumpGameLayer();
			break;
			case 9:
			MyTetris.game.tetrisScreen.showSameGameLayer();
			break;
		
		}
	}
}
