/*
 * Builds the shared control panel that sits under every game layer on the screen. It holds a
 * 20-by-10 board, a 4-by-4 preview of the next piece, score, high-score, level and speed readouts,
 * and on-screen buttons that the arrow keys and space also drive. The board cells are not stage
 * actors. Each frame, act copies the shared GlobalData.data and GlobalData.next grids into them,
 * and draw paints them after the stage. Each button handler walks the screen's layers in a fixed
 * order and hands the press to the first visible one. So one button can change level or speed on
 * the level layer, leave the splash layer, or move or fire in a running game. Pausing saves the
 * running state in GlobalData.saveState and sets PAUSE, and resuming copies that saved state back.
 */
package com.cynedor.game.login;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.cynedor.engine.core.BaseLayer;
import com.cynedor.engine.template.GameDialog;
import com.cynedor.engine.template.GameEffectButton;
import com.cynedor.engine.template.GameImage;
import com.cynedor.engine.utility.UtilityGettor;
import com.cynedor.game.MyTetris;
import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.common.PreferenceHandler;
import com.cynedor.game.common.UserData;
import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;

import java.util.ArrayList;

/**
 * Layer that owns the board view, the readouts and the input routing shared by all game layers;
 * the games themselves only write the GlobalData grids and counters that this layer displays.
 */
public class LoginLayer extends BaseLayer {

    ////////////GAME DATA///////

    private GameImage background;
    private int[][] map;
    private ArrayList arrayMove;

    // image info
    private Image imagePause, imageMusic, imageLevel, imageSpeed, imageScore, imageHighScore;

    // statics
    Label labelScore, labelHighScore, labelLevel, labelSpeed;

    /**
     * Board view indexed [row][column], with row 0 at the bottom because rows are placed upward
     * from START_Y; each cell takes its type from GlobalData.data in act.
     */
    public Cell arrayCell[][];
    /**
     * Preview view indexed the same way as arrayCell, mirroring GlobalData.next.
     */
    public Cell arrayNext[][];


    /**
     * Top row of buttons, laid out right to left from btnOff; when typeGame is 0 only btnOff stays
     * visible.
     */
    public GameEffectButton btnOff, btnMenu, btnPause, btnSound;
    Label labelOff, labelMenu, labelStartPause, labelMusic;

    /**
     * Direction and action buttons; their captions switch between menu wording and game wording
     * through updateLabelLevel and updateLabelGame.
     */
    public GameEffectButton btnDown, btnLeft, btnRight, btnUp, btnRotate;
    Label labelDown, labelUp, labelLeft, labelRight, labelRotate;

    /**
     * Lays out every widget from the layer width and height, so the same proportions hold on any
     * screen; cells are sized before buttons because several button positions are taken from
     * GlobalData.START_Y.
     */
    public LoginLayer(float width, float height) {
        super(width, height);
        // GlobalData is reset first so that the level and speed shown by the calls at the end of
        // the constructor come from its fresh values.
        GlobalData.init();
        arrayMove = new ArrayList();
        background = addImage(MyTetris.game.tetrisTexture.backgroundTemp, 1f);
        // Scales the background to the full layer width while keeping its aspect ratio, then pins
        // its top edge to the top of the layer.
        float tempWidth = width / background.getWidth();
        background.setWidth(width);
        background.setHeight(background.getHeight() * tempWidth);
        background.setY(height - background.getHeight());

        // init basic info
        GameImage bgGame = addImage(MyTetris.game.tetrisTexture.bgGame, MyTetris.game.tetrisTexture.getScale());
        // The game frame is only decoration, so it must not swallow touches meant for the buttons
        // above it.
        bgGame.setTouchable(Touchable.disabled);
        addActor(bgGame);

        // Board origin and cell size are stored in GlobalData so that other code can place things
        // on the same grid; all three come from the width. For example, a width of 480 gives
        // START_X 96.96 and SIZE_CELL 480 * 0.425 / 11.4, about 17.89.
        GlobalData.START_X = getWidth() * 0.202f;
        GlobalData.START_Y = getHeight() - getWidth() * 0.9f;
        // The frame is scaled to 0.64 of the layer width and shifted slightly left of and below
        // the board origin, so it surrounds the cells.
        GlobalData.SIZE_CELL = getWidth() * 0.425f / 11.4f;
        float tempGamePad = getWidth() * 0.64f;
        tempWidth = tempGamePad / bgGame.getWidth();
        bgGame.setWidth(tempGamePad);
        bgGame.setHeight(bgGame.getHeight() * tempWidth);
        bgGame.setX(GlobalData.START_X - getWidth() * 0.015f);
        bgGame.setY(GlobalData.START_Y - getWidth() * 0.024f);

        // status images and score headers
        imagePause = addImage(MyTetris.game.tetrisTexture.pause, MyTetris.game.tetrisTexture.getScale());
        imagePause.setX(getWidth() * 0.79f - imagePause.getWidth());
        imagePause.setY(GlobalData.START_Y + imagePause.getHeight() * 0.06f);

        imageMusic = addImage(MyTetris.game.tetrisTexture.music, MyTetris.game.tetrisTexture.getScale());
        imageMusic.setX(imagePause.getX() + (imagePause.getWidth() - imageMusic.getWidth()) * 0.5f);
        imageMusic.setY(imagePause.getY() + imagePause.getHeight() * 1.1f);

        imageLevel = addImage(MyTetris.game.tetrisTexture.level, MyTetris.game.tetrisTexture.getScale());
        imageLevel.setX(getWidth() * 0.78f - imageLevel.getWidth());
        imageLevel.setY(imageMusic.getY() + imageMusic.getHeight() * 1.5f);

        imageSpeed = addImage(MyTetris.game.tetrisTexture.speed, MyTetris.game.tetrisTexture.getScale());
        imageSpeed.setX(getWidth() * 0.78f - imageSpeed.getWidth());
        imageSpeed.setY(imageLevel.getY() + imageLevel.getHeight() * 4.5f);

        imageScore = addImage(MyTetris.game.tetrisTexture.score, MyTetris.game.tetrisTexture.getScale());
        imageScore.setX(getWidth() * 0.81f - imageScore.getWidth());
        imageScore.setY(getHeight() - getWidth() * 0.12f);

        imageHighScore = addImage(MyTetris.game.tetrisTexture.hiscore, MyTetris.game.tetrisTexture.getScale());
        imageHighScore.setX(getWidth() * 0.81f - imageHighScore.getWidth());
        imageHighScore.setY(imageScore.getY() - imageScore.getHeight() * 3);

        // init labels
        labelScore = new Label("000000", new Label.LabelStyle(MyTetris.game.fontTexture.digitalFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelScore);
        labelScore.setX(getWidth() * 0.64f);
        labelScore.setY(imageScore.getY() - labelScore.getHeight() * 0.62f);

        labelHighScore = new Label("000000", new Label.LabelStyle(MyTetris.game.fontTexture.digitalFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelHighScore);
        labelHighScore.setX(getWidth() * 0.64f);
        labelHighScore.setY(imageHighScore.getY() - labelHighScore.getHeight() * 0.62f);

        labelLevel = new Label("0", new Label.LabelStyle(MyTetris.game.fontTexture.digitalFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelLevel);
        labelLevel.setX(getWidth() * 0.72f);
        labelLevel.setY(imageLevel.getY() + imageLevel.getHeight());

        labelSpeed = new Label("0", new Label.LabelStyle(MyTetris.game.fontTexture.digitalFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelSpeed);
        labelSpeed.setX(labelLevel.getX());
        labelSpeed.setY(imageSpeed.getY() - labelSpeed.getHeight() * 0.6f);

        // init map
        GlobalData.data = new GlobalData.TypeCell[20][10];
        arrayCell = new Cell[20][10];
        // Gap between neighbouring cells, one tenth of a cell. The pitch is therefore 1.1 *
        // SIZE_CELL; at SIZE_CELL 17.89 that is a gap of about 1.79 and a step of about 19.68.
        float myWidth = (GlobalData.SIZE_CELL * 0.1f);
        for (int i = 0; i < 20; i++) {
            GlobalData.data[i] = new GlobalData.TypeCell[10];
            for (int j = 0; j < 10; j++) {
                arrayCell[i][j] = new Cell();
                arrayCell[i][j].setWidth(GlobalData.SIZE_CELL);
                arrayCell[i][j].setHeight(GlobalData.SIZE_CELL);
                // Column j sits at START_X + j * 1.1 * SIZE_CELL and row i at START_Y + i * 1.1 *
                // SIZE_CELL, so the 10 columns span about 195 units when the width is 480.
                arrayCell[i][j].setPosition(GlobalData.START_X + j * myWidth + GlobalData.SIZE_CELL * j, GlobalData.START_Y + i * myWidth + GlobalData.SIZE_CELL * i);
                GlobalData.data[i][j] = GlobalData.TypeCell.EMPTY;
            }
        }

        // init next tetris Entity
        arrayNext = new Cell[4][4];
        GlobalData.next = new GlobalData.TypeCell[4][4];
        for (int i = 0; i < 4; i++) {
            GlobalData.next[i] = new GlobalData.TypeCell[4];
            for (int j = 0; j < 4; j++) {
                arrayNext[i][j] = new Cell();
                arrayNext[i][j].setWidth(GlobalData.SIZE_CELL);
                arrayNext[i][j].setHeight(GlobalData.SIZE_CELL);
                // The preview uses the same cell size and gap as the board but starts 0.442 of the
                // layer width to the right of the board, just above the speed image.
                arrayNext[i][j].setPosition(GlobalData.START_X + getWidth() * 0.442f + j * myWidth + GlobalData.SIZE_CELL * j, imageSpeed.getY() + imageSpeed.getHeight() * 1.3f + i * myWidth + GlobalData.SIZE_CELL * i);
                GlobalData.next[i][j] = GlobalData.TypeCell.EMPTY;
            }
        }

        // add buttons
        btnOff = addEffectButton(MyTetris.game.tetrisTexture.btnYellowTiny, MyTetris.game.tetrisTexture.getScale());
        // btnOff is anchored to the right edge, and each later top button sits 1.8 button widths
        // further left than the one before, all at btnOff's height.
        btnOff.setRealX(getWidth() - btnOff.getWidth() * 1.8f);
        btnOff.setRealY(GlobalData.START_Y - btnOff.getHeight() * 1.4f);

        btnMenu = addEffectButton(MyTetris.game.tetrisTexture.btnYellowTiny, MyTetris.game.tetrisTexture.getScale());
        btnMenu.setRealX(btnOff.getRealX() - btnOff.getWidth() * 1.8f);
        btnMenu.setRealY(btnOff.getRealY());

        btnPause = addEffectButton(MyTetris.game.tetrisTexture.btnYellowTiny, MyTetris.game.tetrisTexture.getScale());
        btnPause.setRealX(btnMenu.getRealX() - btnOff.getWidth() * 1.8f);
        btnPause.setRealY(btnOff.getRealY());

        btnSound = addEffectButton(MyTetris.game.tetrisTexture.btnYellowTiny, MyTetris.game.tetrisTexture.getScale());
        btnSound.setRealX(btnPause.getRealX() - btnOff.getWidth() * 1.8f);
        btnSound.setRealY(btnOff.getRealY());


        // add labels
        labelOff = new Label("EXIT", new Label.LabelStyle(MyTetris.game.fontTexture.nameFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelOff);
        labelOff.setX(btnOff.getRealX() + (btnOff.getWidth() - labelOff.getPrefWidth()) * 0.5f);
        labelOff.setY(btnOff.getRealY() - labelOff.getHeight());

        labelMenu = new Label("MENU", new Label.LabelStyle(MyTetris.game.fontTexture.nameFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelMenu);
        labelMenu.setX(btnMenu.getRealX() + (btnMenu.getWidth() - labelMenu.getPrefWidth()) * 0.5f);
        labelMenu.setY(btnMenu.getRealY() - labelMenu.getHeight());

        labelStartPause = new Label("PAUSE", new Label.LabelStyle(MyTetris.game.fontTexture.nameFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelStartPause);
        labelStartPause.setX(btnPause.getRealX() + (btnPause.getWidth() - labelStartPause.getPrefWidth()) * 0.5f);
        labelStartPause.setY(btnPause.getRealY() - labelStartPause.getHeight());

        labelMusic = new Label("SOUND", new Label.LabelStyle(MyTetris.game.fontTexture.nameFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelMusic);
        labelMusic.setX(btnSound.getRealX() + (btnSound.getWidth() - labelMusic.getPrefWidth()) * 0.5f);
        labelMusic.setY(btnSound.getRealY() - labelMusic.getHeight());

        // add buttons move
        btnDown = addEffectButton(MyTetris.game.tetrisTexture.btnYellowSmall, MyTetris.game.tetrisTexture.getScale());
        btnDown.setRealX(btnDown.getWidth() * 1.3f);
        btnDown.setRealY(GlobalData.START_Y - btnDown.getHeight() * 3.2f);
        // On short screens the computed height can fall below the layer, so the bottom button is
        // clamped to 0; the other direction buttons are placed relative to btnDown, so they move
        // with it.
        if (btnDown.getRealY() < 0)
            btnDown.setRealY(0);
        // When typeGame is 0, the menu, pause and sound buttons and their captions are hidden, and
        // btnDown is centred horizontally. This centring happens before btnLeft, btnRight and
        // btnUp are positioned, so the whole cross follows it.
        if (MyTetris.game.typeGame == 0) {
            btnMenu.setVisible(false);
            btnPause.setVisible(false);
            labelMenu.setVisible(false);
            labelStartPause.setVisible(false);
            btnSound.setVisible(false);
            labelMusic.setVisible(false);
            btnDown.setRealX(width / 2 - btnDown.getWidth() * 0.5f);
        }

        btnLeft = addEffectButton(MyTetris.game.tetrisTexture.btnYellowSmall, MyTetris.game.tetrisTexture.getScale());
        btnLeft.setRealX(btnDown.getRealX() - btnLeft.getWidth() * 1.0f);
        btnLeft.setRealY(btnDown.getY() + btnDown.getHeight() * 0.75f);

        btnRight = addEffectButton(MyTetris.game.tetrisTexture.btnYellowSmall, MyTetris.game.tetrisTexture.getScale());
        btnRight.setRealX(btnDown.getRealX() + btnDown.getWidth() + btnLeft.getWidth() * 0.0f);
        btnRight.setRealY(btnLeft.getRealY());

        btnUp = addEffectButton(MyTetris.game.tetrisTexture.btnYellowSmall, MyTetris.game.tetrisTexture.getScale());
        btnUp.setRealX(btnDown.getRealX());
        btnUp.setRealY(btnDown.getRealY() + btnDown.getHeight() * 1.5f);

        btnRotate = addEffectButton(MyTetris.game.tetrisTexture.btnYellow, MyTetris.game.tetrisTexture.getScale());
        btnRotate.setRealX(getWidth() - btnRotate.getWidth() * 1.2f);
        btnRotate.setRealY(btnRight.getY() + (btnRight.getHeight() - btnRotate.getHeight()) * 0.5f);


        // add listener
        initListener();

        // label button
        labelDown = new Label("LEVEL", new Label.LabelStyle(MyTetris.game.fontTexture.nameFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelDown);
        labelDown.setX(btnDown.getRealX() + (btnDown.getWidth() - labelDown.getPrefWidth()) * 0.5f);
        labelDown.setY(btnDown.getRealY() - labelDown.getHeight());

        labelUp = new Label("SPEED", new Label.LabelStyle(MyTetris.game.fontTexture.nameFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelUp);
        labelUp.setX(btnUp.getRealX() + (btnUp.getWidth() - labelUp.getPrefWidth()) * 0.5f);
        labelUp.setY(btnUp.getRealY() - labelUp.getHeight());

        labelLeft = new Label("PRE", new Label.LabelStyle(MyTetris.game.fontTexture.nameFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelLeft);
        labelLeft.setX(btnLeft.getRealX() + (btnLeft.getWidth() - labelLeft.getPrefWidth()) * 0.5f);
        labelLeft.setY(btnLeft.getRealY() - labelLeft.getHeight());

        labelRight = new Label("NEXT", new Label.LabelStyle(MyTetris.game.fontTexture.nameFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelRight);
        labelRight.setX(btnRight.getRealX() + (btnRight.getWidth() - labelRight.getPrefWidth()) * 0.5f);
        labelRight.setY(btnRight.getRealY() - labelRight.getHeight());

        labelRotate = new Label("ENTER GAME", new Label.LabelStyle(MyTetris.game.fontTexture.nameFont, new Color(0.2f, 0.2f, 0.2f, 1)));
        addActor(labelRotate);
        labelRotate.setX(btnRotate.getRealX() + (btnRotate.getWidth() - labelRotate.getPrefWidth()) * 0.5f);
        labelRotate.setY(btnRotate.getRealY() - labelRotate.getHeight());
        // The same game type hides the action button and its caption, which leaves only the
        // direction cross and the exit button.
        if (MyTetris.game.typeGame == 0) {
            btnRotate.setVisible(false);
            labelRotate.setVisible(false);
        }

        // Full-screen dark overlay, created hidden. It is made untouchable so that, once shown, it
        // does not block input to the buttons.
        bgDark = addImage(MyTetris.game.tetrisTexture.layerDark, MyTetris.game.tetrisTexture.getScale());
        bgDark.setVisible(false);
        // The overlay is stretched to the layer size after scaling, because its texture size does
        // not match the layer.
        bgDark.setTouchable(Touchable.disabled);
        bgDark.setSize(getWidth(), getHeight());
        addActor(bgDark);


        // Fills the level and speed readouts with the values that GlobalData.init set.
        updateLevel();
        updateSpeed();
    }

    public int countTouch, countMatch;
    GlobalData.GameState gameState;

    /**
     * The board is a view of shared state: every frame, each of the 200 board cells and 16 preview
     * cells takes its type from GlobalData.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        // Copying runs after super.act, so any change a game layer makes to GlobalData.data during
        // this frame is shown before drawing.
        for (int i = 0; i < 20; i++)
            for (int j = 0; j < 10; j++)
                arrayCell[i][j].setType(GlobalData.data[i][j]);
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++) {
                arrayNext[i][j].setType(GlobalData.next[i][j]);
            }


    }

    /**
     * Polling helper for held input: returns true while the left arrow key is down or the
     * on-screen left button is held. The other check methods follow the same pattern with their
     * own key and button.
     */
    public boolean checkLeft() {
        if (!Gdx.input.isKeyPressed(Input.Keys.LEFT) && !btnLeft.isPressed())
            return false;
        return true;
    }

    public boolean checkNorth() {
        if (!Gdx.input.isKeyPressed(Input.Keys.UP) && !btnUp.isPressed())
            return false;
        return true;
    }

    public boolean checkRight() {
        if (!Gdx.input.isKeyPressed(Input.Keys.RIGHT) && !btnRight.isPressed())
            return false;
        return true;
    }

    public boolean checkRotate() {
        if (!Gdx.input.isKeyPressed(Input.Keys.SPACE) && !btnRotate.isPressed())
            return false;
        return true;
    }

    public boolean checkSouth() {
        if (!Gdx.input.isKeyPressed(Input.Keys.DOWN) && !btnDown.isPressed())
            return false;
        return true;
    }


    /**
     * The stage is drawn first, then the cells in a separate batch pass, so the board and preview
     * appear above every stage actor, including the dark overlay.
     */
    @Override
    public void draw() {
        super.draw();
        // The cells are drawn directly rather than as actors, so this begin/end pair is needed
        // around their draw calls.
        getBatch().begin();
        for (int i = 0; i < 20; i++)
            for (int j = 0; j < 10; j++)
                arrayCell[i][j].draw(getBatch());
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                arrayNext[i][j].draw(getBatch());
        getBatch().end();
    }

    /**
     * Wires each on-screen button to its action. The direction and action buttons share the same
     * handlers as keyDown, so a tap and a key press behave the same way.
     */
    public void initListener() {
        btnSound.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ChessSound.playClick();
                // The sound flag is toggled, the music icon follows it, and the flag is saved at
                // once so the setting survives a restart.
                UserData.sound = !UserData.sound;
                imageMusic.setVisible(UserData.sound);
                PreferenceHandler.savePreference();
            }
        });
        btnOff.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onBackPress();
            }
        });
        btnPause.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ChessSound.playClick();
                // Pausing is ignored while the splash or level layer is showing, since no game is
                // running to pause.
                if (MyTetris.game.tetrisScreen.getSplashLayer().visible || MyTetris.game.tetrisScreen.getLevelLayer().visible)
                    return;
                // First press saves the current state and switches to PAUSE; a press while already
                // paused restores the saved state. This button does not change the PAUSE or PLAY
                // caption, unlike onPause and onResume.
                if (GlobalData.state != GlobalData.GameState.PAUSE) {
                    imagePause.setVisible(true);
                    GlobalData.saveState = GlobalData.state;
                    GlobalData.state = GlobalData.GameState.PAUSE;
                    return;
                }
                // Resumes by copying back exactly the state that was saved when the game was
                // paused.
                GlobalData.state = GlobalData.saveState;
                imagePause.setVisible(false);
            }
        });

        btnLeft.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onButtonLeft();
            }
        });
        btnRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onButtonRight();
            }
        });
        btnUp.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onButtonUp();
            }
        });
        btnDown.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onButtonDown();
            }
        });
        btnMenu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ChessSound.playClick();
                MyTetris.game.tetrisScreen.showLevelLayer();
            }
        });
        btnRotate.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onButtonFire();
            }
        });
    }

    /**
     * Called when a key was pressed
     *
     * @param keycode one of the constants in {@link com.badlogic.gdx.Input.Keys}
     * @return whether the input was processed
     */
    @Override
    public boolean keyDown(int keycode) {
        // Arrow keys and space call the same handlers as the matching buttons, and B asks the hit
        // game layer's obstacle to check for the end. The result of the superclass always decides
        // whether the key counts as handled.
        switch (keycode) {
            case Input.Keys.A: {
                for (int i = 0; i < 20; i++) {
                    for (int j = 0; j < 10; j++) {
                        if (GlobalData.data[19 - i][j] != (GlobalData.TypeCell.CELL))
                            ;
                    }
                }
                break;
            }
            // Calls into the hit game layer whatever layer is visible, and it does so without the
            // null check that the button handlers use.
            case Input.Keys.B: {
                MyTetris.game.tetrisScreen.getHitGameLayer().obstacle.checkEnd();
                break;
            }
            case Input.Keys.SPACE: {
                onButtonFire();
                break;
            }
            case Input.Keys.RIGHT: {
                onButtonRight();
                break;
            }
            case Input.Keys.LEFT: {
                onButtonLeft();
                break;
            }
            case Input.Keys.UP: {
                onButtonUp();
                break;
            }
            case Input.Keys.DOWN: {
                onButtonDown();
                break;
            }
            default:
                break;
        }
        // Returns whatever the base layer's keyDown reports, even when one of the cases above has
        // already acted on the key.
        return super.keyDown(keycode);
    }

    /**
     * Pauses before asking, so the game does not keep running behind the quit dialog.
     */
    public void onBackPress() {
        ChessSound.playClick();
        imagePause.setVisible(true);
        // An already paused game keeps the state saved before its pause.
        if (GlobalData.state != GlobalData.GameState.PAUSE)
            GlobalData.saveState = GlobalData.state;
        GlobalData.state = GlobalData.GameState.PAUSE;
        // Cancel puts back the state saved above and hides the pause icon; OK ends the activity
        // through UtilityGettor.
        MyTetris.game.tetrisScreen.showDialog("Do you want to quit Game?", GameDialog.CANCEL, new GameDialog.ClickListener() {
            @Override
            public void onCancel() {
                // Because saveState is only overwritten when the game was not already paused,
                // cancelling a quit from a paused game returns it to the state it had before that
                // pause, not to PAUSE.
                GlobalData.state = GlobalData.saveState;
                imagePause.setVisible(false);
            }

            @Override
            public void onOk() {
                UtilityGettor.inst().endActivity();
            }
        });
    }

    /**
     * Runs when player click move down button**
     */
    public void onButtonDown() {
        // Handlers test the layers in a fixed order and stop at the first visible one, so the
        // level and splash layers take priority over any game layer that is also visible.
        if (MyTetris.game.tetrisScreen.getLevelLayer() != null && MyTetris.game.tetrisScreen.getLevelLayer().visible) {
            GlobalData.level++;
            // On the level layer this button steps the level through 1 to 9, wrapping after 9: 9
            // goes to 10, and 10 is reset to 1.
            if (GlobalData.level == 10)
                GlobalData.level = 1;
            updateLevel();
            ChessSound.playClick();
            return;
        }

        if (MyTetris.game.tetrisScreen.getSplashLayer() != null && MyTetris.game.tetrisScreen.getSplashLayer().visible) {
            MyTetris.game.tetrisScreen.showLevelLayer();
            ChessSound.playClick();
            return;
        }

        // In the gun and snake games this button moves the player down; in both, a different click
        // sound plays.
        if (MyTetris.game.tetrisScreen.getGunGameLayer() != null && MyTetris.game.tetrisScreen.getGunGameLayer().visible) {
            MyTetris.game.tetrisScreen.getGunGameLayer().myCar.moveSouth();
            ChessSound.playMoveGun();
            return;
        }
        if (MyTetris.game.tetrisScreen.getSnakeGameLayer() != null && MyTetris.game.tetrisScreen.getSnakeGameLayer().visible) {
            MyTetris.game.tetrisScreen.getSnakeGameLayer().snake.moveSouth();
            ChessSound.playMove();
            return;
        }
        // If none of the layers above is visible, only the move sound plays.
        ChessSound.playMove();
    }

    /**
     * Runs when player click fire button**
     */
    public void onButtonFire() {

        // On the level layer the action button starts the selected game, and on the splash layer
        // it opens the level layer; in a running game its meaning depends on which game layer is
        // visible.
        if (MyTetris.game.tetrisScreen.getLevelLayer() != null && MyTetris.game.tetrisScreen.getLevelLayer().visible) {
            MyTetris.game.tetrisScreen.getLevelLayer().showGame();
            ChessSound.playClick();
            return;
        }

        if (MyTetris.game.tetrisScreen.getSplashLayer() != null && MyTetris.game.tetrisScreen.getSplashLayer().visible) {
            MyTetris.game.tetrisScreen.showLevelLayer();
            ChessSound.playClick();
            return;
        }
        if (MyTetris.game.tetrisScreen.getGunGameLayer() != null && MyTetris.game.tetrisScreen.getGunGameLayer().visible) {
            MyTetris.game.tetrisScreen.getGunGameLayer().myCar.makeFire();
            ChessSound.playFire();
            return;
        }

        if (MyTetris.game.tetrisScreen.getFullGameLayer() != null && MyTetris.game.tetrisScreen.getFullGameLayer().visible) {
            MyTetris.game.tetrisScreen.getFullGameLayer().genShot();
            ChessSound.playFire();
            return;
        }
        // The same-game shot plays no sound here.
        if (MyTetris.game.tetrisScreen.getSameGameLayer() != null && MyTetris.game.tetrisScreen.getSameGameLayer().visible) {
            MyTetris.game.tetrisScreen.getSameGameLayer().checkShot();
            return;
        }

        if (MyTetris.game.tetrisScreen.getEmptyGameLayer() != null && MyTetris.game.tetrisScreen.getEmptyGameLayer().visible) {
            MyTetris.game.tetrisScreen.getEmptyGameLayer().genShot();
            ChessSound.playFire();
            return;
        }

        // In the tetris layer this button rotates the current piece through changeState. In the
        // jump layer it jumps, and in the hit layer it shoots right. If no listed layer is
        // visible, nothing happens and no sound plays.
        if (MyTetris.game.tetrisScreen.getTetrisGameLayer() != null && MyTetris.game.tetrisScreen.getTetrisGameLayer().visible) {
            MyTetris.game.tetrisScreen.getTetrisGameLayer().currentEntity.changeState();
            ChessSound.playMove();
            return;
        }
        if (MyTetris.game.tetrisScreen.getJumpGameLayer() != null && MyTetris.game.tetrisScreen.getJumpGameLayer().visible) {
            MyTetris.game.tetrisScreen.getJumpGameLayer().jump.moveUp();
            ChessSound.playMove();
            return;
        }
        if (MyTetris.game.tetrisScreen.getHitGameLayer() != null && MyTetris.game.tetrisScreen.getHitGameLayer().visible) {
            MyTetris.game.tetrisScreen.getHitGameLayer().startShot(Direct.RIGHT);
            ChessSound.playMove();
            return;
        }
    }

    /**
     * Runs when player click move left button**
     */
    public void onButtonLeft() {
        // On the level layer left and right go to the level layer's own decreaseLevel and
        // increaseLevel, while the down button changes GlobalData.level directly.
        if (MyTetris.game.tetrisScreen.getLevelLayer() != null && MyTetris.game.tetrisScreen.getLevelLayer().visible) {
            MyTetris.game.tetrisScreen.getLevelLayer().decreaseLevel();
            ChessSound.playClick();
            return;
        }

        if (MyTetris.game.tetrisScreen.getSplashLayer() != null && MyTetris.game.tetrisScreen.getSplashLayer().visible) {
            MyTetris.game.tetrisScreen.showLevelLayer();
            ChessSound.playClick();
            return;
        }
        // In the race game, left is passed to the layer's checkLeft.
        if (MyTetris.game.tetrisScreen.getRaceGameLayer() != null && MyTetris.game.tetrisScreen.getRaceGameLayer().visible) {
            MyTetris.game.tetrisScreen.getRaceGameLayer().checkLeft();
            ChessSound.playMove();
            return;
        }
        if (MyTetris.game.tetrisScreen.getGunGameLayer() != null && MyTetris.game.tetrisScreen.getGunGameLayer().visible) {
            MyTetris.game.tetrisScreen.getGunGameLayer().myCar.moveLeft();
            ChessSound.playMoveGun();
            return;
        }
        if (MyTetris.game.tetrisScreen.getSnakeGameLayer() != null && MyTetris.game.tetrisScreen.getSnakeGameLayer().visible) {
            MyTetris.game.tetrisScreen.getSnakeGameLayer().snake.moveLeft();
            ChessSound.playMove();
            return;
        }
        if (MyTetris.game.tetrisScreen.getFullGameLayer() != null && MyTetris.game.tetrisScreen.getFullGameLayer().visible) {
            MyTetris.game.tetrisScreen.getFullGameLayer().myGun.moveLeft();
            ChessSound.playMove();
            return;
        }
        if (MyTetris.game.tetrisScreen.getHitGameLayer() != null && MyTetris.game.tetrisScreen.getHitGameLayer().visible) {
            MyTetris.game.tetrisScreen.getHitGameLayer().startShot(Direct.LEFT);
            ChessSound.playMove();
            return;
        }

        // In the same game, left, up and right each advance a different entity: index 0, 1 and 2
        // of myEntity.
        if (MyTetris.game.tetrisScreen.getSameGameLayer() != null && MyTetris.game.tetrisScreen.getSameGameLayer().visible) {
            MyTetris.game.tetrisScreen.getSameGameLayer().myEntity[0].genNext();
            ChessSound.playMoveGun();
            return;
        }

        if (MyTetris.game.tetrisScreen.getEmptyGameLayer() != null && MyTetris.game.tetrisScreen.getEmptyGameLayer().visible) {
            MyTetris.game.tetrisScreen.getEmptyGameLayer().myGun.moveLeft();
            ChessSound.playMove();
            return;
        }

        if (MyTetris.game.tetrisScreen.getTetrisGameLayer() != null && MyTetris.game.tetrisScreen.getTetrisGameLayer().visible) {
            MyTetris.game.tetrisScreen.getTetrisGameLayer().currentEntity.moveLeft();
            ChessSound.playMove();
            return;
        }
        if (MyTetris.game.tetrisScreen.getJumpGameLayer() != null && MyTetris.game.tetrisScreen.getJumpGameLayer().visible) {
            MyTetris.game.tetrisScreen.getJumpGameLayer().jump.moveLeft();
            ChessSound.playMove();
            return;
        }
    }

    /**
     * Runs when player click move right button**
     */
    public void onButtonRight() {
        // Mirrors onButtonLeft layer by layer, with right-hand moves and a right shot in the hit
        // game.
        if (MyTetris.game.tetrisScreen.getLevelLayer() != null && MyTetris.game.tetrisScreen.getLevelLayer().visible) {
            MyTetris.game.tetrisScreen.getLevelLayer().increaseLevel();
            ChessSound.playClick();
            return;
        }

        if (MyTetris.game.tetrisScreen.getSplashLayer() != null && MyTetris.game.tetrisScreen.getSplashLayer().visible) {
            MyTetris.game.tetrisScreen.showLevelLayer();
            ChessSound.playClick();
            return;
        }
        if (MyTetris.game.tetrisScreen.getRaceGameLayer() != null && MyTetris.game.tetrisScreen.getRaceGameLayer().visible) {
            MyTetris.game.tetrisScreen.getRaceGameLayer().checkRight();
            ChessSound.playMove();
            return;
        }
        if (MyTetris.game.tetrisScreen.getGunGameLayer() != null && MyTetris.game.tetrisScreen.getGunGameLayer().visible) {
            MyTetris.game.tetrisScreen.getGunGameLayer().myCar.moveRight();
            ChessSound.playMoveGun();
            return;
        }
        if (MyTetris.game.tetrisScreen.getSnakeGameLayer() != null && MyTetris.game.tetrisScreen.getSnakeGameLayer().visible) {
            MyTetris.game.tetrisScreen.getSnakeGameLayer().snake.moveRight();
            ChessSound.playMove();
            return;
        }
        if (MyTetris.game.tetrisScreen.getFullGameLayer() != null && MyTetris.game.tetrisScreen.getFullGameLayer().visible) {
            MyTetris.game.tetrisScreen.getFullGameLayer().myGun.moveRight();
            ChessSound.playMove();
            return;
        }
        if (MyTetris.game.tetrisScreen.getHitGameLayer() != null && MyTetris.game.tetrisScreen.getHitGameLayer().visible) {
            MyTetris.game.tetrisScreen.getHitGameLayer().startShot(Direct.RIGHT);
            ChessSound.playMove();
            return;
        }

        // Right advances the third same-game entity, matching index 0 for left and 1 for up.
        if (MyTetris.game.tetrisScreen.getSameGameLayer() != null && MyTetris.game.tetrisScreen.getSameGameLayer().visible) {
            MyTetris.game.tetrisScreen.getSameGameLayer().myEntity[2].genNext();
            ChessSound.playMoveGun();
            return;
        }

        if (MyTetris.game.tetrisScreen.getEmptyGameLayer() != null && MyTetris.game.tetrisScreen.getEmptyGameLayer().visible) {
            MyTetris.game.tetrisScreen.getEmptyGameLayer().myGun.moveRight();
            ChessSound.playMove();
            return;
        }

        if (MyTetris.game.tetrisScreen.getTetrisGameLayer() != null && MyTetris.game.tetrisScreen.getTetrisGameLayer().visible) {
            MyTetris.game.tetrisScreen.getTetrisGameLayer().currentEntity.moveRight();
            ChessSound.playMove();
            return;
        }
        if (MyTetris.game.tetrisScreen.getJumpGameLayer() != null && MyTetris.game.tetrisScreen.getJumpGameLayer().visible) {
            MyTetris.game.tetrisScreen.getJumpGameLayer().jump.moveRight();
            ChessSound.playMove();
            return;
        }
    }

    /**
     * Runs when player click move up button**
     */
    public void onButtonUp() {
        // On the level layer, up steps the speed the same way down steps the level, wrapping from
        // 9 back to 1.
        if (MyTetris.game.tetrisScreen.getLevelLayer() != null && MyTetris.game.tetrisScreen.getLevelLayer().visible) {
            GlobalData.speed++;
            // Speed never reaches 10 in this path: 9 plus one equals 10, which is reset to 1.
            if (GlobalData.speed == 10)
                GlobalData.speed = 1;
            updateSpeed();
            ChessSound.playClick();
            return;
        }
        if (MyTetris.game.tetrisScreen.getSplashLayer() != null && MyTetris.game.tetrisScreen.getSplashLayer().visible) {
            MyTetris.game.tetrisScreen.showLevelLayer();
            ChessSound.playClick();
            return;
        }
        if (MyTetris.game.tetrisScreen.getGunGameLayer() != null && MyTetris.game.tetrisScreen.getGunGameLayer().visible) {
            MyTetris.game.tetrisScreen.getGunGameLayer().myCar.moveNorth();
            ChessSound.playMoveGun();
            return;
        }
        if (MyTetris.game.tetrisScreen.getSnakeGameLayer() != null && MyTetris.game.tetrisScreen.getSnakeGameLayer().visible) {
            MyTetris.game.tetrisScreen.getSnakeGameLayer().snake.moveNorth();
            ChessSound.playMove();
            return;
        }
        if (MyTetris.game.tetrisScreen.getSameGameLayer() != null && MyTetris.game.tetrisScreen.getSameGameLayer().visible) {
            MyTetris.game.tetrisScreen.getSameGameLayer().myEntity[1].genNext();
            ChessSound.playMoveGun();
            return;
        }
        if (MyTetris.game.tetrisScreen.getJumpGameLayer() != null && MyTetris.game.tetrisScreen.getJumpGameLayer().visible) {
            MyTetris.game.tetrisScreen.getJumpGameLayer().jump.moveUp();
            ChessSound.playMove();
            return;
        }
        // If no handled layer is visible, only the move sound plays, as in onButtonDown.
        ChessSound.playMove();
    }

    public void onPause() {
        // Nothing is paused when there is no game instance, when typeGame is 0, or while the
        // splash or level layer is showing.
        if (MyTetris.game == null || MyTetris.game.typeGame == 0 || MyTetris.game.tetrisScreen.getSplashLayer().visible || MyTetris.game.tetrisScreen.getLevelLayer().visible)
            return;
        // The check keeps an already paused game from saving PAUSE as its state to return to. The
        // caption then offers PLAY, shown in yellow.
        if (GlobalData.state != GlobalData.GameState.PAUSE) {
            imagePause.setVisible(true);
            GlobalData.saveState = GlobalData.state;
            GlobalData.state = GlobalData.GameState.PAUSE;
            labelStartPause.setText("PLAY");
            labelStartPause.setColor(1, 1, 0, 1);
        }
    }

    public void onResume() {
        if (MyTetris.game == null || MyTetris.game.typeGame == 0 || MyTetris.game.tetrisScreen.getSplashLayer().visible || MyTetris.game.tetrisScreen.getLevelLayer().visible)
            return;
        // When the saved state is PLAY, the method returns here and leaves the state, icon and
        // caption as they are.
        if (GlobalData.saveState == GlobalData.GameState.PLAY)
            return;
        // Otherwise the saved state is restored, and the caption and its grey colour go back to
        // PAUSE.
        GlobalData.state = GlobalData.saveState;
        imagePause.setVisible(false);
        labelStartPause.setText("PAUSE");
        labelStartPause.setColor(0.2f, 0.2f, 0.2f, 1);
    }

    public void show(int typeGame) {
        // Prepares the panel for a new game: the level type is set first, so the high score read
        // below comes from that type's slot, and the score starts at 0.
        GlobalData.setLevelType(typeGame);
        GlobalData.score = 0;
        setVisible();
        updateLevel();
        updateSpeed();
        updateHighScore();
        imageMusic.setVisible(UserData.sound);

        // The state is set after the readouts are refreshed, and the pause icon is hidden so a
        // pause left over from a previous game does not show.
        GlobalData.state = GlobalData.GameState.NORMAL;
        imagePause.setVisible(false);
    }

    /**
     * update label highscore**
     */
    public void updateHighScore() {
        // High scores are kept per level type in UserData.highscore and formatted by
        // GlobalData.standardNum, like the score.
        labelHighScore.setText(GlobalData.standardNum(UserData.highscore[GlobalData.levelType]));
    }

    /**
     * update info of layer**
     */
    public void updateInfo(int type) {
        GlobalData.score = 0;
        // The type is set before updateScore, so any high-score comparison and the high-score
        // label both use the slot of the new type.
        GlobalData.setLevelType(type);
        updateScore();
        updateHighScore();
    }

    // button captions while a game is running
    public void updateLabelGame() {
        labelUp.setText("UP");
        labelDown.setText("DOWN");
        labelLeft.setText("LEFT");
        labelRight.setText("RIGHT");
        labelRotate.setText("FIRE");
        // Only the up and action captions are centred again here; the other captions keep the X
        // they were given in the constructor.
        labelUp.setX(btnUp.getRealX() + (btnUp.getWidth() - labelUp.getPrefWidth()) * 0.5f);
        labelRotate.setX(btnRotate.getRealX() + (btnRotate.getWidth() - labelRotate.getPrefWidth()) * 0.5f);
    }

    public void updateLabelLevel() {
        labelUp.setText("SPEED");
        labelDown.setText("LEVEL");
        labelLeft.setText("PRE");
        labelRight.setText("NEXT");
        labelRotate.setText("ENTER GAME");
        labelUp.setX(btnUp.getRealX() + (btnUp.getWidth() - labelUp.getPrefWidth()) * 0.5f);
        labelRotate.setX(btnRotate.getRealX() + (btnRotate.getWidth() - labelRotate.getPrefWidth()) * 0.5f);
    }

    /**
     * update label level**
     */
    public void updateLevel() {
        labelLevel.setText(String.valueOf(GlobalData.level));
    }

    /**
     * update label score**
     */
    public void updateScore() {
        labelScore.setText(GlobalData.standardNum(GlobalData.score));
        // The stored high score for the current level type is raised in memory as soon as the
        // score passes it, for example from 1000 to 1200 when the score reaches 1200. No
        // preference is saved in this method.
        if (GlobalData.score > UserData.highscore[GlobalData.levelType]) {
            UserData.highscore[GlobalData.levelType] = GlobalData.score;
            updateHighScore();
        }
    }

    /**
     * update label speed**
     */
    public void updateSpeed() {
        labelSpeed.setText(String.valueOf(GlobalData.speed));
    }

    /**
     * The dark overlay created in the constructor, held so it can be shown later.
     */
    private Image bgDark;
}
