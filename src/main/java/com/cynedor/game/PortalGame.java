/*
 * Top-level game object that runs startup and lifecycle. create sets the tween engine limits,
 * loads sound and preferences, installs TetrisScreen with its progress layer, and then starts
 * content loading. When ManageContent reports that loading is done, setNextStep schedules a switch
 * to the splash layer, or to the snake game layer when typeGame is not 1, with a delay of 1300
 * passed to call. Each render also calls ManageContent.updateContent. getScreenshot and share
 * capture the framebuffer, save it as a numbered PNG and pass it to the platform bridge.
 */
package com.cynedor.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.ScreenUtils;
import com.cynedor.engine.core.BaseGame;
import com.cynedor.engine.utility.UtilityGettor;
import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.assets.FontTexture;
import com.cynedor.game.assets.LoadingTexture;
import com.cynedor.game.assets.ManageContent;
import com.cynedor.game.assets.ParticleTexture;
import com.cynedor.game.assets.TetrisTexture;
import com.cynedor.game.common.Localization;
import com.cynedor.game.common.PreferenceHandler;
import com.cynedor.game.name.UpdateVersion;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class PortalGame extends BaseGame {

    private String tag = "Caro Game";
    
    public boolean loadingContent = true;
    public boolean loadingGame = true;

    public boolean canPlayProgress = false;
    
    public boolean playNow = false;
    Boolean tmpSound = null;

    public TetrisScreen tetrisScreen;

    public ParticleTexture particleTexture;
    public TetrisTexture tetrisTexture;
    public FontTexture fontTexture;
    public LoadingTexture loadingTexture;

    public String lastScreen;

    public final int GAME_MENU = 2;
    public final int LOGIN = 0;
    public final int WAIT = 1;

    public boolean canPlayGame = true;
    
    public boolean finishResume=true;
    
    
    public int nextStep;
    
    public int typeGame = 1;
    
    @Override
    public void create() {

        super.create();
        // Five combined attributes is enough for ActorAccessor's widest type, POS_SCALE_ROTATION,
        // which carries five floats.
        Tween.setWaypointsLimit(10);
        Tween.setCombinedAttributesLimit(5);

        ChessSound.load();

        PreferenceHandler.loadPreference();
        UpdateVersion.getVersion();
        nextStep = 1;

        
        nextStep = 0;
        
        tetrisScreen = new TetrisScreen(width, height);
        setScreen(tetrisScreen);

        // If creating or loading the loading textures throws, the exception is dropped and startup
        // carries on.
        try {
            loadingTexture = new LoadingTexture();
            loadingTexture.loadAll();
        } catch (Exception ex) {
        }

        
        tetrisScreen.showProgressLayer();

        // The callback clears loadingContent before it calls setNextStep, because setNextStep does
        // nothing while that flag is true.
        ManageContent.loadContentGame(new ManageContent.IOnFinishLoadContent() {
            @Override
            public void onFinish() {
                loadingContent = false;
                nextStep = 0;
                setNextStep();
            }
        });

    }

    /**
     * Reads a w-by-h RGBA region from the framebuffer. When yDown is set, the rows are reversed in
     * place so the image reads top-down. Any exception makes the method return null.
     */
    public Pixmap getScreenshot(int x, int y, int w, int h, boolean yDown) {
        final Pixmap pixmap ;
        try {
        pixmap = ScreenUtils.getFrameBufferPixmap(x, y, w, h);

        ByteBuffer pixels = null;
        byte lines[] = null;
        int numBytes=0;
        if (yDown) {
            // Flip the pixmap upside down
            pixels = pixmap.getPixels();
            // Four bytes per RGBA pixel. For example, w=100 and h=50 gives 20000 bytes, or 400
            // bytes per row.
            numBytes = w * h * 4;
            lines = new byte[numBytes];
            int numBytesPerLine = w * 4;
            // Row i of the result comes from source row h-i-1; with h=3, row 0 is copied from byte
            // offset 2*w*4.
            for (int i = 0; i < h; i++) {
                ((Buffer) pixels).position((h - i - 1) * numBytesPerLine);
                pixels.get(lines, i * numBytesPerLine, numBytesPerLine);
            }
            ((Buffer) pixels).clear();
            pixels.put(lines);
        }
        } catch (Exception ex) {return null;}
        return pixmap;
    }

    @Override
    public void dispose() {
        super.dispose();
    }


    /*
     * handle exception when loading game
     */
    @Override
    public void handleException() {

    }

    /*
     * handle error when loading textures
     */
    public void handleErrorInLoadTexture() {
        // Shows a localized note that asks the player to restart, through the platform bridge.
        UtilityGettor.inst().showStringDialog(Localization.getString("NOTE"),
                Localization.getString("RESTART"));
    }

    /**
     * Sends back to an open login layer first; otherwise the activity is ended.
     */
    public void onBackPress() {
        // Goes through the static MyTetris.game rather than this instance. Back is given to the
        // login layer only while it exists and is visible; otherwise the bridge ends the activity.
        if (MyTetris.game.tetrisScreen != null) {
            if (MyTetris.game.tetrisScreen.getLoginLayer() != null
                    && MyTetris.game.tetrisScreen.getLoginLayer().visible) {
                MyTetris.game.tetrisScreen.getLoginLayer().onBackPress();
            } else {
                UtilityGettor.inst().endActivity();
            }
        }
    }

    @Override
    public void pause() {
        Gdx.app.log(tag, "ON PAUSE");
        // The only pause handling is a call forwarded to the login layer when one exists.
        if (tetrisScreen != null && tetrisScreen.getLoginLayer() != null) {
            tetrisScreen.getLoginLayer().onPause();
        }
    }

    @Override
    public void quitGame() {
    }

    @Override
    public void render() {
        super.render();
        ManageContent.updateContent();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void resume() {
        // If the base resume throws, the stack trace is printed and the activity is ended;
        // finishResume is still set to true afterward.
        try {
            super.resume();
        } catch (Exception ex) {
            ex.printStackTrace();
            UtilityGettor.inst().endActivity();
        }
        
        finishResume=true;
        Gdx.app.log(tag, "ON RESUME");
    }

    public void setNextStep() {
        // Does nothing until content loading has finished, so calling it earlier has no effect.
        if (loadingContent == false) {
            call(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    tetrisScreen.removeAllLayer();
                    // typeGame 1 shows the splash layer. Any other value first sets up a fake game
                    // and then shows the snake game layer.
                    if (typeGame == 1) {
                        tetrisScreen.showSplashLayer();
                    } else {
                        tetrisScreen.initGameFake();
                        tetrisScreen.showSnakeGameLayer();
                    }
                    // loadingGame is cleared only inside the delayed callback, after the layers
                    // have been swapped.
                    loadingGame = false;

                }
            }, 1300.0f);
        }

    }
    
    public void share(String notes){
        FileHandle folder = null;
        try {
                if (Gdx.files.isExternalStorageAvailable()) {
                    // When external storage is unavailable, folder stays null. The child call
                    // below then throws, and the catch ends share without writing or sharing
                    // anything.
                    folder = Gdx.files.external("SunnySmiles");
                    folder.file().mkdirs();

                    // If the named folder could not be made a directory, the root of external
                    // storage is used instead.
                    if (!folder.file().isDirectory()) {
                        folder = Gdx.files.external("");
                    }
                }
                int i = 0;
                FileHandle file;
                // Picks the first free numbered name; if 0.png and 1.png already exist, the
                // screenshot goes to 2.png.
                while (true) {
                    file = folder.child(i++ + ".png");
                    if (!file.exists()) {
                        break;
                    }
                }
                // A full-screen capture, flipped so the PNG is stored top-down. The pixmap is
                // disposed right after writing because it holds native memory.
                Pixmap pixmap = MyTetris.game.getScreenshot(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
                PixmapIO.writePNG(file, pixmap);
                pixmap.dispose();
                UtilityGettor.inst().sharePng(file, notes);
                
        } catch (Exception e) {
        }
    }
}
