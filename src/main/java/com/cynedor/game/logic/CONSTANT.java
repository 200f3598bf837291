/*
 * Holds mutable static layout and speed values; WIDTH_COLUMN has no initializer, so it reads 0
 * until assigned.
 */
package com.cynedor.game.logic;

public class CONSTANT {
	public static float WIDTH_COLUMN;
	public static float HEIGHT = 500f;
	public static int NUM_COLUMN = 5;
	public static int NUM_ROW = 6;
	public static float SPEED = 20;
	public static float START_X = 10;
	public static float START_Y = 20;
	public static float WIDTH = 480;
	public static float WIDTH_BALL = 70;

}
