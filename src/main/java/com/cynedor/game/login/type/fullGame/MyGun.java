/*
 * Player gun occupying one cell: while visible, holding left or right for more than 0.15 seconds
 * moves it one column, clamped to 0 to 9 so changeMap's unchecked write stays on the grid.
 */
package com.cynedor.game.login.type.fullGame;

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
     * Left wins when both are held, and only a move resets the counter, so hold time left over
     * from an earlier press still counts.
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
