/*
 * Drives GamePinchToZoom directly with touch events on a 480x800 stretch viewport: a two-finger
 * spread zooms the camera, a one-finger drag pans it, and only a touch that barely moves reaches
 * the tap listener. Also checks ActorUtility's number and name formatting and its centring.
 */
package com.cynedor.engine.core.gameroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.cynedor.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameroomTest {
	@Test
	public void pinchZoomsDragMovesAndATapReachesTheCallback() {
		TestGame.start();
		Stage stage = new Stage(new StretchViewport(480, 800));
		OrthographicCamera camera = (OrthographicCamera) stage.getCamera();
		GamePinchToZoom zoom = new GamePinchToZoom(stage);
		List<String> taps = new ArrayList<String>();
		zoom.setTouchUpWithoutZoomListener((x, y, pointer, button) -> taps.add(x + "," + y));
		zoom.setDefaultRect(240, 400, 480, 800);
		zoom.setDisplayRect(new Rectangle(0, 0, 480, 800));
		zoom.toDefault();
		assertEquals(1f, camera.zoom, 0);

		// two fingers 100 apart, spread to 200: twice the size, half the camera zoom
		zoom.touchDown(100, 400, 0, 0);
		zoom.touchDown(200, 400, 1, 0);
		zoom.touchDragged(300, 400, 1);
		assertEquals(0.5f, camera.zoom, 0.001f);
		zoom.touchUp(300, 400, 1, 0);
		zoom.touchUp(100, 400, 0, 0);
		assertTrue(taps.isEmpty());

		// At zoom 0.5 a 40-pixel drag to the right is 20 world units, and the camera moves the
		// opposite way so the view follows the finger.
		float x = camera.position.x;
		zoom.touchDown(100, 400, 0, 0);
		zoom.touchDragged(140, 400, 0);
		assertEquals(x - 20, camera.position.x, 0.001f);
		zoom.touchUp(140, 400, 0, 0);
		assertTrue(taps.isEmpty());

		// A move of 2 by 1 pixels between down and up still counts as a tap, reported at the up
		// position.
		zoom.touchDown(50, 60, 0, 0);
		zoom.touchUp(52, 61, 0, 0);
		assertEquals("[52.0,61.0]", taps.toString());
	}

	@Test
	public void numbersAreFormattedAndActorsCentred() {
		assertEquals("1.234.567", ActorUtility.formatNumber(1234567));
		assertEquals("123", ActorUtility.formatNumber(123));
		assertEquals("...", ActorUtility.getPointString("abc"));
		// The short name keeps the total at 5: three letters plus "..".
		assertEquals("abc..", ActorUtility.getShortDefineName("abcdefgh", 5));
		assertEquals("abcd", ActorUtility.getShortDefineName("abcd", 5));
		Actor actor = new Actor();
		actor.setSize(40, 20);
		// setCenter subtracts half the size: 100 - 40 / 2 = 80 and 50 - 20 / 2 = 40.
		ActorUtility.setCenter(actor, 100, 50);
		assertEquals(80f, actor.getX(), 0);
		assertEquals(40f, actor.getY(), 0);
	}
}
