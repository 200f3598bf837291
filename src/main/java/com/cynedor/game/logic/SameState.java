package com.cynedor.game.logic;

/**
 * Four named states, declared in the order FOUR, ONE, THREE, TWO. The order does not match the
 * cycle MyEntity.genNext walks, which goes ONE, TWO, THREE, FOUR.
 */
public enum SameState {
	FOUR, ONE, THREE, TWO
}
