/*
 * Button that shows one Image child and swaps its drawable to match the button state each frame.
 * setScale resizes the button from a stored base size and enlarges the image about the button's
 * centre. setPosition and the real-coordinate methods shift the actor by an offset built from that
 * base size and the image scale. The base size is zero until setScale runs, so before then the
 * offset is zero.
 */
package com.cynedor.engine.template;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

public class GameScaleButton extends Button {

	private static final String tag = "GsnImageButton";

	private ImageButtonStyle style;
	public final Image image;
	/**
	 * Scale last passed to setScale; rootWidth and rootHeight hold the size at scale 1.
	 */
	public float rootScale = 1.0f;
	public float rootWidth, rootHeight;

	public GameScaleButton(Drawable imageUp) {
		this(new ImageButtonStyle(null, null, null, imageUp, null, null));
	}

	public GameScaleButton(Drawable imageUp, Drawable imageDown) {
		this(new ImageButtonStyle(null, null, null, imageUp, imageDown, null));
	}

	public GameScaleButton(Drawable imageUp, Drawable imageDown, Drawable imageChecked) {
		this(new ImageButtonStyle(null, null, null, imageUp, imageDown, imageChecked));
	}

	public GameScaleButton(ImageButtonStyle style) {
		super(style);
		image = new Image();
		image.setScaling(Scaling.fit);
		add(image);
		setStyle(style);
		setWidth(getPrefWidth());
		setHeight(getPrefHeight());

		setWidth(getPrefWidth());
		setHeight(getPrefHeight());
		// Origin at the button's centre, so image scaling grows it equally on every side.
		image.setOriginX(getWidth() / 2);
		image.setOriginY(getHeight() / 2);
	}

	public GameScaleButton(Skin skin) {
		this(skin.get(ImageButtonStyle.class));
	}

	public GameScaleButton(Skin skin, String styleName) {
		this(skin.get(styleName, ImageButtonStyle.class));
	}

	public GameScaleButton(TextureRegion imageUp) {
		this(new TextureRegionDrawable(imageUp));
	}

	public GameScaleButton(TextureRegion imageUp, TextureRegion imageDown) {
		this(new TextureRegionDrawable(imageUp), new TextureRegionDrawable(imageDown));
	}

	public GameScaleButton(TextureRegion imageUp, TextureRegion imageDown, TextureRegion imageChecked) {
		this(new TextureRegionDrawable(imageUp), new TextureRegionDrawable(imageDown),
				new TextureRegionDrawable(imageChecked));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Refreshing the drawable on each draw keeps it in step with press, hover, check and
		// disable changes.
		updateImage();
		super.draw(batch, parentAlpha);
	}

	public Image getImage() {
		return image;
	}

	public Cell getImageCell() {
		return getCell(image);
	}

	public float getRealX() {
		// Offset is rootWidth × (s − 1)² / 2 with s the image's x scale: for rootWidth 100 and s
		// 1.2 it is 100 × 0.2 / 2 × 0.2 = 2, so this returns getX() − 2. setRealX adds the same
		// amount, so the two round-trip.
		return getX() - (rootWidth * (image.getScaleX() - 1) / 2) * (image.getScaleX() - 1);
	}

	public float getRealY() {
		return getY() - (rootHeight * (image.getScaleX() - 1) / 2) * (image.getScaleX() - 1);
	}

	@Override
	public ImageButtonStyle getStyle() {
		return style;
	}

	@Override
	public void setPosition(float x, float y) {
		setRealX(x);
		setRealY(y);
	}

	public void setRealX(float x) {
		setX(x + (rootWidth * (image.getScaleX() - 1) / 2) * (image.getScaleX() - 1));
	}

	public void setRealY(float y) {
		setY(y + (rootHeight * (image.getScaleX() - 1) / 2) * (image.getScaleX() - 1));
	}

	/**
	 * Example: at width 100 and rootScale 1, setScale(1.5) gives a base of 100 and a width of 150;
	 * a later setScale(2) recovers 150 / 1.5 = 100 and sets the width to 200.
	 */
	@Override
	public void setScale(float scale) {
		// The base size is the size at scale 1, so scales do not compound.
		rootWidth = getWidth() / rootScale;
		rootHeight = getHeight() / rootScale;
		rootScale = scale;
		setWidth(rootWidth * scale);
		setHeight(rootHeight * scale);
		image.setOriginX(getWidth() / 2);
		image.setOriginY(getHeight() / 2);
		// Scales below 1 shrink only the button's size; the image's own scale never drops below 1.
		image.setScale(Math.max(scale, 1));
	}

	@Override
	public void setScaleX(float scale) {
		// Unlike setScale, this multiplies the current size directly and leaves rootScale and the
		// base size alone, so repeated calls compound.
		setWidth(getWidth() * scale);
	}

	@Override
	public void setScaleY(float scale) {
		setHeight(getHeight() * scale);
	}

	@Override
	public void setStyle(Button.ButtonStyle style) {
		if (!(style instanceof ImageButtonStyle))
			throw new IllegalArgumentException("style must be an ImageButtonStyle.");
		super.setStyle(style);
		this.style = (ImageButtonStyle) style;
		// image is still unset while the Button constructor applies the style
		if (image != null)
			updateImage();
	}

	public void updateImage() {
		boolean isPressed = isPressed();

		// Priority is disabled, pressed, checked, hover, then up, each only if its drawable is
		// set; imageCheckedOver replaces imageChecked while hovered. If none applies, the current
		// drawable stays.
		if (isDisabled() && style.imageDisabled != null) {
			image.setDrawable(style.imageDisabled);
		} else if (isPressed && style.imageDown != null) {
			image.setDrawable(style.imageDown);
		} else if (isChecked() && style.imageChecked != null) {
			image.setDrawable((style.imageCheckedOver != null) && isOver() ? style.imageCheckedOver : style.imageChecked);
		} else if (isOver() && style.imageOver != null) {
			image.setDrawable(style.imageOver);
		} else if (style.imageUp != null) {
			image.setDrawable(style.imageUp);
		}
	}

	public static class ImageButtonStyle extends ButtonStyle {
		public Drawable imageUp, imageDown, imageOver, imageChecked, imageCheckedOver, imageDisabled;

		public ImageButtonStyle() {
		}

		public ImageButtonStyle(ButtonStyle style) {
			super(style);
		}

		public ImageButtonStyle(Drawable up, Drawable down, Drawable checked, Drawable imageUp, Drawable imageDown,
				Drawable imageChecked) {
			// imageOver, imageCheckedOver and imageDisabled stay null here, so those states fall
			// through in updateImage.
			super(up, down, checked);
			this.imageUp = imageUp;
			this.imageDown = imageDown;
			this.imageChecked = imageChecked;
		}

		public ImageButtonStyle(ImageButtonStyle style) {
			super(style);
			// Copies the drawable references, so both styles share the same Drawable objects.
			imageUp = style.imageUp;
			imageDown = style.imageDown;
			imageOver = style.imageOver;
			imageChecked = style.imageChecked;
			imageCheckedOver = style.imageCheckedOver;
			imageDisabled = style.imageDisabled;
		}
	}
}
