package com.cynedor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cynedor.game.MyTetris;
import com.cynedor.game.TetrisScreen;
import com.cynedor.game.assets.FontTexture;
import com.cynedor.game.assets.TetrisTexture;
import com.cynedor.game.login.LoginLayer;
import com.cynedor.tetrisclassic.MainActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Starts the app under Robolectric and stands in for what the device gives it: a GL that compiles
 * every shader, and art made here in place of the atlas and fonts that the hidden names would load.
 */
public class TestGame {
	public static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Reports every shader and program as compiled and linked (status 1) and gives handle 1
		// for new ones. Every other call gets zero, false, an empty string or null. This lets
		// SpriteBatch and ShaderProgram be built without a device.
		GL20 gl = (GL20) Proxy.newProxyInstance(TestGame.class.getClassLoader(), new Class[] { GL20.class }, (p, m, a) -> {
			if (m.getName().equals("glGetShaderiv") || m.getName().equals("glGetProgramiv")) ((IntBuffer) a[2]).put(0, 1);
			if (m.getName().equals("glCreateShader") || m.getName().equals("glCreateProgram")) return 1;
			if (m.getName().startsWith("glGetActive")) return "";
			Class<?> r = m.getReturnType();
			if (r == int.class) return 0;
			if (r == boolean.class) return false;
			if (r == float.class) return 0f;
			return r == String.class ? "" : null;
		});
		// Set after the activity is set up, so later code sees this stub whatever the set-up
		// installed.
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		return activity;
	}

	public static Texture texture() {
		return new Texture(new Pixmap(64, 64, Pixmap.Format.RGBA8888));
	}

	/** An atlas with one small region under each of the given names. */
	public static TextureAtlas atlas(String... names) {
		TextureAtlas atlas = new TextureAtlas();
		Texture texture = texture();
		// Every name shares one texture and the same 64x64 region.
		for (String name : names) atlas.addRegion(name, texture, 0, 0, 64, 64);
		return atlas;
	}

	/** Gives the game its art, as the loaded atlas and fonts would, and a 480x800 TetrisScreen. */
	public static TetrisScreen screen() throws Exception {
		MyTetris.game.width = 480;
		MyTetris.game.height = 800;
		MyTetris.game.tetrisTexture = new TetrisTexture();
		StringBuilder names = new StringBuilder();
		// Uses every public field name of TetrisTexture, so autoAssignAtlas finds a region for
		// each of them.
		for (Field f : TetrisTexture.class.getFields()) names.append(f.getName()).append(' ');
		MyTetris.game.tetrisTexture.autoAssignAtlas(atlas(names.toString().split(" ")));
		MyTetris.game.fontTexture = new FontTexture();
		// Both fonts are the same default BitmapFont.
		MyTetris.game.fontTexture.nameFont = MyTetris.game.fontTexture.digitalFont = new BitmapFont();
		MyTetris.game.tetrisScreen = new TetrisScreen(480, 800);
		MyTetris.game.setScreen(MyTetris.game.tetrisScreen);
		return MyTetris.game.tetrisScreen;
	}

	/** From the splash, FIRE opens the game menu, RIGHT picks the game (1-9) and FIRE starts it. */
	public static LoginLayer play(int game) throws Exception {
		TetrisScreen screen = screen();
		screen.showSplashLayer();
		LoginLayer console = screen.getLoginLayer();
		console.getViewport().update(480, 800, true);
		click(console, console.btnRotate);
		// Starting from the first game, game minus 1 RIGHT presses reach the one asked for. For
		// example, 3 gives two presses.
		for (int i = 1; i < game; i++) click(console, console.btnRight);
		click(console, console.btnRotate);
		return console;
	}

	/** The button's centre in screen coordinates. */
	private static Vector2 centre(Stage stage, Actor button) {
		// Maps the button's own centre through the stage into screen coordinates with y pointing
		// down, which touchDown and touchUp expect.
		return stage.stageToScreenCoordinates(button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
	}

	public static void press(Stage stage, Actor button) {
		Vector2 at = centre(stage, button);
		stage.touchDown((int) at.x, (int) at.y, 0, 0);
	}

	public static void release(Stage stage, Actor button) {
		Vector2 at = centre(stage, button);
		stage.touchUp((int) at.x, (int) at.y, 0, 0);
	}

	public static void click(Stage stage, Actor button) {
		press(stage, button);
		release(stage, button);
	}
}
