package com.cynedor.game.name;

/**
 * Version of this build, asked for once at start-up.
 */
public class UpdateVersion {
	/**
	 * A constant, so a new build number means editing this string.
	 */
	public static String getVersion() {
		return "1.0";
	}
}
