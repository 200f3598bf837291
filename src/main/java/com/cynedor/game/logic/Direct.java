/*
 * Declares four direction constants, with ordinals following declaration order.
 */
package com.cynedor.game.logic;

public enum Direct {
	LEFT, NORTH, RIGHT, SOUTH
}
