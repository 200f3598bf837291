/*
 * Button holding one Image child whose drawable is chosen on every draw from an ImageButtonStyle,
 * according to disabled, pressed, checked and hover state. The scale setters act on that image
 * rather than on the button, and getRealWidth and getRealHeight multiply the button size by the
 * image scale. setScaleX also records rootScale, which subclasses read.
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

public class GameImageButton extends Button {
	private static final String tag = GameImageButton.class.getSimpleName();
	private ImageButtonStyle style;
	public final Image image = new Image();

	public GameImageButton(TextureRegion imageUp) {
		this(new TextureRegionDrawable(imageUp));
	}

	public GameImageButton(TextureRegion imageUp, TextureRegion imageDown) {
		this(new TextureRegionDrawable(imageUp), new TextureRegionDrawable(imageDown));
	}

	public GameImageButton(TextureRegion imageUp, TextureRegion imageDown, TextureRegion imageChecked) {
		this(new TextureRegionDrawable(imageUp), new TextureRegionDrawable(imageDown), new TextureRegionDrawable(
				imageChecked));
	}

	/** Creates an image button with the style taken from the skin. */
	public GameImageButton(Skin skin) {
		this(skin.get(ImageButtonStyle.class));
	}

	/**
	 * Creates an image button with the specified image.
	 */
	public GameImageButton(Drawable imageUp) {
		// Only the image drawables are set; the button background drawables stay null.
		this(new ImageButtonStyle(null, null, null, imageUp, null, null));
	}

	/**
	 * Creates an image button with the specified images.
	 */
	public GameImageButton(Drawable imageUp, Drawable imageDown) {
		this(new ImageButtonStyle(null, null, null, imageUp, imageDown, null));
	}

	/**
	 * Creates an image button with the specified images.
	 */
	public GameImageButton(Drawable imageUp, Drawable imageDown, Drawable imageChecked) {
		this(new ImageButtonStyle(null, null, null, imageUp, imageDown, imageChecked));
	}

	public GameImageButton(ImageButtonStyle style) {
		super(style);
		image.setScaling(Scaling.fit);
		add(image);
		// The style is set again once the image has been added, so updateImage can pick its first
		// drawable before the button is sized to its preferred size.
		setStyle(style);
		setWidth(getPrefWidth());
		setHeight(getPrefHeight());
		setWidth(getPrefWidth());
		setHeight(getPrefHeight());
	}

	private void updateImage() {
		boolean isPressed = isPressed();

		// Priority is disabled, pressed, checked (checkedOver while hovered), over, then up; if no
		// matching drawable is set, the image keeps its current one.
		if (isDisabled() && style.imageDisabled != null)
			image.setDrawable(style.imageDisabled);
		else if (isPressed && style.imageDown != null)
			image.setDrawable(style.imageDown);
		else if (isChecked() && style.imageChecked != null)
			image.setDrawable((style.imageCheckedOver != null && isOver()) ? style.imageCheckedOver
					: style.imageChecked);
		else if (isOver() && style.imageOver != null)
			image.setDrawable(style.imageOver);
		else if (style.imageUp != null)
			image.setDrawable(style.imageUp);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Refreshing on each draw keeps the image in step with pressed and hover changes without
		// extra state listeners.
		updateImage();
		super.draw(batch, parentAlpha);
	}

	public Image getImage() {
		return image;
	}

	public Cell getImageCell() {
		return getCell(image);
	}

	/** The style for an image button, see {@link GameImageButton}. */
	static public class ImageButtonStyle extends ButtonStyle {
		/** Optional. */
		public Drawable imageUp, imageDown, imageOver, imageChecked, imageCheckedOver, imageDisabled;

		public ImageButtonStyle() {
		}

		public ImageButtonStyle(ButtonStyle style) {
			super(style);
		}

		public ImageButtonStyle(Drawable up, Drawable down, Drawable checked, Drawable imageUp, Drawable imageDown,
				Drawable imageChecked) {
			// The first three drawables go to the ButtonStyle backgrounds and the last three to
			// the image; over, checkedOver and disabled stay null.
			super(up, down, checked);
			this.imageUp = imageUp;
			this.imageDown = imageDown;
			this.imageChecked = imageChecked;
		}

		public ImageButtonStyle(ImageButtonStyle style) {
			super(style);
			// The drawable references are copied, so both styles share the same drawables.
			this.imageUp = style.imageUp;
			this.imageDown = style.imageDown;
			this.imageOver = style.imageOver;
			this.imageChecked = style.imageChecked;
			this.imageCheckedOver = style.imageCheckedOver;
			this.imageDisabled = style.imageDisabled;
		}
	}

	public float getRealWidth() {
		return this.getWidth() * image.getScaleX();
	}

	public float getRealHeight() {
		return this.getHeight() * image.getScaleY();
	}

	@Override
	public ImageButtonStyle getStyle() {
		return style;
	}

	@Override
	public void setScale(float scaleXY) {
		// Only the image scales; the button's own size and rootScale are unchanged.
		image.setScale(scaleXY);
	}

	@Override
	public void setScaleX(float scaleX) {
		image.setScaleX(scaleX);
		rootScale = scaleX;
	}

	@Override
	public void setScaleY(float scaleY) {
		image.setScaleY(scaleY);
	}

	public void setStyle(ButtonStyle style) {
		// A null style fails this check too.
		if (!(style instanceof ImageButtonStyle))
			throw new IllegalArgumentException("style must be an ImageButtonStyle.");
		super.setStyle(style);
		this.style = (ImageButtonStyle) style;
		// The superclass constructor can call this override before image is assigned, so the null
		// check skips the update at that point.
		if (image != null)
			updateImage();
	}

	private float rootScale;

	public float getRootScale() {
		return rootScale;
	}
}
