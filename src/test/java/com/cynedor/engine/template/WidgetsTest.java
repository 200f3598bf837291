/*
 * Tests the engine's widgets on a 480x800 stage, with every test region 64 by 64 pixels from
 * TestGame.atlas. It covers dialogs and store buttons, pressed and released button looks, scaling,
 * text buttons, count downs, frame animations, digit groups and particle effects. Most tests feed
 * touches through TestGame and then read back what is drawn or which listener wrote into events.
 */
package com.cynedor.engine.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.cynedor.TestGame;
import com.cynedor.game.TetrisScreen;
import com.cynedor.tetrisclassic.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private MainActivity activity;
	private Stage stage;
	private TextureAtlas atlas;
	private final List<String> events = new ArrayList<String>();

	@Before
	public void start() {
		activity = TestGame.start();
		stage = new Stage(new StretchViewport(480, 800));
		// Updating with a centred camera sizes the viewport to the screen, so the screen
		// coordinates that TestGame computes land on the actors.
		stage.getViewport().update(480, 800, true);
		atlas = TestGame.atlas("up", "down", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "sign", "dot");
	}

	private AtlasRegion region(String name) {
		return atlas.findRegion(name);
	}

	private List<AtlasRegion> digits() {
		List<AtlasRegion> digits = new ArrayList<AtlasRegion>();
		for (int i = 0; i < 10; i++) digits.add(region(String.valueOf(i)));
		return digits;
	}

	private TextureAtlas.AtlasRegion drawn(Image image) {
		// Reads the region an Image currently shows, to check which art a widget picked.
		return (AtlasRegion) ((TextureRegionDrawable) image.getDrawable()).getRegion();
	}

	@Test
	public void dialogButtonsCallTheListenerAndStoreButtonsOpenTheirStore() throws Exception {
		TetrisScreen screen = TestGame.screen();
		GameDialog.ClickListener listener = new GameDialog.ClickListener() {
			@Override
			public void onCancel() {
				events.add("cancel");
			}

			@Override
			public void onOk() {
				events.add("ok");
			}
		};
		// showDialog pushes the GameDialog on top of screen.layers; its viewport needs the same
		// update before clicks can land on it.
		screen.showDialog("Quit?", GameDialog.CANCEL, listener);
		GameDialog dialog = (GameDialog) screen.layers.get(screen.layers.size() - 1);
		dialog.getViewport().update(480, 800, true);
		assertEquals("Quit?", dialog.content.getText().toString());
		TestGame.click(dialog, dialog.btnCancel);
		assertFalse(dialog.visible);
		// The second call reuses the same dialog, and with OK only its cancel button is hidden.
		screen.showDialog("Done", GameDialog.OK, listener);
		assertFalse(dialog.btnCancel.isVisible());
		TestGame.click(dialog, dialog.btnOk);
		assertEquals("[cancel, ok]", events.toString());

		List<String> opened = new ArrayList<String>();
		// Every other effect button on the dialog starts an activity. Robolectric records the
		// intent, and its data is the store page that was opened, in the order the buttons were
		// added.
		for (Actor actor : dialog.getActors()) {
			if (actor instanceof GameEffectButton && actor != dialog.btnOk && actor != dialog.btnCancel) {
				TestGame.click(dialog, actor);
				opened.add(shadowOf(activity).getNextStartedActivity().getData().toString());
			}
		}
		assertEquals("[market://details?id=com.cynedor.sudoku, market://details?id=com.bot.bubble.shooter.free]", opened.toString());
	}

	@Test
	public void buttonsShowTheirPressedStateAndBounceBack() throws Exception {
		GameScaleButton scaleButton = new GameScaleButton(region("up"), region("down"));
		GameImageButton imageButton = new GameImageButton(region("up"), region("down"));
		GameEffectButton effectButton = new GameEffectButton(region("up"), 1f);
		// The buttons sit at x 0, 100 and 200, so the 64-wide targets do not overlap.
		imageButton.setPosition(100, 0);
		effectButton.setRealX(200);
		stage.addActor(scaleButton);
		stage.addActor(imageButton);
		stage.addActor(effectButton);

		TestGame.press(stage, scaleButton);
		TestGame.press(stage, imageButton);
		TestGame.press(stage, effectButton);
		stage.draw();
		assertSame(region("down"), drawn(scaleButton.image));
		assertSame(region("down"), drawn(imageButton.image));
		assertEquals(0.9f, effectButton.image.getScaleX(), 0.001f);
		assertEquals(0.8f, effectButton.image.getColor().r, 0.001f);

		TestGame.release(stage, scaleButton);
		TestGame.release(stage, imageButton);
		TestGame.release(stage, effectButton);
		assertEquals(GameEffectButton.FADE_OUT, effectButton.state);
		// Sixty steps of 0.016 s, about a second of stage time, let the fade back finish.
		for (int i = 0; i < 60; i++) stage.act(0.016f);
		Thread.sleep(150); // a released button still looks pressed for 0.1 s
		assertEquals(GameEffectButton.NORMAL, effectButton.state);
		assertEquals(1f, effectButton.image.getScaleX(), 0.001f);
		assertEquals(1f, effectButton.image.getColor().r, 0.001f);
		stage.draw();
		assertSame(region("up"), drawn(scaleButton.image));
		assertSame(region("up"), drawn(imageButton.image));
	}

	@Test
	public void scaleButtonsScaleFromTheirBaseSize() {
		GameScaleButton button = new GameScaleButton(region("up"));
		// Calling setScale twice with 1.2 gives 64 * 1.2, not 1.44 times, because the scale
		// applies to rootWidth, which stays 64.
		button.setScale(1.2f);
		button.setScale(1.2f);
		assertEquals(64 * 1.2f, button.getWidth(), 0.001f);
		assertEquals(64f, button.rootWidth, 0.001f);
		button.setScale(1);
		assertEquals(64f, button.getHeight(), 0.001f);
	}

	@Test
	public void textButtonClickReachesItsListenerAndImagesScale() {
		GameTextButton button = new GameTextButton(region("up"), "PLAY", new BitmapFont(), GameTextButton.AUTO, 1f);
		button.addToParent(stage.getRoot());
		button.setPos(50, 60);
		button.setOnClickListener(() -> events.add("play"));
		TestGame.click(stage, button.content);
		assertEquals("[play]", events.toString());
		// resized after the move, the label stays centred on the background
		button.setWidth(200);
		button.setHeight(100);
		// The label is re-centred from the new size: 50 + (200 - label width) / 2 across, and the
		// same for the height.
		assertEquals(50 + (200 - button.content.getWidth()) / 2, button.content.getX(), 0.001f);
		assertEquals(60 + (100 - button.content.getHeight()) / 2, button.content.getY(), 0.001f);

		GameImage image = new GameImage(region("up"), 0.5f);
		assertEquals(32f, image.getWidth(), 0);
		assertEquals(32f, image.getHeight(), 0);
	}

	@Test
	public void countDownsCountToTheirFinish() {
		// At scale 0.5 each digit is 32 wide, so 12 takes two digits, 64, and after 3 seconds 9
		// takes one digit, 32.
		GameCountDown countDown = new GameCountDown(digits(), 0.5f);
		GameCountDownText countDownText = new GameCountDownText("", new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(new BitmapFont(), null));
		countDown.setCountDownListener(() -> events.add("digits"));
		countDownText.setCountDownListener(() -> events.add("text"));
		countDown.startTime(12);
		countDownText.startTime(3);
		assertEquals(64f, countDown.getWidth(), 0);
		assertEquals("3", countDownText.getText().toString());
		countDown.act(3);
		// Halfway through a 3-second count, 1.5 seconds remain and the text shows 1, the whole
		// seconds left rounded down.
		countDownText.act(1.5f);
		assertEquals(32f, countDown.getWidth(), 0);
		assertEquals("1", countDownText.getText().toString());
		countDown.act(9);
		countDownText.act(2);
		assertEquals("0", countDownText.getText().toString());
		countDown.act(1);
		countDownText.act(1);
		assertEquals("[digits, text]", events.toString());
	}

	@Test
	public void animationStepsThroughItsFramesThenLoopsOrFinishes() {
		List<AtlasRegion> frames = digits().subList(0, 3);
		GameAnimation once = new GameAnimation(0.1f, frames, 1f);
		GameAnimation looped = new GameAnimation(0.1f, frames, 1f);
		looped.setLoop(true);
		once.setListener(actor -> events.add("finished"));
		stage.addActor(once);
		once.start();
		looped.start();
		// With three frames of 0.1 s each, 0.15 s in shows index 1 and 0.25 s shows index 2.
		once.act(0.15f);
		looped.act(0.25f);
		assertSame(frames.get(1), drawn(once));
		assertSame(frames.get(2), drawn(looped));
		// past the last frame: the loop rewinds, the single run finishes
		once.act(0.2f);
		looped.act(0.1f);
		looped.act(0.05f);
		assertSame(frames.get(0), drawn(looped));
		assertTrue(looped.running);
		assertEquals("[finished]", events.toString());
		// The single run ends at 0.35 s, past its 0.3-second sequence; it hides itself but stays
		// on the stage.
		assertFalse(once.isVisible());
		assertSame(stage.getRoot(), once.getParent());
	}

	@Test
	public void numberGroupsShowTheDigitsOfTheNumber() {
		// Each of the three digits is a 64-wide image at scale 1, so the third starts at 2 * 64 =
		// 128.
		Group number = NumberGroup.convertNum(507, digits(), 1f);
		assertEquals(3, number.getChildren().size);
		assertSame(region("5"), drawn((Image) number.getChildren().get(0)));
		assertSame(region("7"), drawn((Image) number.getChildren().get(2)));
		assertEquals(128f, number.getChildren().get(2).getX(), 0);

		Group signed = GameNumberGroup.convertNum(-1234, digits(), digits(), region("sign"), region("up"),
				region("dot"), region("down"), 0.5f);
		// the sign, then "1.234"
		assertEquals(6, signed.getChildren().size);
		// The minus is drawn with the fourth region argument and the separator after the 1 with
		// the sixth; six 32-wide images at scale 0.5 make 192.
		assertSame(region("up"), drawn((Image) signed.getChildren().get(0)));
		assertSame(region("down"), drawn((Image) signed.getChildren().get(2)));
		assertSame(region("4"), drawn((Image) signed.getChildren().get(5)));
		assertEquals(192f, signed.getWidth(), 0);
	}

	private ParticleEffect effect() {
		// A short effect: 100 ms of emission and 100 ms of particle life, with at most five
		// particles from one 64-pixel sprite.
		ParticleEmitter emitter = new ParticleEmitter();
		emitter.setMaxParticleCount(5);
		emitter.setSprites(new Array<Sprite>(new Sprite[] { new Sprite(TestGame.texture()) }));
		emitter.getDuration().setLow(100);
		emitter.getLife().setHigh(100);
		emitter.getEmission().setHigh(50);
		ParticleEffect effect = new ParticleEffect();
		effect.getEmitters().add(emitter);
		return effect;
	}

	@Test
	public void particleActorsRemoveThemselvesWhenDoneUnlessForever() {
		GameParticleActor once = new GameParticleActor(effect());
		GameParticleActor forever = new GameParticleActor(effect());
		forever.forever = true;
		stage.addActor(once);
		stage.addActor(forever);
		once.start();
		forever.start();
		stage.act(0.1f);
		assertSame(stage.getRoot(), once.getParent());
		// Ten more 0.1-second steps run well past the emitter duration and the particle life, so
		// the single effect completes and leaves the stage while the forever one keeps going.
		for (int i = 0; i < 10; i++) stage.act(0.1f);
		assertNull(once.getParent());
		assertSame(stage.getRoot(), forever.getParent());
		assertFalse(forever.isCompleted());
	}

	@Test
	public void particleEffectDrawsUntilItIsComplete() {
		GameParticleEffect effect = new GameParticleEffect();
		effect.getEmitters().add(effect().getEmitters().first());
		// startNow places the emitters at 40, 50 and marks the effect started; each drawNow
		// advances it by the given seconds.
		effect.startNow(stage.getCamera(), 40, 50);
		assertTrue(effect.isStarted());
		effect.drawNow(0.1f);
		assertEquals(40f, effect.getEmitters().first().getX(), 0);
		for (int i = 0; i < 10; i++) effect.drawNow(0.1f);
		assertFalse(effect.isStarted());
		// disposing the effect releases its batch's shader
		GL20 gl = Gdx.gl20;
		// The recording proxy forwards each call to the real GL, so the batch keeps its normal
		// results while events collects the method names.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { GL20.class }, (p, m, a) -> {
			events.add(m.getName());
			return m.invoke(gl, a);
		});
		effect.dispose();
		// The previous GL is put back right after dispose, so later GL calls are not recorded.
		Gdx.gl = Gdx.gl20 = gl;
		assertTrue(events.contains("glDeleteProgram"));
	}
}
