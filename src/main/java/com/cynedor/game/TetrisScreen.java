/*
 * Owns every layer shown on the game screen and switches between them: the splash, a level picker,
 * nine game modes, an icon-making layer, a progress layer and a modal dialog. Each layer is built
 * on first request from the inherited width and height, linked back through setScreen(this), and
 * reused on every later call. Most switches call removeAllLayer first. They then put the shared
 * loginLayer into a numbered state and make the target layer visible, so loginLayer must be
 * created before them.
 */
package com.cynedor.game;

import com.cynedor.engine.core.gameroom.GamePlayScreen;
import com.cynedor.engine.template.GameDialog;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.login.LoginLayer;
import com.cynedor.game.login.MakeIconLayer;
import com.cynedor.game.login.ProgressLayer;
import com.cynedor.game.login.type.emptyGame.EmptyGame;
import com.cynedor.game.login.type.fullGame.FullGame;
import com.cynedor.game.login.type.gunGame.GunGame;
import com.cynedor.game.login.type.hitGame.HitGame;
import com.cynedor.game.login.type.jumpGame.JumpGame;
import com.cynedor.game.login.type.raceGame.RaceGame;
import com.cynedor.game.login.type.sameGame.SameGame;
import com.cynedor.game.login.type.snakeGame.SnakeGame;
import com.cynedor.game.login.type.state.Level;
import com.cynedor.game.login.type.state.Splash;
import com.cynedor.game.login.type.tetris.TetrisGame;

public class TetrisScreen extends GamePlayScreen {
    /**
     * Each layer field stays null until its show method first runs. After that the same instance,
     * with whatever state it kept, is shown again.
     */
    private LoginLayer loginLayer;
    private ProgressLayer progressLayer;
    /**
     * Created only inside showDialog, and hideDialog dereferences it directly.
     */
    private GameDialog dialogLayer;
    private Splash splashLayer;
    private Level levelLayer;
    private TetrisGame tetrisGameLayer;
    private SnakeGame snakeGameLayer;
    private RaceGame raceGameLayer;
    private EmptyGame emptyGameLayer;
    private FullGame fullGameLayer;
    private GunGame gunGameLayer;
    private JumpGame jumpGameLayer;
    private HitGame hitGameLayer;
    private SameGame sameGameLayer;
    private MakeIconLayer makeIconLayer;

    /**
     * Hands the size to GamePlayScreen. Every layer below is built from the inherited width and
     * height fields.
     */
    public TetrisScreen(float width, float height) {
        super(width, height);
    }

    /**
     * These getters return null for any layer whose show method has not run yet.
     */
    public EmptyGame getEmptyGameLayer() {
        return emptyGameLayer;
    }

    public FullGame getFullGameLayer() {
        return fullGameLayer;
    }

    public GunGame getGunGameLayer() {
        return gunGameLayer;
    }

    public HitGame getHitGameLayer() {
        return hitGameLayer;
    }

    public JumpGame getJumpGameLayer() {
        return jumpGameLayer;
    }

    public Level getLevelLayer() {
        return levelLayer;
    }

    public LoginLayer getLoginLayer() {
        return loginLayer;
    }

    public ProgressLayer getProgressLayer() {
        return progressLayer;
    }

    public RaceGame getRaceGameLayer() {
        return raceGameLayer;
    }

    public SameGame getSameGameLayer() {
        return sameGameLayer;
    }

    public SnakeGame getSnakeGameLayer() {
        return snakeGameLayer;
    }

    public Splash getSplashLayer() {
        return splashLayer;
    }

    public TetrisGame getTetrisGameLayer() {
        return tetrisGameLayer;
    }

    /**
     * Requires an earlier showDialog call, since that is the only place dialogLayer is created.
     * Before that, this throws NullPointerException.
     */
    public void hideDialog() {
        dialogLayer.hide();
    }

    /**
     * Creates loginLayer if needed, like showSplashLayer, so it can come before any game switch.
     * It puts loginLayer in state 0 without calling removeAllLayer or building the splash, then
     * sets GlobalData.level to 6.
     */
    public void initGameFake() {
        if (loginLayer == null) {
            loginLayer = new LoginLayer(width, height);
            loginLayer.setScreen(this);
        }
        loginLayer.show(0);
        GlobalData.level = 6;
    }

    @Override
    protected void setAssetNeed() {

    }

    @Override
    public void onInit() {

    }

    /**
     * Does not touch loginLayer, so unlike the game switches it works before loginLayer exists.
     */
    public void makeIconLayer() {
        removeAllLayer();
        if (makeIconLayer == null) {
            makeIconLayer = new MakeIconLayer(width, height);
            makeIconLayer.setScreen(this);
        }
        makeIconLayer.setVisible();
    }

    /**
     * Back presses do nothing while this screen is active.
     */
    @Override
    public void onBackPress() {

    }

    /**
     * Passes a null listener, so the listener-less showOk or showCancel variant is used.
     */
    public void showDialog(String content, int type) {
        showDialog(content, type, null);
    }

    /**
     * The dialog is built once, from tetrisTexture and fontTexture, so those must be loaded before
     * the first call. Any type other than GameDialog.OK takes the cancel path.
     */
    public void showDialog(String content, int type, GameDialog.ClickListener listener) {
        if (dialogLayer == null) {
            dialogLayer = new GameDialog(width, height,
                    MyTetris.game.tetrisTexture.bgDark,
                    MyTetris.game.tetrisTexture.bgDialog,
                    MyTetris.game.tetrisTexture.btnOk,
                    MyTetris.game.tetrisTexture.btnCancel,
                    MyTetris.game.fontTexture.nameFont,
                    MyTetris.game.tetrisTexture.getScale());
            dialogLayer.setScreen(this);
        }
        // Every call makes the one shared GameDialog visible and then replaces its text, so a
        // reused dialog shows the latest content.
        dialogLayer.setVisible();
        if (type == GameDialog.OK) {
            if (listener == null) {
                dialogLayer.showOk(content);
            } else {
                dialogLayer.showOk(content, listener);
            }
        } else {
            if (listener == null) {
                dialogLayer.showCancel(content);
            } else {
                dialogLayer.showCancel(content, listener);
            }
        }
    }

    /**
     * Throws NullPointerException if neither showSplashLayer nor initGameFake has run yet, because
     * loginLayer is used without a null check. The same holds for each other switch that calls
     * loginLayer.show.
     */
    public void showEmptyGameLayer() {
        removeAllLayer();
        loginLayer.show(5);
        if (emptyGameLayer == null) {
            emptyGameLayer = new EmptyGame(width, height);
            emptyGameLayer.setScreen(this);
        }
        emptyGameLayer.setVisible();
    }

    public void showFullGameLayer() {
        removeAllLayer();
        loginLayer.show(4);
        if (fullGameLayer == null) {
            fullGameLayer = new FullGame(width, height);
            fullGameLayer.setScreen(this);
        }
        fullGameLayer.setVisible();
    }

    public void showGunGameLayer() {
        removeAllLayer();
        loginLayer.show(3);
        if (gunGameLayer == null) {
            gunGameLayer = new GunGame(width, height);
            gunGameLayer.setScreen(this);
        }
        gunGameLayer.setVisible();
    }

    public void showHitGameLayer() {
        removeAllLayer();
        loginLayer.show(7);
        if (hitGameLayer == null) {
            hitGameLayer = new HitGame(width, height);
            hitGameLayer.setScreen(this);
        }
        hitGameLayer.setVisible();
    }

    public void showJumpGameLayer() {
        removeAllLayer();
        loginLayer.show(8);
        if (jumpGameLayer == null) {
            jumpGameLayer = new JumpGame(width, height);
            jumpGameLayer.setScreen(this);
        }
        jumpGameLayer.setVisible();
    }

    public void showLevelLayer() {
        removeAllLayer();
        loginLayer.show(1);
        if (levelLayer == null) {
            levelLayer = new Level(width, height);
            levelLayer.setScreen(this);
        }
        levelLayer.setVisible();
    }

    /**
     * Neither calls removeAllLayer nor changes loginLayer's state, so it also works before
     * loginLayer exists.
     */
    public void showProgressLayer() {
        if (progressLayer == null) {
            progressLayer = new ProgressLayer(width, height);
            progressLayer.setScreen(this);
        }
        progressLayer.setVisible();
    }

    public void showRaceGameLayer() {
        removeAllLayer();
        loginLayer.show(1);
        if (raceGameLayer == null) {
            raceGameLayer = new RaceGame(width, height);
            raceGameLayer.setScreen(this);
        }
        raceGameLayer.setVisible();
    }

    public void showSameGameLayer() {
        removeAllLayer();
        loginLayer.show(9);
        if (sameGameLayer == null) {
            sameGameLayer = new SameGame(width, height);
            sameGameLayer.setScreen(this);
        }
        sameGameLayer.setVisible();
    }

    public void showSnakeGameLayer() {
        removeAllLayer();
        loginLayer.show(6);
        if (snakeGameLayer == null) {
            snakeGameLayer = new SnakeGame(width, height);
            snakeGameLayer.setScreen(this);
        }
        snakeGameLayer.setVisible();
    }

    /**
     * Creates loginLayer when missing, which the other game switches depend on. It then puts
     * loginLayer in state 0 before showing the splash.
     */
    public void showSplashLayer() {
        removeAllLayer();
        if (loginLayer == null) {
            loginLayer = new LoginLayer(width, height);
            loginLayer.setScreen(this);
        }
        loginLayer.show(0);
        if (splashLayer == null) {
            splashLayer = new Splash(width, height);
            splashLayer.setScreen(this);
        }
        splashLayer.setVisible();
    }

    public void showTetrisGameLayer() {
        removeAllLayer();
        loginLayer.show(2);
        if (tetrisGameLayer == null) {
            tetrisGameLayer = new TetrisGame(width, height);
            tetrisGameLayer.setScreen(this);
        }
        tetrisGameLayer.setVisible();
    }
}
