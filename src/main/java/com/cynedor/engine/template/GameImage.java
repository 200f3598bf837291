/*
 * Image built from an atlas region, optionally with its width and height multiplied by coef.
 */
package com.cynedor.engine.template;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GameImage extends Image {
	public GameImage(TextureAtlas.AtlasRegion atlas) {
		super(atlas);
	}

	public GameImage(TextureAtlas.AtlasRegion atlas, float coef) {
		super(atlas);
		setWidth(getWidth() * coef);
		setHeight(getHeight() * coef);
	}
}
