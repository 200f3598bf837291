/*
 * Abstract menu layer on BaseLayer; subclasses report whether a point touches the menu and give
 * its bounds.
 */
package com.cynedor.engine.core.gameroom;

import com.cynedor.engine.core.BaseLayer;

public abstract class GameMenuLayer extends BaseLayer {

	public GameMenuLayer(float xNative, float yNative) {
		super(xNative, yNative);
	}
	
	public abstract boolean isTouchMenu(float x, float y);

	public abstract GameRectangle getRectangleBound();
	
	
}
