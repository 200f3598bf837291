/*
 * Holds the player's settings and high scores as static fields, plus the preference key names that
 * PreferenceHandler uses to store them.
 */
package com.cynedor.game.common;

public class UserData {
    public static int[] highscore = new int[10];
    public static boolean login = false;
    public static boolean music = true;
    public static boolean sound = true;
    public static int level = 1;
    public static String HIGHSCORE = "highscore";
    public static String LEVEL = "level";
    public static String LOGIN = "login";
    public static String MUSIC = "music";
    public static String SOUND = "sound";
}
