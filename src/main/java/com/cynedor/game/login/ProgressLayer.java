/*
 * A loading layer that covers itself with the splash texture as soon as it is constructed.
 */
package com.cynedor.game.login;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.cynedor.engine.core.BaseLayer;
import com.cynedor.engine.template.GameImage;
import com.cynedor.game.MyTetris;

public class ProgressLayer extends BaseLayer {
	private GameImage left;
	private GameImage center;
	private GameImage right;
	public GameImage iconSmile;
	public GameImage iconRotate;
	private GameImage bgProgress;
	private Label percent;
	private GameImage load;

	public ProgressLayer(float width, float height) {
		super(width, height);
		init();
	}

	public void init() {
		GameImage bg = addImage(MyTetris.game.loadingTexture.SplashScreenImage, 1.0f);
		// Stretching to getWidth and getHeight makes the image match whatever size the constructor
		// received, regardless of the texture's aspect ratio.
		bg.setSize(getWidth(), getHeight());
	}
}
