/*
 * A scene2d Stage used as one layer of a BaseScreen, with a StretchViewport of fixed world size
 * and helpers that add images and effect buttons. act compares the state string with names from
 * MainActivity.ighepigh to run transitions. Each transition moves or zooms the camera by a speed
 * times the layer size per second, then resets the camera, hides the layer or drops it from its
 * screen. Setters such as setTopToBottom, setFadeIn and setFadeOut place the camera at its start
 * and choose a state. index orders layers through compareTo, and arrayNameEdit names the text
 * fields shown and hidden with the layer.
 */
package com.cynedor.engine.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.cynedor.engine.template.GameEffectButton;
import com.cynedor.engine.template.GameImage;
import com.cynedor.engine.utility.UtilityGettor;
import com.cynedor.tetrisclassic.MainActivity;

import java.util.ArrayList;

public class BaseLayer extends Stage implements Comparable<BaseLayer> {
    public BaseScreen screen;
    public ArrayList arrayNameEdit = new ArrayList();
    public static final String CENTER_TO_BOTTOM = "CenterToBottom";
    /**
     * Zoom units per second subtracted in act's zoom-in branch, which stops at zoom 1; from zoom 3
     * that takes (3 - 1) / 10 = 0.2 s.
     */
    public float fadeInSpeed = 10.0f;
    /**
     * Zoom units per second added in act's zoom-out branch; going from zoom 1 to the cap of 6
     * takes 5 / 20 = 0.25 s.
     */
    public float fadeOutSpeed = 20.0f;
    public static final String FADE_IN = "FadeIn";
    public static final String FADE_OUT = "FadeOut";
    /**
     * Sort key for compareTo; a smaller index sorts first.
     */
    public float index = 0.0f;
    public static final String NORMAL = "Normal";
    /**
     * Fraction of the layer width moved per second; with a width of 480 and speed 5 the camera
     * moves 2400 units a second, so half a width (240) takes 0.1 s.
     */
    public float rightToLeftSpeed = 5.0f;
    /**
     * Transition name checked every frame by act; each branch sets it back to Normal when it
     * finishes.
     */
    public String state = "Normal";
    public static final String TOP_TO_BOTTOM = "TopToBottom";
    public float topToBottomSpeed = 5.0f;
    private Vector3 vector3 = new Vector3();
    /**
     * BaseScreen.draw draws only layers with this set.
     */
    public boolean visible = false;

    public BaseLayer(float width, float height) {
        // StretchViewport scales the fixed world size to the window, stretching if the aspect
        // ratios differ, and creates an OrthographicCamera.
        super(new StretchViewport(width, height));
    }

    public void act(float delta) {
		// super.act runs first, so actors and their actions update before the camera moves.
		super.act(delta);
		if (state.equals(MainActivity.ighepigh(1))) {
		    getCamera().translate((getWidth() * rightToLeftSpeed) * delta, 0.0f, 0.0f);
		    // Once the camera centre reaches half the width it is clamped there, and the layer is
		    // dropped from the screen's list directly rather than through removeLayer.
		    if (getCamera().position.x >= getWidth() / 2.0f) {
		        state = "Normal";
		        getCamera().position.x = getWidth() / 2.0f;
		        screen.layers.remove(this);
		        visible = false;
		    }
		} else if (state.equals(MainActivity.ighepigh(2))) {
		    getCamera().translate((getWidth() * rightToLeftSpeed) * delta, 0.0f, 0.0f);
		    // Runs until the camera centre is a full width past the middle, then clears the game's
		    // previousScreen so that render stops drawing it.
		    if (getCamera().position.x >= getWidth() * 1.5f) {
		        state = "Normal";
		        screen.game.previousScreen = null;
		        screen.layers.remove(this);
		        visible = false;
		    }
		} else if (state.equals(MainActivity.ighepigh(3))) {
		    getCamera().translate(0.0f, (getHeight() * topToBottomSpeed) * delta, 0.0f);
		    if (getCamera().position.y >= getHeight() / 2.0f) {
		        // setDefaultCamera recentres both axes and sets state to Normal.
		        setDefaultCamera();
		   
		    }
		} else if (state.equals(MainActivity.ighepigh(4))) {
		    getCamera().translate(0.0f, (getHeight() * topToBottomSpeed) * delta, 0.0f);
		    if (getCamera().position.y >= getHeight() * 1.5f) {
		        state = "Normal";
		       
		        // hide goes through BaseScreen.removeLayer, which also hands input to the layer
		        // below.
		        hide();
		    }
		} else if (state.equals(MainActivity.ighepigh(5))) {
		    // The cast relies on the OrthographicCamera that StretchViewport creates.
		    OrthographicCamera cam = (OrthographicCamera) getCamera();
		    cam.zoom -= fadeInSpeed * delta;
		    if (cam.zoom <= 1.0f) {
		        state = "Normal";
		        cam.zoom = 1.0f;
		       
		    }
		} else if (state.equals(MainActivity.ighepigh(6))) {
		    OrthographicCamera cam = (OrthographicCamera) getCamera();
		    cam.zoom += fadeOutSpeed * delta;
		    if (cam.zoom >= 6.0f) {
		        state = "Normal";
		        // Zoom is reset to 1 before hiding so the layer looks normal if shown again.
		        cam.zoom = 1.0f;
		       
		        hide();
		    }
		}

    }
    
    public GameEffectButton addEffectButton(AtlasRegion atlasRegion, float sizeEffect) {
        GameEffectButton button = new GameEffectButton(atlasRegion, sizeEffect);
        addActor(button);
        return button;
    }

    public GameEffectButton addEffectButton(AtlasRegion atlasRegion,float sizeEffect, float x, float y) {
        GameEffectButton button = new GameEffectButton(atlasRegion, sizeEffect);
        button.setRealX(x);
        button.setRealY(y);
        addActor(button);
        return button;
    }
    public GameEffectButton addEffectButton(AtlasRegion texture, AtlasRegion textureDown,float sizeEffect) {
    	GameEffectButton button = new GameEffectButton(texture,texture,textureDown, sizeEffect);
        addActor(button);
        return button;
    }
    
    public GameImage addImage(AtlasRegion part,float sizeEffect) {
        GameImage  image = new GameImage(part, sizeEffect);
        addActor(image);
        return image;
    }
    
    public GameImage addImage(AtlasRegion part,float sizeEffect, float x, float y) {
        GameImage  image = new GameImage(part, sizeEffect);
        image.setX(x);
        image.setY(y);
        addActor(image);
        return image;
    }
    public void addNameEdit(String nameEdit) {
        arrayNameEdit.add(nameEdit);
    }

    /**
     * Orders by index ascending; equal indexes give 0.
     */
    public int compareTo(BaseLayer object) {
        if (index < object.index) {
            return -1;
        }
        if (index == object.index) {
            return 0;
        }
        return 1;
    }
    @Override
    public void draw() {
		super.draw();
    }

    /**
     * Used after a failed draw; if the batch was not drawing, end throws and the exception is only
     * printed.
     */
    public void endSpriteBatch() {
        try {
            getBatch().end();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Fractions truncate toward zero; for example, a 480-high layer with ratio 0.25 gives 120.
     */
    public int getRatioHeight(float ratio) {
        return (int) (getHeight() * ratio);
    }

    public int getRatioWidth(float ratio) {
        return (int) (getWidth() * ratio);
    }

    /**
     * removeLayer clears visible only if the layer is in the screen's list.
     */
    public void hide() {
        screen.removeLayer(this);
    }

    public void hideNameEdit() {
        for (int i = 0; i < arrayNameEdit.size(); i++) {
            UtilityGettor.inst().hideTextField((String) arrayNameEdit.get(i));
        }
    }

    public void setCenterToBottom() {
        getCamera().position.y = getHeight() / 2.0f;
        state = "CenterToBottom";
    }

    public void setDefaultCamera() {
        getCamera().position.x = getWidth() / 2.0f;
        getCamera().position.y = getHeight() / 2.0f;
        state = "Normal";
    }

    public void setFadeIn() {
		// Restarts the fade unless the layer is visible and its state is Normal or FadeIn.
		if (!visible || !(state == "Normal" || state == "FadeIn")) {
		    // setDefaultCamera sets state to Normal, so state is assigned after it.
		    setDefaultCamera();
		    state = "FadeIn";
		    ((OrthographicCamera) getCamera()).zoom = 3.0f;
		    // The root's alpha goes from 0 to 1 over 0.5 s while the camera starts zoomed out at
		    // 3.
		    getRoot().getColor().a = 0.0f;
		    getRoot().addAction(Actions.fadeIn(0.5f));
		}
    }

    public void setFadeOut() {
        setDefaultCamera();
        state = "FadeOut";
        ((OrthographicCamera) getCamera()).zoom = 1.0f;
        getRoot().getColor().a = 1.0f;
        getRoot().addAction(Actions.fadeOut(0.3f));
    }

    public void setInputListener() {
        // Only the most recent layer given input receives touch and key events; BaseScreen calls
        // this for the top layer.
        Gdx.input.setInputProcessor(this);
    }

    public void setRightToLeftCurrent() {
        getCamera().position.x = getWidth() / 2.0f;
        state = "RightToLeftCurrent";
    }

    public void setRightToLeftSpeed(int speed) {
        rightToLeftSpeed = speed;
    }

    public void setScreen(BaseScreen screen) {
        this.screen = screen;
    }

    public void setTopToBottom() {
        // The camera centre sits one full height below normal, so content starts just above the
        // view and slides down into place as the camera moves up to height / 2.
        getCamera().position.y = (-getHeight()) / 2.0f;
        state = "TopToBottom";
    }

    public void setTopToBottomSpeed(int speed) {
        topToBottomSpeed = speed;
    }

    /**
     * addLayer also sets visible and ignores a layer that is already listed.
     */
    public void setVisible() {
        visible = true;
        screen.addLayer(this);
    }

    public void showNameEdit() {
        for (int i = 0; i < arrayNameEdit.size(); i++) {
            UtilityGettor.inst().visibleTextField((String) arrayNameEdit.get(i));
        }
    }
}
