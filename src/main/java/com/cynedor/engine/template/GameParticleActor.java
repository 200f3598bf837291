/*
 * Wraps a libGDX ParticleEffect in a scene2d Actor so the stage drives it, with act advancing the
 * effect and draw rendering it. When the effect completes, the actor either restarts it, if
 * forever is set, or removes itself from its parent. setPosition keeps the effect's coordinates
 * and the actor's equal.
 */
package com.cynedor.engine.template;

import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GameParticleActor extends Actor {

	private static final String tag = "GsnParticleActor";
	ParticleEffect effect;
	public boolean forever = false;

	public GameParticleActor(ParticleEffect effect) {
		// Copies the given effect so several actors can run on their own from one loaded template.
		this.effect = new ParticleEffect(effect);
	}

	public static ParticleEffect loadParticleEffect(ResolutionFileResolver resolver, String filename) {
		ParticleEffect pe = new ParticleEffect();
		FileHandle effectFile = resolver.resolve(filename);
		// Image files named by the effect are looked up in the effect file's own directory.
		pe.load(effectFile, effectFile.parent());
		return pe;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.update(delta);
		if (effect.isComplete()) {
			if (forever) {
				effect.start();
			} else {
				remove();
			}
		}
	}

	public void allowCompletion() {
		effect.allowCompletion();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Draws at the effect's own position; parentAlpha and the actor's transform are not
		// applied.
		effect.draw(batch);
	}

	public ParticleEffect getEffect() {
		return effect;
	}

	public boolean isCompleted() {
		return effect.isComplete();
	}

	public void setDuration(int duration) {
		effect.setDuration(duration);
	}

	@Override
	public void setPosition(float x, float y) {
		effect.setPosition(x, y);
		setX(x);
		setY(y);
	}

	public void start() {
		effect.start();
	}

	public void update(float delta) {
		effect.update(delta);
	}
}
