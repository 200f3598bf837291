/*
 * Works out a font scale from the screen size and loads the name and digital bitmap fonts. An
 * AssetManager does the loading, with a resolver that picks between the 240320 and 480800 asset
 * folders. loadTexture only queues the fonts; assignTask fetches them once the manager has
 * finished and applies the same scale to both.
 */
package com.cynedor.game.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.cynedor.engine.assets.GameManagerTexture;
import com.cynedor.game.MyTetris;
import com.cynedor.tetrisclassic.MainActivity;

public class FontTexture extends GameManagerTexture {
    public static FontTexture _instance;
    public BitmapFont nameFont;
    public BitmapFont digitalFont;
    public float scale = 1.0f;

    public FontTexture() {
        float bigger;
        float smaller;
        // bigger and smaller are the long and short screen sides, so the scale comes out the same
        // in portrait and landscape.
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
        // Example: 1280 by 720 reaches the bigger >= 1000 branch, giving (1.6 + 1.5) / 2.2, about
        // 1.41. 400 by 240 sums to 640, under 800, giving (1.25 + 1) / 2.3, about 0.98.
        if ((bigger == 320 && smaller == 240) || (bigger == 800 && smaller == 480)) {
            scale = 1f;
        } else if (bigger == 480 && smaller == 320) {
            scale = 1f;
        } else if (bigger >= 1000) {
            scale = (bigger / 800 + smaller / 480) / 2.2f;
        } else if (800 > bigger + smaller) {
            scale = (bigger / 320 + smaller / 240) / 2.3f;
        } else {
            scale = (bigger / 800 + smaller / 480) / 2.3F;
        }

        resolutions = new ResolutionFileResolver.Resolution[2];
        resolutions[0] = new ResolutionFileResolver.Resolution(320, 240, "240320");
        resolutions[1] = new ResolutionFileResolver.Resolution(480, 800, "480800");
        resolver = new ResolutionFileResolver(new InternalFileHandleResolver(), resolutions);
        manager = new AssetManager(resolver);
    }

    @Override
    public void assignTask() {
        // AssetManager.get throws if the asset is not loaded yet. This must therefore wait until
        // the manager's update has reported completion, which ManageContent.updateContent checks
        // before calling assignContent.
        nameFont = manager.get(MainActivity.ighepigh(8), BitmapFont.class);
        digitalFont = manager.get(MainActivity.ighepigh(9), BitmapFont.class);
        nameFont.getData().setScale(this.scale);
        digitalFont.getData().setScale(this.scale);
    }

    /**
     * Loads synchronously through the same resolver but outside the manager, so the manager never
     * tracks the returned font.
     */
    public BitmapFont loadFont(String path) {
        FileHandle fileHandle = resolver.resolve(path);
        return new BitmapFont(fileHandle, false);
    }

    @Override
    public void loadTexture() {
        manager.load(MainActivity.ighepigh(8), BitmapFont.class);
        manager.load(MainActivity.ighepigh(9), BitmapFont.class);
    }

    @Override
    public void reloadTexture() {

    }

    @Override
    public void unLoad() {

    }

    /**
     * ManageContent.updateContent calls this right after assignContent for a FontTexture, and it
     * does nothing here.
     */
    public void resignFont() {

    }
}
