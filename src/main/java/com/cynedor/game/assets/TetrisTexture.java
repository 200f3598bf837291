/*
 * Chooses a UI scale factor from the screen size, then builds an AssetManager that resolves files
 * through a single 480x800 resolution folder and fills the public region fields from one texture
 * atlas. The constructor sets the scale and then calls create(), so the manager exists before
 * loadTexture, assignTask or unLoad run. loadTexture only queues the atlas, so assignTask must
 * wait until the manager has finished loading. scaleActor applies the chosen factor to widget
 * sizes.
 */
package com.cynedor.game.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.cynedor.engine.assets.GameManagerTexture;
import com.cynedor.game.MyTetris;
import com.cynedor.tetrisclassic.MainActivity;

import java.util.List;

public class TetrisTexture extends GameManagerTexture {

    public TextureAtlas.AtlasRegion background_sc, bgDark, brick, btnPlay, btnCancel, btnOk;

    public TextureAtlas.AtlasRegion btnYellow, lobbyTitle,btnLeaderboard,
            btnYellowSmall, bgBubble, bar, btnYellowTiny,
            btnLike, btnShare, bgDialog, btnFace, btnPlayBig, btnLock, music,
            btnNext, btnRefesh, cell, cell_empty, land, column, score, level, lines,
            pause, speed, bgGame, btnBack,layerDark,
            backgroundTemp, btnGame,back,btnSound,btnSoundOff,btnSoundOn;

    public List bomb;

    public TextureAtlas.AtlasRegion bgButton, btnHelp, icon, iconSmile, iconBom, iconCry, iconCloud,iconCircle,iconRotate,
            iconHand,hiscore,bgBorder;
    public Skin skin;

    private float scale = 1f;

    public TetrisTexture() {
        float maxScreen, minScreen;
        // maxScreen and minScreen are the longer and shorter sides, so the result is the same in
        // portrait and landscape.
        if (MyTetris.game.width > MyTetris.game.height) {
            maxScreen = MyTetris.game.width;
        } else {
            maxScreen = MyTetris.game.height;
        }
        if (MyTetris.game.width > MyTetris.game.height) {
            minScreen = MyTetris.game.height;
        } else {
            minScreen = MyTetris.game.width;
        }
        // Three sizes are matched exactly and 800x480 keeps scale 1; other sizes use formulas,
        // e.g. 1280x720 gives (1.6 + 1.5) / 2.2 ≈ 1.41, 400x300 gives (1.25 + 1.25) / 2.3 ≈ 1.09,
        // and 960x540 gives (1.2 + 1.125) / 2.1 ≈ 1.11.
        if (maxScreen == 320 && minScreen == 240) {
            //set minify
            setScale(0.42f);
        } else if (maxScreen == 800 && minScreen == 480) {
            //set normal size

        } else if (maxScreen == 480 && minScreen == 320) {
            setScale(0.59f);
        } else if (maxScreen >= 1000) {
            //detect scale, may minify or magnify
            setScale((maxScreen / 800 + minScreen / 480) / 2.2f);
        } else if (800 > maxScreen + minScreen) {
            setScale((maxScreen / 320 + minScreen / 240) / 2.3f);
        } else {
            setScale((maxScreen / 800 + minScreen / 480) / 2.1f);
        }
        // Runs after the scale is set so that the resolver and manager exist before any load call.
        create();
    }

    @Override
    public void assignTask() {
        // AssetManager.get throws if the atlas has not finished loading, so this must follow
        // loadTexture and the manager's update cycle.
        TextureAtlas textureAtlas = manager.get(MainActivity.ighepigh(13),TextureAtlas.class);
        autoAssignAtlas(textureAtlas);
        // Set explicitly by its region name after the automatic assignment.
        backgroundTemp = textureAtlas.findRegion("jpg/backgroundTemp");
    }

    public void create() {
        ResolutionFileResolver.Resolution[] resolutions = new ResolutionFileResolver.Resolution[]{
                new ResolutionFileResolver.Resolution(480, 800, "480800"),
        };
        resolver = new ResolutionFileResolver(new InternalFileHandleResolver(), resolutions[0]);
        manager = new AssetManager(resolver);
    }

    public float getScale() {
        return scale;
    }

    @Override
    public void loadTexture() {
        manager.load(MainActivity.ighepigh(13),TextureAtlas.class);

    }

    @Override
    public void reloadTexture() {
    }

    /**
     * Multiplies the actor's current size, so calling it twice on the same actor applies the
     * factor twice.
     */
    public void scaleActor(Actor actor) {
        actor.setWidth(actor.getWidth() * scale);
        actor.setHeight(actor.getHeight() * scale);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void unLoad() {
        // Skips unloading when assignTask has not marked the atlas as assigned.
        if (assigned) {
            manager.unload(MainActivity.ighepigh(13));
        }
    }
}
