/*
 * Falling enemy projectile: it spawns in a random column on row 19 and steps one row toward row 0
 * on a level-scaled timer. It turns invisible once off the grid, and it ends the game if it
 * reaches row 0 in the gun's column.
 */
package com.cynedor.game.login.type.emptyGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;

public class EnemyShot {
    public boolean visible = true;
    public int x, y = 19;
    public float countTime, frame = 0.2f;
    public Direct state;

    public EnemyShot() {
        visible = true;
        // Math.random is below 1, so this yields columns 0 to 9.
        x = (int) (10 * Math.random());
    }

    public void act(float delta) {
        if (visible) {
            countTime += delta;
            if (countTime >= frame / (GlobalData.level / 3 + 1)) {
                countTime = 0;
                y--;
            }

            if (x < 0 || x > 9 || y < 0 || y > 19) {
                visible = false;
            }
            checkEnd();
        }
    }

    public void changeMap() {
        if (visible) {
            if (x >= 0 && x <= 9 && y >= 0 && y <= 19) {
                GlobalData.data[y][x] = GlobalData.TypeCell.CELL;
            }
        }
    }

    public void checkEnd() {
        EmptyGame emptyGame = MyTetris.game.tetrisScreen.getEmptyGameLayer();
        if (y == 0 && x == emptyGame.myGun.x) {
            emptyGame.endGame();
        }
    }

}
