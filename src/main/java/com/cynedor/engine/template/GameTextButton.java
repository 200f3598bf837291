/*
 * Pairs a nine-patch background Image with a centred Label and keeps them as two sibling actors
 * rather than one group, so addToParent must place both in the same parent. The class tracks its
 * own position and size and moves or resizes both actors together. Clicks are handled on the
 * background only.
 */
package com.cynedor.engine.template;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.cynedor.engine.core.BaseLayer;

public class GameTextButton {
	public static final int AUTO = 0;
	public static final int ORIGINAL = 1;
	private Image bg;
	public Label content;
	private float x, y;
	private float width, height;
	public boolean check = false;

	public GameTextButton(TextureAtlas.AtlasRegion region, String text, BitmapFont font, int mode, float scale) {
		// Nine-patch corners are 12% of the region height on all four sides, for example 8 pixels
		// for a 70-pixel region.
		int myCorner = (int) (region.getRegionHeight() * 0.12f);
		bg = new Image(new NinePatch(region, myCorner, myCorner, myCorner, myCorner));

		// Only ORIGINAL applies scale; a mode other than ORIGINAL or AUTO leaves the background at
		// the nine-patch's default size.
		if (mode == ORIGINAL) {
			bg.setWidth(bg.getWidth() * scale);
			bg.setHeight(bg.getHeight() * scale);
		}

		content = new Label(text, new Label.LabelStyle(font, new Color(1, 1, 1, 1)));

		if (mode == AUTO) {
			// AUTO sizes to the text: width adds one text height as padding, height is three text
			// heights. The label lays its text out only on layout().
			content.layout();
			bg.setWidth(content.getGlyphLayout().width + content.getGlyphLayout().height);
			bg.setHeight(content.getGlyphLayout().height * 3);
		}

		content.setX((bg.getWidth() - content.getWidth()) / 2);
		content.setY((bg.getHeight() - content.getHeight()) / 2);

		// Lets touches over the text reach the background, which carries the click listener.
		content.setTouchable(Touchable.disabled);

		width = bg.getWidth();
		height = bg.getHeight();
	}

	public void addToParent(Group group) {
		group.addActor(bg);
		group.addActor(content);
	}

	public void addToParent(BaseLayer scene) {
		scene.addActor(bg);
		scene.addActor(content);
	}

	public float getHeight() {
		return height;
	}

	public float getWidth() {
		return width;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setColor(float red, float green, float blue) {
		content.setColor(new Color(red, green, blue, 1));
	}

	public void setHeight(float height) {
		this.height = height;
		bg.setHeight(height);
		// Only the background is resized; the label keeps its size and is re-centred inside it.
		content.setY(bg.getY() + (bg.getHeight() - content.getHeight()) / 2);
	}

	public void setOnClickListener(final IClickListener listener) {
		bg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				listener.onClickListener();
			}
		});
	}

	public void setPos(float x, float y) {
		// Shifts both actors by the change since the last setPos, starting from 0, 0: setPos(10,
		// 5) then setPos(30, 5) moves them 20 to the right.
		bg.setX(bg.getX() + x - this.x);
		bg.setY(bg.getY() + y - this.y);
		content.setX(content.getX() + x - this.x);
		content.setY(content.getY() + y - this.y);
		this.x = x;
		this.y = y;
	}

	public void setVisible(boolean isVisible) {
		bg.setVisible(isVisible);
		content.setVisible(isVisible);
	}

	public void setWidth(float width) {
		this.width = width;
		bg.setWidth(width);
		content.setX(bg.getX() + (bg.getWidth() - content.getWidth()) / 2);
	}

	public static interface IClickListener {
		public void onClickListener();
	}
}
