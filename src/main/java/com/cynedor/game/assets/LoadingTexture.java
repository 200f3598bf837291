/*
 * Loads one texture atlas for the loading screen and passes it whole to autoAssignAtlas. The
 * constructor first sets the inherited scale from the screen size, then create builds the resolver
 * and AssetManager. loadTexture queues the atlas, and assignTask reads it back once the manager
 * has loaded it.
 */
package com.cynedor.game.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.cynedor.engine.assets.GameManagerTexture;
import com.cynedor.game.MyTetris;
import com.cynedor.tetrisclassic.MainActivity;

import java.util.List;

public class LoadingTexture extends GameManagerTexture {
    public TextureAtlas.AtlasRegion bgBottom;
    public TextureAtlas.AtlasRegion left;
    public TextureAtlas.AtlasRegion center;
    public TextureAtlas.AtlasRegion right;
    public TextureAtlas.AtlasRegion bgProgress;
    public TextureAtlas.AtlasRegion iconSmile;
    public TextureAtlas.AtlasRegion iconRotate;
    public TextureAtlas.AtlasRegion iconCloud;
    public TextureAtlas.AtlasRegion background;
    public TextureAtlas.AtlasRegion SplashScreenImage;
    public TextureAtlas.AtlasRegion bgDark;
    public TextureAtlas.AtlasRegion logo;
    public List SpriteSheet;

    public LoadingTexture() {
        float bigger;
        float smaller;
        if (MyTetris.game.width > MyTetris.game.height) {
            bigger = MyTetris.game.width;
        } else {
            bigger = MyTetris.game.height;
        }
        if (MyTetris.game.width > MyTetris.game.height) {
            smaller = MyTetris.game.height;
        } else {
            smaller = MyTetris.game.width;
        }
        // Example: 320 by 240 gives 0.45 and 480 by 320 gives 0.59. 800 by 480 leaves scale at the
        // value it inherited. 854 by 480 falls to the last branch, (1.0675 + 1) / 2.1, about 0.98.
        if (bigger == 320 && smaller == 240) {
            scale = 0.45f;
        } else if (bigger == 800 && smaller == 480) {
            //default
        } else if (bigger == 480 && smaller == 320) {
            scale = 0.59f;
        } else if (bigger >= 1000) {
            scale = (bigger / 800 + smaller / 480) / 2.2f;
        } else if (800 > bigger + smaller) {
            // A screen whose two sides sum to under 800, such as 400 by 240, is scaled against 320
            // by 240: (1.25 + 1) / 2.3, about 0.98.
            scale = (bigger / 320 + smaller / 240) / 2.3f;
        } else {
            scale = (bigger / 800 + smaller / 480) / 2.1f;
        }
        create();
    }

    @Override
    public void assignTask() {
        TextureAtlas atlas = manager.get(MainActivity.ighepigh(10), TextureAtlas.class);
        autoAssignAtlas(atlas);
    }

    public void create() {
        // With a single resolution listed, the resolver always chooses the 480800 folder, whatever
        // the screen size.
        ResolutionFileResolver.Resolution resolution = new ResolutionFileResolver.Resolution(480, 800, "480800");
        resolver = new ResolutionFileResolver(new InternalFileHandleResolver(), resolution);
        manager = new AssetManager(resolver);
    }

    @Override
    public void loadTexture() {
        manager.load(MainActivity.ighepigh(10), TextureAtlas.class);
    }

    @Override
    public void reloadTexture() {

    }

    @Override
    public void unLoad() {
        // Skips the unload while assigned is false, so an early unLoad leaves the manager's queue
        // as it is.
        if (assigned) {
            manager.unload(MainActivity.ighepigh(10));
        }
    }
}
