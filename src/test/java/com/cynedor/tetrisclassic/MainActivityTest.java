package com.cynedor.tetrisclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.cynedor.TestGame;
import com.cynedor.engine.utility.UtilityGettor;
import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.GlobalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startRunsTheGameUntilItsWarningAndHandsTheBackKeyToTheGlThread() throws Exception {
		MainActivity activity = TestGame.start();
		// The Android application's listener is the game object itself.
		assertSame(MyTetris.game, ((AndroidApplication) Gdx.app).getApplicationListener());
		// the GL thread's part: create, then a frame at a time until the loading fails on the
		// hidden names of the art and ManageContent shows its warning
		MyTetris.game.create();
		// At most 100 frames, 20 ms apart; the main looper is idled each time so a dialog posted
		// there can show.
		for (int frame = 0; frame < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; frame++) {
			MyTetris.game.render();
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(warning.isShowing());
		assertEquals("An Error Occurred. Please, restart the app!", shadowOf(warning).getMessage());
		// the back key reaches PortalGame on the GL thread: it pauses the console and asks to quit
		TestGame.screen().showSplashLayer();
		activity.onBackPressed();
		// The back key is queued as one runnable rather than run at once; running it plays the GL
		// thread's part.
		assertEquals(1, activity.getRunnables().size);
		activity.getRunnables().get(0).run();
		assertEquals(GlobalData.GameState.PAUSE, GlobalData.state);
		// endActivity must finish the activity.
		UtilityGettor.inst().endActivity();
		assertTrue(activity.isFinishing());
	}
}
