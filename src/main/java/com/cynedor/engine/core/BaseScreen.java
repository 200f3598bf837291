/*
 * Models a screen as an ordered list of BaseLayer stages, with the last entry as the top. The top
 * layer owns input and shows its named text fields, while the layer beneath has its fields hidden;
 * addLayer and removeLayer maintain this as layers come and go. act runs every layer and draw
 * draws the visible ones in list order, so later layers paint over earlier ones.
 */
package com.cynedor.engine.core;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseScreen  {
    public BaseGame game;
    public boolean inited = false;
    public List layers = new ArrayList();
    public float width;
    public float height;
    public BaseScreen(float width, float height) {
        this.width = width;
        this.height = height;
        // Called from the constructor before subclass field initialisers run, so an override must
        // not rely on them.
        setAssetNeed();
    }
    protected abstract void setAssetNeed();
    public abstract void onInit();
    public abstract void onBackPress();
    public void act(float delta) {
        // An exception in one layer's act skips the remaining layers for that frame.
        try {
            for (int i = 0; i < layers.size(); i++) {
                ((BaseLayer) layers.get(i)).act(delta);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addLayer(BaseLayer layer) {
        // A layer already in the list stays where it is and is not moved to the top.
        if (!layers.contains(layer)) {
            layer.screen = this;
            layers.add(layer);
            layer.setInputListener();
            layer.visible = true;
            // The previous top layer's text fields are hidden before the new layer's are shown.
            if (layers.size() > 1) {
                ((BaseLayer) layers.get(layers.size() - 2)).hideNameEdit();
            }
            layer.showNameEdit();
        }
    }

    public void draw() {
        for (int i = 0; i < layers.size(); i++) {
            if (((BaseLayer) layers.get(i)).visible) {
                ((BaseLayer) layers.get(i)).draw();
            }
        }
    }

    public int getRatioHeight(float ratio) {
        return (int) (height * ratio);
    }

    public int getRatioWidth(float ratio) {
        return (int) (width * ratio);
    }

    public void removeAllLayer() {
        while (layers.size() > 0) {
            removeLayer((BaseLayer)layers.get(layers.size()-1));
       
        }
    }

    /**
     * Keeps only the top layer.
     */
    public void removeBelowLayer() {
        if (layers.size() > 1) {
            // removing shifts the list, so always take the bottom one
            int count = layers.size() - 1;
            for (int i = 0; i < count; i++) {
                removeLayer((BaseLayer) layers.get(0));
            }
        }
    }

    /**
     * Keeps the top levels layers; for example, with 5 layers and levels 2, three are removed from
     * the bottom.
     */
    public void removeBelowLayer(int levels) {
        if (layers.size() > levels) {
            // removing shifts the list, so always take the bottom one
            int count = layers.size() - levels;
            for (int i = 0; i < count; i++) {
                removeLayer((BaseLayer) layers.get(0));
            }
        }
    }

    /**
     * Makes truncateLayer the bottom layer; with 5 layers and truncateLayer at index 2, levels is
     * 3, so indexes 0 and 1 are removed.
     */
    public void removeBelowLayer(BaseLayer truncateLayer) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i) == truncateLayer) {
                removeBelowLayer(layers.size() - i);
            }
        }
    }

    /**
     * clear removes each stage's actors and dispose releases its batch, then the list is emptied
     * and inited reset.
     */
    public void removeInit() {
        inited = false;
        for (int i = 0; i < layers.size(); i++) {
            ((BaseLayer) layers.get(i)).clear();
            ((BaseLayer) layers.get(i)).dispose();
        }
        layers.clear();
    }

    public void removeLayer(BaseLayer layer) {

        if (layers.contains(layer)) {
            layers.remove(layer);
            layer.visible = false;
            layer.hideNameEdit();
            // After a removal, the new top layer takes input and shows its text fields again.
            int preLayerIndex = layers.size() - 1;
            if (preLayerIndex >= 0) {
                ((BaseLayer) layers.get(preLayerIndex)).setInputListener();
                ((BaseLayer) layers.get(preLayerIndex)).showNameEdit();
            }
        }
    }

    public void setInputLayer(BaseLayer layer) {
        layer.setInputListener();
    }
}
