/*
 * Round-trips UserData through PreferenceHandler: values are saved, overwritten in memory and
 * loaded back, and an emptied store yields the defaults.
 */
package com.cynedor.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.cynedor.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHandlerTest {
	@Test
	public void savedSettingsAndHighScoresAreReadBack() {
		TestGame.start();
		UserData.sound = false;
		UserData.level = 4;
		for (int i = 1; i < 10; i++) UserData.highscore[i] = i * 100;
		PreferenceHandler.savePreference();
		UserData.sound = true;
		UserData.level = 0;
		// A fresh array, so the asserts below can pass only if the load puts the saved scores
		// back.
		UserData.highscore = new int[10];
		PreferenceHandler.loadPreference();
		assertFalse(UserData.sound);
		assertEquals(4, UserData.level);
		assertEquals(100, UserData.highscore[1]);
		assertEquals(900, UserData.highscore[9]);
	}

	@Test
	public void nothingSavedGivesTheDefaults() {
		TestGame.start();
		// Clears the "brick" preferences directly through Gdx.app, so the load below reads from an
		// emptied store.
		Gdx.app.getPreferences("brick").clear();
		// Non-default values are set first to prove that the load overwrites them rather than
		// leaving them when a key is absent.
		UserData.sound = false;
		UserData.highscore[2] = 50;
		PreferenceHandler.loadPreference();
		assertTrue(UserData.sound);
		assertTrue(UserData.music);
		assertFalse(UserData.login);
		assertEquals(0, UserData.level);
		assertEquals(0, UserData.highscore[2]);
	}
}
