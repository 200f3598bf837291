/*
 * Runs BaseGame and BaseLayer inside a PortalGame whose handleException only records an event,
 * over a GamePlayScreen with empty hooks. The tests cover delayed calls on the two tween managers,
 * recovery from a failing draw, which layer receives input, and how layers place actors and set
 * their camera for transitions.
 */
package com.cynedor.engine.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.cynedor.TestGame;
import com.cynedor.engine.core.gameroom.GamePlayScreen;
import com.cynedor.engine.template.GameEffectButton;
import com.cynedor.engine.template.GameImage;
import com.cynedor.game.PortalGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EngineCoreTest {
	private final List<String> events = new ArrayList<String>();
	private BaseGame game;
	private BaseScreen screen;

	@Before
	public void start() {
		TestGame.start();
		// handleException is overridden so that the test can see it was called.
		game = new PortalGame() {
			@Override
			public void handleException() {
				events.add("handled");
			}
		};
		screen = new GamePlayScreen(480, 800) {
			@Override
			protected void setAssetNeed() {
			}

			@Override
			public void onInit() {
			}

			@Override
			public void onBackPress() {
			}
		};
		game.setScreen(screen);
	}

	private BaseLayer layer() {
		BaseLayer layer = new BaseLayer(480, 800);
		layer.setScreen(screen);
		return layer;
	}

	private TweenCallback note(final String event) {
		return (type, source) -> events.add(event);
	}

	@Test
	public void timerCallsRunAfterTheirDelayAndGlCallsInRender() {
		Group group = new Group();
		Actor gone = new Actor();
		Actor shown = new Actor();
		shown.setVisible(false);
		group.addActor(gone);
		game.call(note("called"), 100);
		game.remove(gone, 100);
		game.visible(shown, 100);
		// 60 is short of the 100 delay; the second update brings the total to 120 and fires the
		// call.
		game.tweenManager.update(60);
		assertTrue(events.isEmpty());
		assertSame(group, gone.getParent());
		game.tweenManager.update(60);
		assertEquals(Arrays.asList("called"), events);
		// actors change on the GL thread, not while the stage may be drawing
		assertSame(group, gone.getParent());
		assertFalse(shown.isVisible());
		// remove and visible were queued on glTweenManager, so the tweenManager updates never
		// touched the actors; one glTweenManager step of 120 applies both.
		game.glTweenManager.update(120);
		assertNull(gone.getParent());
		assertTrue(shown.isVisible());

		// Even with a delay of 0 the callback waits for the next render.
		game.runInGLThread(note("gl"), 0);
		assertFalse(events.contains("gl"));
		game.render();
		assertTrue(events.contains("gl"));
	}

	@Test
	public void aDrawFailureEndsTheLayersBatchesAndIsHandled() {
		BaseLayer broken = new BaseLayer(480, 800) {
			@Override
			public void draw() {
				getBatch().begin();
				throw new IllegalStateException("draw failed");
			}
		};
		broken.setScreen(screen);
		broken.setVisible();
		// The layer begins its batch and then throws; render must end that batch and pass the
		// failure to handleException, or the next begin on the batch would fail.
		game.render();
		assertEquals(Arrays.asList("handled"), events);
		assertFalse(broken.getBatch().isDrawing());
	}

	@Test
	public void theTopLayerTakesInputAndHandsItBackWhenRemoved() {
		BaseLayer bottom = layer(), middle = layer(), top = layer();
		bottom.setVisible();
		middle.setVisible();
		// Each layer made visible goes on top and takes the input processor.
		assertSame(middle, Gdx.input.getInputProcessor());
		middle.hide();
		assertSame(bottom, Gdx.input.getInputProcessor());
		assertFalse(middle.visible);

		middle.setVisible();
		top.setVisible();
		// removeBelowLayer drops the layers under its argument: [bottom, middle, top] without
		// those under middle leaves [middle, top], and index 1 then leaves [top].
		screen.removeBelowLayer(middle);
		assertEquals(Arrays.asList(middle, top), screen.layers);
		screen.removeBelowLayer(1);
		assertEquals(Arrays.asList(top), screen.layers);
		bottom.setVisible();
		middle.setVisible();
		// After bottom and middle are added the stack is [top, bottom, middle]; with no argument
		// everything under the top layer goes, leaving middle, which keeps the input.
		screen.removeBelowLayer();
		assertEquals(Arrays.asList(middle), screen.layers);
		assertSame(middle, Gdx.input.getInputProcessor());
	}

	@Test
	public void layersPlaceTheirActorsAndTransitionsSetTheirCamera() {
		BaseLayer layer = layer();
		TextureAtlas.AtlasRegion region = TestGame.atlas("part").findRegion("part");
		// The 64-pixel test region at scale 0.5 gives a 32-wide image placed at 10, 20 on the
		// layer root.
		GameImage image = layer.addImage(region, 0.5f, 10, 20);
		assertEquals(32f, image.getWidth(), 0);
		assertEquals(10f, image.getX(), 0);
		assertSame(layer.getRoot(), image.getParent());
		GameEffectButton button = layer.addEffectButton(region, 1f, 30, 40);
		assertEquals(30f, button.getRealX(), 0.001f);
		assertEquals(40f, button.getRealY(), 0.001f);

		OrthographicCamera camera = (OrthographicCamera) layer.getCamera();
		// TopToBottom moves the camera down to -400, half the 800 height below the origin; FadeIn
		// returns it to 400, the centre, and zooms out to 3.
		layer.setTopToBottom();
		assertEquals("TopToBottom", layer.state);
		assertEquals(-400f, camera.position.y, 0);
		layer.setFadeIn();
		assertEquals("FadeIn", layer.state);
		assertEquals(3f, camera.zoom, 0);
		assertEquals(400f, camera.position.y, 0);
		// act runs a transition whose state matches a name from ighepigh; as that decodes
		// nothing, no state matches and the camera stays where the setter put it
		layer.act(0.1f);
		assertEquals(3f, camera.zoom, 0);
		layer.setFadeOut();
		assertEquals("FadeOut", layer.state);
		assertEquals(1f, camera.zoom, 0);
		layer.act(1f);
		assertEquals(0f, layer.getRoot().getColor().a, 0);
	}
}
