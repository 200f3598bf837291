/*
 * Loads ParticleEffect assets for an AssetManager synchronously. It resolves the effect file
 * through the given resolver and reads the effect's images from the resolved file's folder. It
 * declares no dependencies, so those images are not tracked by the AssetManager.
 */
package com.cynedor.engine.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.Array;

public class GameParticleLoader extends SynchronousAssetLoader<ParticleEffect, GameParticleLoader.MusicParameter> {
    FileHandleResolver resolver;
    public GameParticleLoader(FileHandleResolver resolver) {
        super(resolver);
        this.resolver=resolver;
    }
    /**
     * Static, so it can be used without a manager; because images are read from the resolved
     * file's parent folder, a resolution-specific effect uses that folder's images.
     */
    public static ParticleEffect loadParticleEffect (FileHandleResolver resolver, String fileName) {
        ParticleEffect e = new ParticleEffect();
        FileHandle resol = resolver.resolve(fileName);
        e.load(resol, resol.parent());
        return e;
    }
    @Override
    public ParticleEffect load(AssetManager manager, String fileName, FileHandle file, MusicParameter parameter) {
        return loadParticleEffect(resolver, fileName);
    }

    @Override
    public Array getDependencies(String fileName, FileHandle file, MusicParameter parameter) {
        // No dependencies are reported, so the manager loads the effect directly.
        return null;
    }

    /**
     * Parameter type that adds no options.
     */
    static public class MusicParameter extends AssetLoaderParameters<ParticleEffect> {

    }
}
