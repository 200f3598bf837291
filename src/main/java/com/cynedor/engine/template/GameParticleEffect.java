/*
 * Particle effect that draws itself with its own SpriteBatch, optionally through an orthographic
 * camera. start sets the started flag, drawNow draws only while it is set, and update clears it
 * once the effect is complete, so a finished effect stops being drawn.
 */
package com.cynedor.engine.template;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameParticleEffect extends ParticleEffect {
	float x, y;
	private SpriteBatch batcher = new SpriteBatch();
	private OrthographicCamera camera;
	boolean started = false;

	public GameParticleEffect() {
	}

	public GameParticleEffect(Camera cam) {
		// A camera that is not an OrthographicCamera makes this cast throw ClassCastException, and
		// the same holds in setCamera.
		camera = (OrthographicCamera) cam;
	}

	/** Disposes the effect and its own batch. */
	@Override
	public void dispose() {
		super.dispose();
		batcher.dispose();
	}

	public void drawNow() {
		if (started) {

			if (camera != null) {
				camera.update();
				batcher.setProjectionMatrix(camera.combined);
			}

			batcher.begin();
			draw(batcher);
			batcher.end();
		}
	}

	public void drawNow(float delta) {
		update(delta);
		drawNow();
	}

	public Camera getCamera() {
		return camera;
	}

	public boolean isStarted() {
		return started;
	}

	public void setCamera(Camera cam) {
		camera = (OrthographicCamera) cam;
	}

	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		super.setPosition(x, y);
	}

	@Override
	public void start() {
		super.start();
		started = true;
	}

	public void startNow(Camera cam, float x, float y) {
		setPosition(x, y);
		setCamera(cam);
		start();
	}

	@Override
	public void update(float deltaTime) {
		// Completion is checked before stepping, so the flag clears on the update after the one
		// that finished the effect.
		if (super.isComplete()) {
			started = false;
		}
		super.update(deltaTime);
	}
}
