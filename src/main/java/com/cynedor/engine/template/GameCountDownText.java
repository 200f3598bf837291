/*
 * Label that counts seconds down to zero and shows the whole-second value as centred text. It
 * stays paused until startTime or resume, and on reaching zero it clamps the time, pauses and
 * calls the finish listener.
 */
package com.cynedor.engine.template;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.List;

public class GameCountDownText extends Label {
	public GameCountDownText(CharSequence text, LabelStyle style) {
		super(text, style);
		setAlignment(Align.center);
	}

	float time;
	float standardTime;
	List numList;

	int oldTime = 0;

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!pause) {
			// The whole-second value before subtracting is kept so the text changes only when it
			// differs, e.g. 3.05 minus 0.1 gives 2.95 and the text becomes "2".
			oldTime = (int) time;
			time -= delta;
			if (time <= 0) {
				time = 0;
				pause = true;
				if (countDownListener != null)
					countDownListener.finishCountDown();
			}
			if (oldTime != ((int) time))
				setText(String.valueOf((int) time));
		}
	}

	boolean pause = true;

	private IFinishCountDown countDownListener;

	public interface IFinishCountDown {
		void finishCountDown();
	}

	int[] arrayNumber;

	private float numberH;
	float scale = 1f;
	private boolean playTime = false;

	public void pause() {
		pause = true;
	}

	public void reset() {
		// Restores the last set time but leaves the paused state as it is.
		setTime(standardTime);
	}

	public void resume() {
		pause = false;
	}

	public void setCountDownListener(IFinishCountDown countDownListener) {
		this.countDownListener = countDownListener;
	}

	public void setPlayTime(boolean playTime) {
		this.playTime = playTime;
	}

	public void setTime(float time) {
		this.time = time;
		this.standardTime = time;
		setText(String.valueOf((int) time));
	}

	public void startTime(float time) {
		setTime(time);
		pause = false;
	}
}
