/*
 * Player gun on one grid cell: while visible, it reads left and right input from the login layer
 * and moves one column after more than 0.15 seconds of hold, clamped to columns 0 to 9 so
 * changeMap's unchecked write stays on the grid.
 */
package com.cynedor.game.login.type.emptyGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.login.LoginLayer;

public class MyGun {
    public float countAction;
    public boolean visible = true;
    public int y, x;


    public void act(float delta) {
        if (visible) {
            checkAction(delta);
        }
    }

    public void changeMap() {
        if (visible) {
            GlobalData.data[y][x] = GlobalData.TypeCell.CELL;
        }
    }

    /**
     * Left is tested first and returns after moving; countAction is reset only by a move, so
     * leftover hold time carries into the next press.
     */
    public void checkAction(float delta) {
        LoginLayer loginLayer = MyTetris.game.tetrisScreen.getLoginLayer();

        if (loginLayer.checkLeft()) {
            countAction += delta;
            if (countAction > 0.15f) {
                moveLeft();
                return;
            }
        }

        if (loginLayer.checkRight()) {
            countAction += delta;
            if (countAction > 0.15f) {
                moveRight();
                return;
            }
        }

    }

    public void moveLeft() {
        if (x > 0) x--;
        countAction = 0f;
    }

    public void moveRight() {
        if (x < 9) x++;
        countAction = 0f;
    }

}
