/*
 * Checks that ChessSound plays its loaded sounds only while UserData.sound is on. Gdx.audio is
 * wrapped in a proxy before load, so every Sound it creates records its file name when played.
 * Both the audio backend and the sound flag are put back before destroy, so later tests start from
 * the usual state.
 */
package com.cynedor.game.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.cynedor.TestGame;
import com.cynedor.game.common.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChessSoundTest {
	@Test
	public void loadedSoundsPlayOnlyWithSoundOn() {
		TestGame.start();
		Audio android = Gdx.audio;
		List<String> played = new ArrayList<String>();
		// the device's audio, watched: each sound made from an asset notes its file when it plays
		Gdx.audio = (Audio) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Audio.class }, (p, m, a) -> {
			// Calls other than newSound pass straight to the device audio, and newSound also fails
			// the test if the asset file is missing.
			if (!m.getName().equals("newSound")) return m.invoke(android, a);
			FileHandle file = (FileHandle) a[0];
			assertTrue(file.exists());
			Sound sound = android.newSound(file);
			return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Sound.class }, (q, n, b) -> {
				if (n.getName().equals("play")) played.add(file.name());
				return n.invoke(sound, b);
			});
		});
		// load must come after the proxy is installed, or its sounds would skip the recording.
		ChessSound.load();
		UserData.sound = true;
		ChessSound.playClick();
		ChessSound.playGameOver();
		assertEquals("[click.wav, game_over.wav]", played.toString());
		UserData.sound = false;
		// With sound off, the fire sound reaches no play call, so the list keeps its two names.
		ChessSound.playFire();
		assertEquals(2, played.size());
		Gdx.audio = android;
		UserData.sound = true;
		ChessSound.destroy();
	}
}
