package com.cynedor.engine.template;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.List;

public class GameAnimation extends Image {

	/**
	 * Frames must be TextureAtlas.AtlasRegion instances and non-empty: the first one sets the
	 * initial drawable and the size, and an empty list throws on get(0).
	 */
	public GameAnimation(float frameDuration, List frames, float coef) {
		super((TextureRegion) frames.get(0));

		this.frameDuration = frameDuration;
		keyFrames = new TextureRegion[frames.size()];
		int n = frames.size();
		for (int i = 0; i < n; i++)
			keyFrames[i] = (TextureRegion) frames.get(i);

		// Size comes from the first frame only, so every frame is drawn at that size. Example: a
		// 64x32 region with coef 1.5 gives 96x48.
		setWidth(((TextureAtlas.AtlasRegion) (frames.get(0))).getRegionWidth() * coef);
		setHeight(((TextureAtlas.AtlasRegion) (frames.get(0))).getRegionHeight() * coef);
	}

	final TextureRegion keyFrames[];
	public float frameDuration; // duration of a single frame, in seconds

	float period = 0; // accumulated time in seconds, reset by {@link #resetTime()}
	public boolean running = false; // whether the animation is currently running

	@Override
	public void act(float delta) {
		super.act(delta);
		if (running) {
			period += delta;
			// Always queried non-looping, so once period passes the last frame this returns null,
			// and looping is handled below by rewinding period.
			TextureRegion tex = getKeyFrame(period, false);
			if (tex != null) {
				setDrawable(new TextureRegionDrawable(tex));
			} else {
				if (loop) {
					// restart from the configured loop frame
					period = frameDuration * frameLoop;
				} else {
					if (listener != null) {
						// With a listener the actor stays on the stage but hidden, so the listener
						// can reuse or remove it; without one it is removed.
						stopNotRemove();
						listener.onFinish(this);
					} else
						stop();
				}
			}
		}
	}

	public void resetTime() {
		period = 0;
	}

	private int frameLoop = 0;

	public void setFrameLoop(int frameLoop) {
		this.frameLoop = frameLoop;
	}

	public interface IFinishEffectListener {
		public void onFinish(GameAnimation actor);
	}

	public IFinishEffectListener listener;

	public void setListener(IFinishEffectListener listener) {
		this.listener = listener;
	}

	/**
	 * @param period
	 *            accumulated time of the animation
	 * @param looping
	 *            whether the animation is in looping mode
	 * @return the TextureRegion representing the frame of animation for the given accumulated time
	 **/
	public TextureRegion getKeyFrame(float period, boolean looping) {

		// Truncation picks the frame. Example: period 0.25 with frameDuration 0.1 gives frame 2. A
		// frameDuration of zero yields infinity, which casts to Integer.MAX_VALUE.
		int frameNumber = (int) (period / frameDuration);
		if (!looping) {
			if (frameNumber >= keyFrames.length)
				return null;
			else
				frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		} else {
			frameNumber = frameNumber % keyFrames.length;
		}
		return keyFrames[frameNumber];
	}

	/**
	 * No bounds check; an index outside the frame array throws.
	 */
	public TextureRegion getStaticKeyFrame(int colorIndex) {
		return keyFrames[colorIndex];
	}

	Boolean loop = false;

	public void setLoop(Boolean loop) {
		this.loop = loop;
	}

	public boolean canScale = true;
	public float scale = 1;

	/**
	 * Only stores the value; the actor's own scale is left unchanged, so drawing is unaffected.
	 */
	@Override
	public void setScale(float scale) {
		this.scale = scale;
	}

	public void start() {
		this.setVisible(true);
		running = true;
	}

	/**
	 * Removes the actor from its parent, unlike stopNotRemove, which only hides it.
	 */
	public void stop() {
		running = false;
		resetTime();
		remove();
	}

	public void stopNotRemove() {
		running = false;
		this.setVisible(false);
		resetTime();
	}
}
