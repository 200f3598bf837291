/*
 * Counts a float number of seconds down toward zero and draws the whole-second value as a row of
 * digit images centred on the actor's position. The act step subtracts frame time only while not
 * paused; on reaching zero it clamps the time, pauses and calls the finish listener. convertNum
 * rebuilds the digit array and the actor width only when the whole-second value changes, and draw
 * reads that cached array. numList is indexed by digit value, so its entry 0 is the image for "0".
 */
package com.cynedor.engine.template;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.List;

public class GameCountDown extends Actor {
	float time;
	float standardTime;
	List numList;

	int oldTime = 0;

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!pause) {
			time -= delta;
			// Once time reaches zero, pause stays true, so the listener fires once until resume or
			// startTime runs again.
			if (time <= 0) {
				time = 0;
				pause = true;
				if (countDownListener != null)
					countDownListener.finishCountDown();
			}
			convertNum((int) time);
		}
	}

	boolean pause = true;

	private IFinishCountDown countDownListener;

	public interface IFinishCountDown {
		void finishCountDown();
	}

	int[] arrayNumber;

	private void convertNum(Integer num) {
		// Example: time 12.7 gives num 12, digits {1, 2}, and width = (width of entry 1 + width of
		// entry 2) * scale.
		if (num != oldTime) {
			oldTime = num;
			String digits = num.toString();
			arrayNumber = new int[digits.length()];
			float width = 0;
			for (int i = 0; i < digits.length(); i++) {
				arrayNumber[i] = digits.charAt(i) - '0';
				width += ((TextureAtlas.AtlasRegion) (numList.get(arrayNumber[i]))).getRegionWidth() * scale;
			}

			setWidth(width);
		}
	}

	private float numberH;
	float scale = 1f;

	public GameCountDown(List numList, float coef) {
		numberH = ((TextureAtlas.AtlasRegion) (numList.get(0))).getRegionHeight() * coef;
		setHeight(numberH);

		scale = coef;
		this.numList = numList;
		// Starting below any reachable value makes the first setTime fill arrayNumber, even for
		// zero; until then draw shows nothing.
		oldTime = -1;
	}

	@Override
	public void draw(Batch spriteBatch, float parentAlpha) {
		if (arrayNumber != null) {
			// The position is the centre: digits start half the total width to the left and are
			// drawn half a digit height below Y.
			float startX = getX() - getWidth() / 2;
			for (int i = 0; i < arrayNumber.length; i++) {
				if (i > 0)
					startX += (((TextureAtlas.AtlasRegion) (numList.get(arrayNumber[i - 1]))).getRegionWidth() * scale);

				spriteBatch.draw((TextureRegion) numList.get(arrayNumber[i]), startX, getY() - numberH / 2,
						(int) (((TextureAtlas.AtlasRegion) (numList.get(arrayNumber[i]))).getRegionWidth() * scale),
						(int) numberH);
			}

		}
	}

	public void pause() {
		pause = true;
	}

	public void reset() {
		setTime(standardTime);
	}

	public void resume() {
		pause = false;
	}

	public void setCountDownListener(IFinishCountDown countDownListener) {
		this.countDownListener = countDownListener;
	}

	public void setTime(float time) {
		this.time = time;
		this.standardTime = time;
		convertNum((int) time);
	}

	public void startTime(float time) {
		setTime(time);
		pause = false;
	}
}
