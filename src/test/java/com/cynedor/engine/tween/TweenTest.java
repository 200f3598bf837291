/*
 * Drives Tween Engine tweens on a plain actor, a sprite and the actors inside a nested group
 * through one TweenManager, then checks the values each property ends on.
 */
package com.cynedor.engine.tween;

import static org.junit.Assert.assertEquals;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.cynedor.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TweenTest {
	@Test
	public void tweensMoveActorsSpritesAndGroupTints() {
		// BaseGame registers the accessors; the app has made its game by now
		TestGame.start();
		TweenManager manager = new TweenManager();
		Actor actor = new Actor();
		Sprite sprite = new Sprite(TestGame.texture());
		Tween.to(actor, ActorAccessor.POS_XY, 1).target(100, 50).start(manager);
		Tween.to(actor, ActorAccessor.OPACITY, 1).target(0.5f).start(manager);
		Tween.to(sprite, ActorAccessor.CPOS_XY, 1).target(100, 50).start(manager);
		Tween.to(sprite, ActorAccessor.ROTATION, 1).target(90).start(manager);
		Tween.to(sprite, ActorAccessor.OPACITY, 1).target(0.25f).start(manager);

		Group group = new Group();
		Group inner = new Group();
		Actor first = new Actor(), second = new Actor();
		group.addActor(first);
		group.addActor(inner);
		inner.addActor(second);
		// The group holds two actors and one group, yet only two tweens come back, and the asserts
		// show both first and second tinted, so the inner group gets no tween of its own.
		List tints = GsnTween.toTintGroup(group, 1);
		assertEquals(2, tints.size());
		// Target (1, 0, 0) is read as red, green and blue: green and blue go to zero while alpha
		// keeps its 1.
		for (Object tween : tints) ((Tween) tween).target(1, 0, 0).start(manager);

		// Every tween lasts 1 s, so one update of 2 s carries each of them to its end value before
		// the asserts run.
		manager.update(2);
		assertEquals(100f, actor.getX(), 0.001f);
		assertEquals(50f, actor.getY(), 0.001f);
		assertEquals(0.5f, actor.getColor().a, 0.001f);
		// CPOS_XY leaves the sprite at x 68 and y 18, 32 below the target on both axes, while
		// POS_XY put the actor's own x and y exactly on (100, 50).
		assertEquals(68f, sprite.getX(), 0.001f);
		assertEquals(18f, sprite.getY(), 0.001f);
		assertEquals(90f, sprite.getRotation(), 0.001f);
		// The tolerance is wider here because 0.25 falls between 8-bit colour steps (64/255 is
		// about 0.251).
		assertEquals(0.25f, sprite.getColor().a, 0.01f);
		assertEquals(0f, second.getColor().g, 0.001f);
		assertEquals(0f, first.getColor().b, 0.001f);
		assertEquals(1f, first.getColor().a, 0.001f);
	}
}
