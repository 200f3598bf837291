/*
 * A board-square actor that draws one of two textures chosen by its type, at its own position and
 * scaled to the shared GlobalData.SIZE_CELL square.
 */
package com.cynedor.game.login;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.GlobalData.TypeCell;

public class Cell extends Actor {
	private TypeCell type;

	public Cell() {
		super();
		// Starts empty, so a fresh cell draws the empty texture until setType changes it.
		type = TypeCell.EMPTY;
	}

	public void draw(Batch batch) {
		if (type == TypeCell.CELL) {
			batch.draw(MyTetris.game.tetrisTexture.cell, getX(), getY(), GlobalData.SIZE_CELL, GlobalData.SIZE_CELL);
		} else {
			batch.draw(MyTetris.game.tetrisTexture.cell_empty, getX(), getY(), GlobalData.SIZE_CELL, GlobalData.SIZE_CELL);
		}
	}

	public TypeCell getType() {
		return type;
	}

	public void setType(TypeCell type) {
		this.type = type;
	}
}
