package com.cynedor.game.login.type.tetris;

import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.Point;
import com.cynedor.game.login.type.common.BaseGameLayer;

/**
 * Tetris: the current piece falls onto the settled bricks in data; full rows are cleared while the
 * state is SCORE, and the 4x4 preview shows the next piece.
 */
public class TetrisGame extends BaseGameLayer {
	public BrickData data;
	public BaseEntity currentEntity;
	public BaseEntity nextEntity;
	// Set by genNew and cleared every frame, so a piece is locked at most once per frame.
	private boolean locked;

	/**
	 * currentEntity stays null until newGame has run, and act and changeData read it, so newGame
	 * must come before the first frame.
	 */
	public TetrisGame(float width, float height) {
		super(width, height);
		GlobalData.state = GlobalData.GameState.PLAY;
		data = new BrickData();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		locked = false;
		if (GlobalData.state == GlobalData.GameState.PAUSE) {

		} else if (GlobalData.state == GlobalData.GameState.PLAY) {
			currentEntity.act(delta);
		} else if (GlobalData.state == GlobalData.GameState.SCORE) {
			data.act(delta);
		} else {
			actEnd(delta);
		}
		// Runs in every state, pause included, so GlobalData.data is rebuilt on every frame.
		changeData();
	}

	/**
	 * Rebuilds the 20x10 grid from nothing: clear it, add the settled bricks, then add the falling
	 * piece.
	 */
	public void changeData() {
		for (int i = 0; i < 20; i++)
			for (int j = 0; j < 10; j++)
				GlobalData.data[i][j] = GlobalData.TypeCell.EMPTY;
		data.changeMap();
		currentEntity.changeMap();
		changeEnd();
	}

	/**
	 * Locks the current piece into data, then the next piece falls from the top and a new one is
	 * shown in the preview.
	 */
	public void genNew() {
		if (locked) {
			return;
		}
		locked = true;
		for (int i = 0; i < currentEntity.data.size(); i++) {
			Point po = (Point) currentEntity.data.get(i);
			// Cells above the board are dropped; the game ends on the bricks left in row 19.
			if (po.y <= 19) {
				data.setCell(po.x, po.y);
			}
		}
		data.checkScore();
		data.checkEnd();
		dropNext();
	}

	/**
	 * The previewed piece becomes current at the top of the board, and a new one is previewed.
	 */
	private void dropNext() {
		currentEntity = nextEntity;
		// y is 20 minus the piece's height, so a piece 3 high starts at y 17.
		currentEntity.setPos(4, 20 - currentEntity.getHeight());
		genNext();
	}

	/**
	 * Picks one of the three bricks at random and draws it into GlobalData.next, row 0 at the
	 * bottom.
	 */
	public void genNext() {
		// Math.random() is below 1, so the cast gives 0, 1 or 2, each about a third of the time.
		switch ((int) (Math.random() * 3)) {
		case 0:
			nextEntity = new ColumBrick();
			break;
		case 1:
			nextEntity = new LLeftBrick();
			break;
		default:
			nextEntity = new LRightBrick();
			break;
		}
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				GlobalData.next[i][j] = GlobalData.TypeCell.EMPTY;
		for (int i = 0; i < nextEntity.data.size(); i++) {
			Point po = (Point) nextEntity.data.get(i);
			// The preview is indexed [y][x], so every cell of a new piece must lie in 0..3 on both
			// axes.
			GlobalData.next[po.y][po.x] = GlobalData.TypeCell.CELL;
		}
	}

	@Override
	public void newGame() {
		super.newGame();
		data.newGame();
		// genNext must run first, because dropNext takes nextEntity and then previews another
		// piece.
		genNext();
		dropNext();
	}
}
