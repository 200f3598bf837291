/*
 * Blinking goal cell for the snake game. While visible, act flips state between 0 and 1 every 0.05
 * s, and changeMap paints the cell only when state is nonzero.
 */
package com.cynedor.game.login.type.snakeGame;

import com.cynedor.game.logic.GlobalData;

public class Goal {
    public int x,y;
    public int state = 0;
    public float frame = 0.05f;
    public float countTime = 0;
    public boolean visible = true;
    public void act(float dt) {
        if(visible) {
            countTime += dt;
            if (countTime >= frame) {
                countTime = 0;
                state = 1 - state;
            }
        }
    }
    public void changeMap(){
        if(state != 0) {
            GlobalData.data[y][x] = GlobalData.TypeCell.CELL;
        }
    }
}
