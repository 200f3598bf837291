/*
 * Abstract gameplay screen that only forwards its two native values to BaseScreen.
 */
package com.cynedor.engine.core.gameroom;

import com.cynedor.engine.core.BaseScreen;

public abstract class GamePlayScreen extends BaseScreen{

	public GamePlayScreen(float xNative, float yNative) {
		super(xNative, yNative);
	}
	
}
