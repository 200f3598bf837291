/*
 * Checks that LoadingTexture fills its fields from atlas regions of the same name and reports
 * whether its content is complete, and that update drives the asset manager until queued files are
 * loaded.
 */
package com.cynedor.engine.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.cynedor.TestGame;
import com.cynedor.game.MyTetris;
import com.cynedor.game.assets.LoadingTexture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameManagerTextureTest {
	@Test
	public void atlasRegionsFillFieldsByNameAndMissingOnesAreReported() {
		TestGame.start();
		MyTetris.game.width = 480;
		MyTetris.game.height = 800;
		LoadingTexture texture = new LoadingTexture();
		TextureAtlas atlas = TestGame.atlas("bgBottom", "left", "center", "right", "bgProgress", "iconSmile",
				"iconRotate", "iconCloud", "background", "SplashScreenImage", "bgDark");
		// Two regions under one name, with indices 0 and 1, fill the list field SpriteSheet with
		// two entries.
		atlas.addRegion("SpriteSheet", TestGame.texture(), 0, 0, 8, 8).index = 0;
		atlas.addRegion("SpriteSheet", TestGame.texture(), 0, 0, 8, 8).index = 1;
		texture.autoAssignAtlas(atlas);
		assertSame(atlas.findRegion("center"), texture.center);
		assertEquals(2, texture.SpriteSheet.size());
		assertNull(texture.logo);
		// checkNullContent acts as a completeness check: logo still null gives false here, setting
		// logo below turns it true, and emptying SpriteSheet turns it false again.
		assertFalse(texture.checkNullContent());

		texture.logo = atlas.findRegion("left");
		assertTrue(texture.checkNullContent());
		texture.SpriteSheet.clear();
		assertFalse(texture.checkNullContent());
	}

	@Test
	public void updateLoadsWhatWasQueued() throws Exception {
		TestGame.start();
		LoadingTexture texture = new LoadingTexture();
		texture.manager.load("sounds/click.wav", Sound.class);
		// Polls up to 200 times with 10 ms sleeps, about two seconds, because the asset manager
		// loads asynchronously.
		for (int i = 0; i < 200 && !texture.update(); i++) Thread.sleep(10);
		assertTrue(texture.manager.isLoaded("sounds/click.wav"));
	}
}
