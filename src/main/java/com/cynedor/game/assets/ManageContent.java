/*
 * Drives the asynchronous loading of the tetris texture, font and particle loaders, then tells a
 * listener once all are ready. loadContentGame creates and queues the three loaders on first use.
 * updateContent must then be called repeatedly: each call advances every queued AssetManager,
 * assigns and drops any loader that has finished, and fires the listener once the queue is empty.
 */
package com.cynedor.game.assets;

import com.cynedor.engine.assets.GameManagerTexture;
import com.cynedor.engine.utility.UtilityGettor;
import com.cynedor.game.MyTetris;

import java.util.ArrayList;

public class ManageContent {
    public static ArrayList texture = new ArrayList();
    public static IOnFinishLoadContent listener;
    static int count = 0;

    /**
     * Loads only once, keyed on tetrisTexture being null. A later call just replaces the listener.
     */
    public static void loadContentGame(IOnFinishLoadContent lis) {
        listener = lis;
        if (MyTetris.game.tetrisTexture == null) {
            MyTetris.game.tetrisTexture = new TetrisTexture();
            MyTetris.game.tetrisTexture.loadTexture();
            texture.add(MyTetris.game.tetrisTexture);
            MyTetris.game.fontTexture = new FontTexture();
            MyTetris.game.fontTexture.loadTexture();
            texture.add(MyTetris.game.fontTexture);
            MyTetris.game.particleTexture = new ParticleTexture();
            MyTetris.game.particleTexture.loadTexture();
            texture.add(MyTetris.game.particleTexture);
        }

    }

    public static void updateContent() {
        try {
            for (int i = 0; i < texture.size(); i++) {
                // Removing a finished loader shifts later ones left, so i-- makes the next pass
                // read the element now at i. With three loaders and the second finished, the third
                // moves to index 1 and is still checked in this same call.
                if (((GameManagerTexture) texture.get(i)).manager.update()) {
                    try {
                        ((GameManagerTexture) texture.get(i)).assignContent();
                        if (texture.get(i) instanceof FontTexture) {
                            ((FontTexture) texture.get(i)).resignFont();
                        }
                    } catch (Exception e) {
                        // A failure while assigning is only printed. The loader is still removed,
                        // so it counts as finished.
                        e.printStackTrace();
                    }
                    texture.remove(i);
                    i--;
                }
            }
        } catch (Exception e) {
            // An update error leaves the failing loader in the list and skips the listener, so the
            // next call tries it again.
            e.printStackTrace();
            UtilityGettor.inst().showStringDialog("Warning", "An Error Occurred. Please, restart the app!");
            return;
        }
        // If loadContentGame runs again after loading has finished, the list is already empty, so
        // the new listener fires on the next call.
        if (texture.size() == 0 && listener != null) {
            listener.onFinish();
            listener = null;
        }
    }

    public interface IOnFinishLoadContent {
        void onFinish();
    }
}
