/*
 * Keeps one static libGDX Sound for each game effect and plays them on request. load must run
 * first so the fields are set. playSound then plays only while UserData.sound is true and swallows
 * any exception, so a missing or unloaded sound is skipped silently.
 */
package com.cynedor.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.cynedor.game.common.UserData;

public class ChessSound {
    private static Sound soundClick;
    private static Sound Die;
    private static Sound EatFull;
    private static Sound EnemyGun;
    private static Sound StartApp;
    private static Sound StartGame;
    private static Sound MoveFast;
    private static Sound ScreenAppear;
    private static Sound Fire;
    private static Sound Move;
    private static Sound GameOver;
    private static Sound MoveGun;

    /**
     * Has no null check or catch, so calling it before load throws NullPointerException.
     */
    public static void destroy() {
        soundClick.dispose();
        ScreenAppear.dispose();
    }

    public static void load() {
        soundClick = newSound("click");
        Die = newSound("die");
        EatFull = newSound("eat_full");
        EnemyGun = newSound("enemy_gun");
        StartApp = newSound("start_app");
        StartGame = newSound("start_game");
        MoveFast = newSound("move_fast");
        ScreenAppear = newSound("screen_appear");
        Fire = newSound("fire");
        Move = newSound("move");
        GameOver = newSound("game_over");
        MoveGun = newSound("move_gun");
    }

    /**
     * Builds the internal path from the name: for example, "eat_full" becomes sounds/eat_full.wav.
     */
    private static Sound newSound(String name) {
        return Gdx.audio.newSound(Gdx.files.internal("sounds/" + name + ".wav"));
    }

    public static void playAppear() {
        playSound(ScreenAppear);
    }

    public static void playClick() {
        playSound(soundClick);
    }

    public static void playDie() {
        playSound(Die);
    }

    public static void playEatFull() {
        playSound(EatFull);
    }

    public static void playEnemyGun() {
        playSound(EnemyGun);
    }

    public static void playFire() {
        playSound(Fire);
    }

    public static void playGameOver() {
        playSound(GameOver);
    }

    public static void playMove() {
        playSound(Move);
    }

    public static void playMoveFast() {
        playSound(MoveFast);
    }

    public static void playMoveGun() {
        playSound(MoveGun);
    }

    /**
     * With sound off nothing plays. With sound on and a null s, the NullPointerException from play
     * is caught here and ignored.
     */
    public static void playSound(Sound s) {
        try {
            if (UserData.sound) {
                s.play();
            }
        } catch (Exception e) {

        }
    }

    public static void playStartApp() {
        playSound(StartApp);
    }

    public static void playStartGame() {
        playSound(StartGame);
    }

}
