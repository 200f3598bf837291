/*
 * Base class for a game's graphics holder. It builds an AssetManager whose files are chosen by
 * screen resolution and lets a subclass queue assets in loadTexture. It then fills the subclass's
 * public fields from a loaded atlas by field name. The expected order is loadTexture, then
 * finishLoading or repeated update calls, then assignContent, which runs assignTask once until
 * clear resets the flags. autoAssignAtlas and checkNullContent both walk public instance fields by
 * reflection, so a subclass exposes its regions, region lists, fonts and particle effects as
 * public fields named after atlas entries.
 */
package com.cynedor.engine.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.Resolution;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class GameManagerTexture {
    public AssetManager manager;
    /**
     * Guards assignContent so that assignTask runs once per load; clear sets it back to false.
     */
    public boolean assigned = false;
    public boolean loaded;
    public float scale = 1f;
    public ResolutionFileResolver resolver;
    /**
     * ResolutionFileResolver picks the entry best matching the device screen and looks for files
     * under the folder named by each entry's third argument.
     */
    public Resolution resolutions[] = {
            new Resolution(240, 320, "240320"),
            new Resolution(480, 800, "480800")
    };
    /**
     * The log tag is the runtime class name, so messages name the concrete subclass.
     */
    private final String tag = getClass().getName();

    public GameManagerTexture() {
        // The same resolver is given to the particle loader, so effects and their images come from
        // the same resolution folder.
        resolver = new ResolutionFileResolver(new InternalFileHandleResolver(), resolutions);
        manager = new AssetManager(resolver);
        // Replaces the manager's default ParticleEffect loader so that effects load through
        // GameParticleLoader.
        manager.setLoader(ParticleEffect.class, new GameParticleLoader(resolver));
    }

    /**
     * The flag is set before assignTask runs, so a call made from inside assignTask returns at
     * once; later calls do nothing until clear.
     */
    public final void assignContent() {
        if (!assigned) {
            assigned = true;
            assignTask();
        }
    }

    /**
     * Fills each public non-static field that is still null: an AtlasRegion field gets
     * atlas.findRegion(fieldName), and a List field gets every region from findRegions(fieldName)
     * copied into an ArrayList. Fields already set are left alone. For example, a public
     * AtlasRegion field named play is looked up as region "play"; if the atlas has none, the field
     * stays null and its name is logged.
     */
    public void autoAssignAtlas(TextureAtlas atlas) {
        // getFields returns only public fields, including inherited ones such as manager and
        // resolver; those are skipped because their types match neither branch.
        Field fields[] = getClass().getFields();
        for (Field f : fields) {
            if (Modifier.isPublic(f.getModifiers())
                    && !Modifier.isStatic(f.getModifiers())) {
                try {
                    if (f.get(this) == null) {
                        if (f.getType() == AtlasRegion.class) {
                            AtlasRegion at = atlas.findRegion(f.getName());
                            f.set(this, at);
                            if (at == null) {
                                Gdx.app.log(tag, "region = null voi : " + f.getName());
                            }
                        }
                        // Any List-typed field is filled whatever its element type; when no
                        // regions match, the field gets an empty list rather than null.
                        if (f.getType() == List.class) {
                            Array<AtlasRegion> array = atlas.findRegions(f.getName());
                            List<AtlasRegion> list = new ArrayList<AtlasRegion>();
                            for (int i = 0; i < array.size; i++) {
                                list.add(array.get(i));
                            }
                            f.set(this, list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Returns false if any public AtlasRegion, List, BitmapFont or ParticleEffect field is null,
     * or if any List field is empty, and true otherwise. Each offending name is logged, and every
     * field is checked, so one pass reports all problems.
     */
    public boolean checkNullContent() {
        Field fields[] = getClass().getFields();
        boolean result = true;
        for (Field f : fields) {
            if (Modifier.isPublic(f.getModifiers())
                    && !Modifier.isStatic(f.getModifiers())) {
                try {
                    if (f.getType() == AtlasRegion.class || f.getType() == List.class ||
                            f.getType() == BitmapFont.class || f.getType() == ParticleEffect.class) {
                        if (f.get(this) == null) {
                            result = false;
                            Gdx.app.log(tag, "region = null voi : " + f.getName());
                        }
                    }
                    if (f.getType() == List.class) {
                        List<AtlasRegion> list = (List<AtlasRegion>) f.get(this);
                        if (list.size() == 0) {
                            result = false;
                            Gdx.app.log(tag, "List<region> size = 0 voi : " + f.getName());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Subclass hook that assigns loaded assets to fields; assignContent calls it once per load.
     */
    public abstract void assignTask();

    /**
     * Resets both flags so the next assignContent runs assignTask again, and unloads everything
     * the manager holds.
     */
    public final void clear() {
        loaded = false;
        assigned = false;
        manager.clear();
    }

    public final void dispose() {
        if (manager != null) {
            manager.dispose();
        }
    }

    public final void finishLoading() {
        manager.finishLoading();
    }

    /**
     * Blocks until every queued asset is loaded, then assigns fields.
     */
    public final void finishLoadingAndAssignContent() {
        manager.finishLoading();
        assignContent();
    }

    public final void initComponent() {

    }

    /**
     * Synchronous path. For gradual loading, call loadTexture, then update each frame until it
     * returns true, then assignContent.
     */
    public final void loadAll() {
        loadTexture();
        finishLoading();
        assignContent();

    }

    public abstract void loadTexture();

    public void reAssignAtlas() {

    }

    public abstract void reloadTexture();

    /**
     * Advances loading by one step and returns true once every queued asset has loaded.
     */
    public final boolean update() {
        return manager.update();
    }

    public abstract void unLoad();


}
