package com.cynedor.game.logic;

/**
 * Four named states, declared in the order FOUR, ONE, THREE, TWO.
 */
public enum SameState {
	FOUR, ONE, THREE, TWO
}
