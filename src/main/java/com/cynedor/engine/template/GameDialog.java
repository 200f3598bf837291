/*
 * Modal layer that shows a message with OK and optional Cancel buttons over a full-size dim image,
 * plus a fixed label and two buttons that open store pages. The constructor lays everything out
 * once relative to the centred background. showOk and showCancel then set the text, place the
 * buttons horizontally, make the layer visible and scale it in from 0.2 to full size over 0.2
 * seconds. Either button calls the current ClickListener, if one is set, and then hides the
 * dialog.
 */
package com.cynedor.engine.template;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.cynedor.engine.core.BaseLayer;
import com.cynedor.engine.utility.UtilityGettor;
import com.cynedor.game.MyTetris;
import com.cynedor.game.assets.ChessSound;
import com.cynedor.tetrisclassic.MainActivity;

public class GameDialog extends BaseLayer {
	public Image bgDialog;
	public Label content;
	public GameEffectButton btnOk;
	public GameEffectButton btnCancel;

	public GameDialog(float width, float height) {
		super(width, height);
	}

	public GameDialog(float width, float height, TextureAtlas.AtlasRegion dimAtlasRegion,
			TextureAtlas.AtlasRegion bgAtlasRegion, TextureAtlas.AtlasRegion okAtlasRegion,
			TextureAtlas.AtlasRegion cancelAtlasRegion, BitmapFont font, float coef) {
		super(width, height);
		// set to WIDTH*HEIGHT
		Image dim = new Image(dimAtlasRegion);
		addActor(dim);
		dim.setWidth(width);
		dim.setHeight(height);

		bgDialog = new Image(bgAtlasRegion);
		addActor(bgDialog);
		MyTetris.game.tetrisTexture.scaleActor(bgDialog);
		bgDialog.setWidth(0.8f * width);
		// Height is 80% of the background width, so a 480-wide layer gets a 384 by 307.2
		// background, centred.
		bgDialog.setHeight(bgDialog.getWidth() * 0.8f);
		bgDialog.setX(this.getWidth() * 0.5f - bgDialog.getWidth() * 0.5f);
		bgDialog.setY(this.getHeight() * 0.5f - bgDialog.getHeight() * 0.5f);

		btnOk = addEffectButton(okAtlasRegion, coef);
		// Both buttons share a Y at the background's vertical middle; their X is set by each show
		// call, depending on whether Cancel is shown.
		btnOk.setRealY(bgDialog.getY() + bgDialog.getHeight() * 0.5f);

		btnCancel = addEffectButton(cancelAtlasRegion, coef);
		btnCancel.setRealY(btnOk.getRealY());

		Label.LabelStyle labelStyle = new Label.LabelStyle(font, new Color(1, 1, 1, 1));
		content = new Label("", labelStyle);
		addActor(content);
		content.setWidth(bgDialog.getWidth() * 0.85f);
		content.setWrap(true);
		content.setAlignment(Align.center);
		content.setX(width / 2 - content.getWidth() / 2);
		// The message sits two button heights above the button row and wraps within 85% of the
		// background width.
		content.setY(btnOk.getRealY() + btnOk.getHeight() * 2);

		btnCancel.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (listener != null)
					listener.onCancel();
				hide();
			};
		});

		btnOk.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (listener != null)
					listener.onOk();
				hide();
			};
		});

		labelStyle = new Label.LabelStyle(font, new Color(1, 1, 1, 1));
		// The text comes from MainActivity.ighepigh(7); the label is centred in the background at
		// 35% of its height.
		Label rate = new Label(MainActivity.ighepigh(7), labelStyle);
		addActor(rate);

		rate.setX(bgDialog.getX() + bgDialog.getWidth() * 0.5f - rate.getWidth() * 0.5f);
		rate.setY(bgDialog.getY() + bgDialog.getHeight() * 0.35f);

		GameEffectButton sudoku = addEffectButton(MyTetris.game.tetrisTexture.lines, coef);
		sudoku.setRealY(bgDialog.getY() + bgDialog.getHeight() * 0.15f);
		// The two store buttons sit at 15% of the background height, offset two button widths left
		// and one button width right of the background's centre.
		sudoku.setRealX(bgDialog.getX() + bgDialog.getWidth() * 0.5f - 2 * sudoku.getWidth());

		GameEffectButton bubble = addEffectButton(MyTetris.game.tetrisTexture.icon, coef);
		bubble.setRealY(sudoku.getRealY());
		bubble.setRealX(bgDialog.getX() + bgDialog.getWidth() * 0.5f + sudoku.getWidth());

		sudoku.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				UtilityGettor.inst().openStore("com.cynedor.sudoku");
			}
		});

		bubble.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				UtilityGettor.inst().openStore("com.bot.bubble.shooter.free");
			}
		});

		// Centring the root's origin makes the scale-in animation grow from the middle of the
		// layer.
		getRoot().setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public static int OK = 0;
	public static int CANCEL = 1;

	public interface ClickListener {
		void onCancel();

		void onOk();
	}

	public ClickListener listener;

	/**
	 * Tints only the message label.
	 */
	public void setColor(Color color) {
		content.setColor(color);
	}

	public void showCancel(String text, ClickListener listener) {
		this.showCancel(text);
		// The listener is set after the call because showCancel(text) clears it to null.
		this.listener = listener;
	}

	public void showCancel(String text) {
		content.setText(text);
		btnCancel.setVisible(true);

		// This leaves three equal gaps: e.g. a 384-wide background and two 100-wide buttons give
		// 61.33 before, between and after the buttons.
		float distance = (bgDialog.getWidth() - btnOk.getWidth() - btnCancel.getWidth()) / 3;

		btnOk.setRealX(bgDialog.getX() + distance);
		btnCancel.setRealX(btnOk.getWidth() + btnOk.getRealX() + distance);

		listener = null;
		setVisible();

		ScaleToAction action = new ScaleToAction();
		getRoot().setScale(0.2f);
		action.setScale(1);
		action.setDuration(0.2f);
		getRoot().addAction(action);
	}

	public void showOk(String text, ClickListener listener) {
		this.showOk(text);
		this.listener = listener;
	}

	public void showOk(String text) {
		content.setText(text);
		btnCancel.setVisible(false);
		btnOk.setRealX((bgDialog.getWidth() - btnOk.getWidth()) / 2 + bgDialog.getX());
		listener = null;

		// Only showOk plays the appear sound.
		ChessSound.playAppear();
		setVisible();

		ScaleToAction action = new ScaleToAction();
		getRoot().setScale(0.2f);
		action.setScale(1);
		action.setDuration(0.2f);
		getRoot().addAction(action);
	}
}
