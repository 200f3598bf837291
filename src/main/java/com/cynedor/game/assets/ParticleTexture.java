/*
 * Loads the fire and bom particle effects through its own AssetManager. Its resolver chooses
 * between the 480800 and 7681024 asset folders to suit the screen size. loadTexture queues both
 * effects, and assignTask, run once the manager has finished, reads them and sets assigned.
 */
package com.cynedor.game.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.cynedor.engine.assets.GameManagerTexture;
import com.cynedor.tetrisclassic.MainActivity;

public class ParticleTexture extends GameManagerTexture {
    public static final String tag = "Particle Texture";
    public ParticleEffect fire;
    public ParticleEffect bom;

    public ParticleTexture() {
        create();
    }

    @Override
    public void assignTask() {
        fire = manager.get(MainActivity.ighepigh(11), ParticleEffect.class);
        bom = manager.get(MainActivity.ighepigh(12), ParticleEffect.class);
        // Set only after both effects are fetched, so an exception from either get leaves assigned
        // unchanged.
        assigned = true;
    }

    public void create() {
        ResolutionFileResolver.Resolution large = new ResolutionFileResolver.Resolution(480, 800, "480800");
        ResolutionFileResolver.Resolution ultimate = new ResolutionFileResolver.Resolution(768, 1024, "7681024");
        // ResolutionFileResolver compares the listed folders with the current screen size to pick
        // which one to read from.
        resolver = new ResolutionFileResolver(new InternalFileHandleResolver(), large, ultimate);
        manager = new AssetManager(resolver);
    }

    @Override
    public void loadTexture() {
        manager.load(MainActivity.ighepigh(11), ParticleEffect.class);
        manager.load(MainActivity.ighepigh(12), ParticleEffect.class);
    }

    @Override
    public void reloadTexture() {

    }

    @Override
    public void unLoad() {

    }
}
