/*
 * Application base that owns the SpriteBatch, the current and previous screens, and the two tween
 * managers. create must run before dispose, because it starts the timer and makes the batch that
 * dispose releases. Each frame, render advances glTweenManager, clears the color buffer, acts and
 * draws the current screen, and then draws and acts the previous screen if one is set. call
 * schedules callbacks on the timer thread, while runInGLThread, remove and visible schedule them
 * on the GL thread.
 */
package com.cynedor.engine.core;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.cynedor.engine.tween.ActorAccessor;
import com.cynedor.engine.tween.SpriteAccessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base application. It keeps two tween managers: tweenManager runs on a background timer, and
 * glTweenManager runs in render on the GL thread.
 */
public abstract class BaseGame implements ApplicationListener {
    public static boolean transform = true;
    static {
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
    }
    public BaseScreen currentScreen;
    public BaseScreen previousScreen;
    private BitmapFont font;
    public float width;
    public float height;
    public final List assetList = new ArrayList();
    public SpriteBatch batch;
    public TweenManager glTweenManager = new TweenManager();
    Image image;
    /**
     * Timestamps used only by the timer thread to measure real time between ticks.
     */
    private long nowTime = 0;
    private long oldTime = 0;
    private Timer timer;
    public TweenManager tweenManager = new TweenManager();

    /**
     * Links the screen to this game without making it current.
     */
    public void addScreen(BaseScreen screen) {
        screen.game = this;
    }

    /**
     * Both managers are updated in milliseconds, so delay is in milliseconds; for example, 500
     * fires on the first timer tick past 500 ms, up to about 33 ms late, on the timer thread.
     */
    public void call(final TweenCallback tweenCallback, float delay) {
        Tween tween = Tween.call(tweenCallback).delay(delay);
        synchronized (tweenManager) {
            tween.start(tweenManager);
        }
    }

    public void create() {
        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();
        batch = new SpriteBatch();
        timer = new Timer();
        oldTime = System.currentTimeMillis();
        // Ticks tweenManager about every 33 ms, roughly 30 updates a second. The real elapsed time
        // is passed in, so a late tick still advances by the correct amount.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                nowTime = System.currentTimeMillis();
                // call() starts tweens from other threads, so the manager is locked while it runs.
                if (tweenManager != null) synchronized (tweenManager) {
                    try {
                        tweenManager.update((int) (nowTime - oldTime));
                    } catch (Exception exception) {
                        tweenManager.killAll();
                        exception.printStackTrace();
                    }
                }
                oldTime = nowTime;
            }

        }, 33, 33);

    }
    /**
     * Hook called from render when the current screen's draw throws.
     */
    public abstract void handleException();
    /**
     * Stops the timer thread so that no tween update runs after the batch is released.
     */
    public void dispose() {
        timer.cancel();
        batch.dispose();
    }

    /**
     * The actor is removed inside render on the GL thread after delay milliseconds, not on the
     * timer thread.
     */
    public void remove(final Actor actor, float delay) {
        Tween tween = Tween.call(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                actor.remove();
            }
        }).delay(delay);
        tween.start(glTweenManager);
    }

    public void render() {
        // Seconds are turned into whole milliseconds, the unit tweens use here; for example,
        // 0.0167 s becomes 16.
        int deltaTime=(int) (Gdx.graphics.getDeltaTime()*1000);
        glTweenManager.update(deltaTime );
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (currentScreen != null) {
            currentScreen.act(Gdx.graphics.getDeltaTime());
            try {
                currentScreen.draw();
            } catch (Exception exception) {
                exception.printStackTrace();
                handleException();
                Iterator iterator = currentScreen.layers.iterator();
                while (iterator.hasNext()) {
                    BaseLayer layer = (BaseLayer) iterator.next();
                    try {
                        layer.endSpriteBatch();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The previous screen is drawn after the current one, so it appears on top; here draw
        // comes before act.
        if (previousScreen != null) {
            try {
                previousScreen.draw();
                previousScreen.act(Gdx.graphics.getDeltaTime());
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
                Iterator iterator = previousScreen.layers.iterator();
                while (iterator.hasNext()) {
                    BaseLayer layer = (BaseLayer) iterator.next();
                    try {
                        layer.endSpriteBatch();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    public void resume() {
    }

    /**
     * Like call, but the callback runs inside render on the GL thread.
     */
    public void runInGLThread(TweenCallback tweenCallback, float delay) {
        Tween tween = Tween.call(tweenCallback).delay(delay);
        tween.start(glTweenManager);
    }

    /**
     * Replaces the current screen; previousScreen and the old screen's layers are left as they
     * are.
     */
    public void setScreen(BaseScreen screen) {
        currentScreen = screen;
        screen.game = this;
    }
    /**
     * Shows the actor from inside render after delay milliseconds.
     */
    public void visible(final Actor actor, float delay) {
        Tween tween = Tween.call(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                actor.setVisible(true);
            }
        }).delay(delay);
        tween.start(glTweenManager);
    }
    public abstract void quitGame();
}
