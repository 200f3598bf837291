package com.cynedor.tetrisclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.cynedor.TestGame;
import com.cynedor.engine.utility.UtilityGettor;
import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.GlobalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startBindsTheBridgeAndTheGameAndHandsBackToTheGlThread() throws Exception {
		MainActivity activity = TestGame.start();
		assertSame(MyTetris.game, ((AndroidApplication) Gdx.app).getApplicationListener());
		// the back key reaches PortalGame on the GL thread: it pauses the console and asks to quit
		TestGame.screen().showSplashLayer();
		activity.onBackPressed();
		assertEquals(1, activity.getRunnables().size);
		activity.getRunnables().get(0).run();
		assertEquals(GlobalData.GameState.PAUSE, GlobalData.state);
		UtilityGettor.inst().endActivity();
		assertTrue(activity.isFinishing());
	}
}
