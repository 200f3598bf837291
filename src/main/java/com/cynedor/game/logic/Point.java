/*
 * Mutable integer pair; the no-argument constructor leaves both coordinates at 0.
 */
package com.cynedor.game.logic;

public class Point {
	public Point() {

	}

	public Point(int px, int py) {
		x = px;
		y = py;
	}

	public int x, y;

}
