/*
 * Drives the game-over sequence on top of the shared board. endGame raises isEnd and sets
 * GlobalData.state to GAME_OVER; actEnd is then fed frame times and marks cells in dataEnd step by
 * step. changeEnd copies those marks into GlobalData.data while isEnd holds. newGame and
 * setVisible reset the counters, dataEnd and the state back to PLAY.
 */
package com.cynedor.game.login.type.common;

import static com.cynedor.game.logic.GlobalData.SIZE_HEIGHT;
import static com.cynedor.game.logic.GlobalData.SIZE_WIDTH;
import static com.cynedor.game.logic.GlobalData.data;

import com.badlogic.gdx.Gdx;
import com.cynedor.engine.core.BaseLayer;
import com.cynedor.engine.utility.UtilityGettor;
import com.cynedor.game.MyTetris;
import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.GlobalData.GameState;
import com.cynedor.game.logic.GlobalData.TypeCell;

public class BaseGameLayer extends BaseLayer {
	public int countEnd;
	/**
	 * Same [row][column] shape as GlobalData.data; 1 marks a cell the end animation has already
	 * filled.
	 */
	public int[][] dataEnd;
	public int countTop;
	public int countLeft;
	public int countRight;
	public float countTimeEnd = 0;
	public float frameEnd = 0.01f;
	public int index = 0;
	/**
	 * Pass selector cycling 0, 1, 2, 3: a row at the high row index, then the right column, then
	 * row countBottom, then the left column.
	 */
	public int stateEnd;
	public boolean isEnd = false;
	public int countBottom;
	public float countTime;
	public boolean music = true;

	public BaseGameLayer(float width, float height) {
		super(width, height);
		dataEnd = new int[SIZE_HEIGHT][SIZE_WIDTH];
	}

	// Game-over animation: fills the board in a spiral, one cell per frame
	public void actEnd(float dt) {
		// music makes the game-over sound play only on the first call after a reset.
		if (music) {
			ChessSound.playGameOver();
		}
		music = false;
		countTimeEnd += dt;
		// At most one cell is marked per call, because the accumulator resets to 0 instead of
		// carrying over the excess.
		if (countTimeEnd >= frameEnd) {
			switch (stateEnd) {
			case 0:
				dataEnd[SIZE_HEIGHT - 1 - countTop][index + countLeft] = 1;
				index++;
				if (index == SIZE_WIDTH - countLeft - countRight) {
					index = 0;
					stateEnd = 1;
					countTop++;
				}
				break;
			case 1:
				dataEnd[SIZE_HEIGHT - countTop - index][SIZE_WIDTH
						- 1 - countRight] = 1;
				index++;
				if (index == SIZE_HEIGHT - countBottom - countTop) {
					index = 0;
					stateEnd = 2;
					countRight++;
				}
				break;
			case 2:
				dataEnd[countBottom][SIZE_WIDTH - countRight - index] = 1;
				index++;
				if (index == SIZE_WIDTH - countLeft - countRight + 1) {
					index = 0;
					stateEnd = 3;
					countBottom++;
				}
				break;
			case 3:
				dataEnd[countBottom + index][countLeft] = 1;
				index++;
				if (index == SIZE_HEIGHT - countBottom - countTop) {
					// When the left-column pass ends with countLeft at SIZE_WIDTH / 2 - 1, that is
					// 4, the animation hands off to the level layer and popup instead of starting
					// another lap.
					if (countLeft < SIZE_WIDTH / 2 - 1) {
						index = 0;
						stateEnd = 0;
						countLeft++;
					} else {
						MyTetris.game.tetrisScreen.showLevelLayer();
						UtilityGettor.inst().showPopup();
					}
				}
				break;
			}
			countTimeEnd = 0;
		}
	}

	public void changeEnd() {
		// Marks reach the board only after endGame; otherwise the board is left untouched.
		if (isEnd) {
			for (int i = 0; i < SIZE_HEIGHT; i++) {
				for (int j = 0; j < SIZE_WIDTH; j++) {
					if (dataEnd[i][j] == 1) {
						data[i][j] = TypeCell.CELL;
					}
				}
			}
		}
	}

	public void endGame() {
		isEnd = true;
		GlobalData.state = GameState.GAME_OVER;
		countTime = 0;
		countEnd++;
		// Ads are shown at game over, and hidden at new game, only when the layer is at most 480
		// tall.
		if (getHeight() <= 480) {
			UtilityGettor.inst().showAds(true);
		}
	}

	public void newGame() {
		countTime = 0;
		GlobalData.state = GameState.PLAY;
		countTimeEnd = 0;
		stateEnd = 0;
		index = 0;
		countTop = 0;
		countRight = 0;
		countLeft = 0;
		countBottom = 0;
		for (int i = 0; i < SIZE_HEIGHT; i++) {
			for (int j = 0; j < SIZE_WIDTH; j++) {
				dataEnd[i][j] = 0;
			}
		}
		if (getHeight() <= 480) {
			UtilityGettor.inst().showAds(false);
		}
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
		isEnd = false;
		countEnd = 0;
		music = true;
		newGame();
		ChessSound.playStartGame();
		MyTetris.game.tetrisScreen.getLoginLayer().updateLabelGame();
	}
}
