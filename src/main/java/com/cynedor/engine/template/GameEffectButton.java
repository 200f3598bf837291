/*
 * Scale button with a press effect: on touch down the image darkens and shrinks by 0.1. On touch
 * up it turns white again and, over later act calls, swells past its resting scale and then
 * settles back. The state field moves from NORMAL to FADE_OUT to FADE_IN and back to NORMAL. Only
 * the constructors taking coef register the touch listener.
 */
package com.cynedor.engine.template;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class GameEffectButton extends GameScaleButton {

	public int state;
	public static int NORMAL = 0;
	public static int FADE_OUT = 1;
	public static int FADE_IN = 2;

	public int id;

	
	public GameEffectButton(TextureRegion up) {
		this(up, up);
	}

	public GameEffectButton(TextureRegion up, TextureRegion down) {
		super(up, down);
	}

	public GameEffectButton(TextureRegion up, TextureRegion down, TextureRegion checked) {
		super(up, down, checked);
	}

	public GameEffectButton(TextureRegion imageUp, float coef) {
		super(imageUp, imageUp);
		this.setScale(coef);
		// setScale scales only the image, so the coef is also kept in rootScale for act's resting
		// scale.
		rootScale = coef;
		this.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameEffectButton.this.touchDown();
				// Returning true keeps this listener receiving the matching touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GameEffectButton.this.touchUp();
			}
		});
	}
	
	public GameEffectButton(TextureRegion imageUp, TextureRegion imageDown, TextureRegion imageChecked, float coef) {
		super(imageUp, imageDown, imageChecked);
		this.setScale(coef);
		rootScale = coef;
		this.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameEffectButton.this.touchDown();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GameEffectButton.this.touchUp();
			}
		});
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// The resting scale is rootScale but never below 1; e.g. rootScale 0.8 rests at 1, so
		// after a press at 0.7 the image grows to 1.1 and shrinks back to 1.0.
		float scale = rootScale;
		if (rootScale < 1)
			scale = 1;
		if (state == FADE_OUT) {
			{
				// Steps are 0.01 per act call regardless of delta, so the effect's length depends
				// on the frame count.
				image.setScaleX(image.getScaleX() + 0.01f);
				image.setScaleY(image.getScaleY() + 0.01f);
				if (image.getScaleX() >= scale + 0.1f) {
					state = FADE_IN;
					image.setScaleX(scale + 0.1f);
					image.setScaleY(scale + 0.1f);
				}
				image.getColor().set(1, 1, 1, 1);
			}
		} else if (state == FADE_IN) {
			{
				image.setScaleX(image.getScaleX() - 0.01f);
				image.setScaleY(image.getScaleY() - 0.01f);
				if (image.getScaleX() <= scale) {
					state = NORMAL;
					image.setScaleX(scale);
					image.setScaleY(scale);
				}
			}
		}
	}

	public void touchUp() {
		image.getColor().set(1, 1, 1, 1);
		state = FADE_OUT;
	}

	public void touchDown() {
		image.getColor().set(0.8f, 0.8f, 0.8f, 1);
		image.setScale(image.getScaleX() - 0.1f);
	}
}
