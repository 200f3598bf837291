/*
 * Position of a race-game wall segment; moveDown lowers it one row.
 */
package com.cynedor.game.login.type.raceGame;

public class BrickSide {
    public float frame = 0.2f;
    public int x, y;
    public float countTime;

    public void moveDown(){
        y--;
    }
}
