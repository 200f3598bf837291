/*
 * Copies the UserData fields to and from the libGDX preferences store "brick", using the key names
 * that UserData defines. High scores are stored under keys "highscore1" to "highscore9"; slot 0 is
 * never read or written.
 */
package com.cynedor.game.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PreferenceHandler {
    public static void loadPreference() {
        Preferences preferences = Gdx.app.getPreferences("brick");
        UserData.login = preferences.getBoolean(UserData.LOGIN, false);
        // A missing level key yields 0, although UserData starts the level at 1.
        UserData.level = preferences.getInteger(UserData.LEVEL, 0);
        UserData.music = preferences.getBoolean(UserData.MUSIC, true);
        UserData.sound = preferences.getBoolean(UserData.SOUND, true);
        for (int i = 1; i < UserData.highscore.length; i++) {
            // A missing score key reads as 0.
            UserData.highscore[i] = preferences.getInteger(UserData.HIGHSCORE + i);
        }

    }

    public static void savePreference() {
        Preferences preferences = Gdx.app.getPreferences("brick");
        preferences.putBoolean(UserData.LOGIN, UserData.login);
        preferences.putBoolean(UserData.SOUND, UserData.sound);
        preferences.putBoolean(UserData.MUSIC, UserData.music);
        preferences.putInteger(UserData.LEVEL, UserData.level);
        for (int i = 1; i < UserData.highscore.length; i++) {
            preferences.putInteger(UserData.HIGHSCORE + i, UserData.highscore[i]);
        }
        // Without flush the values written above are not persisted.
        preferences.flush();
    }
}
