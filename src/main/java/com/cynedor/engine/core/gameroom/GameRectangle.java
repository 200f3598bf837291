package com.cynedor.engine.core.gameroom;

import com.badlogic.gdx.math.Rectangle;

/**
 * The bound a GameMenuLayer reports for its menu.
 */
public class GameRectangle extends Rectangle {
}
