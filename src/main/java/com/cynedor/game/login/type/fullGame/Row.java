/*
 * One obstacle row of ten cells, where 1 is filled and 0 is empty: random with even odds, or
 * holding only column col. hitScore empties it for the SCORE animation.
 */
package com.cynedor.game.login.type.fullGame;

import com.cynedor.game.MyTetris;

public class Row {
    int data[];

    public Row() {
        data = new int[10];
        for (int i = 0; i < data.length; i++) {
            data[i] = (Math.random() > 0.5) ? 1 : 0;
        }
    }

    public Row(int col) {
        data = new int[10];
        for (int i = 0; i < data.length; i++) {
            if (i == col) data[i] = 1;
            else data[i] = 0;
        }
    }

    public boolean checkEat(int col) {
        for (int i = 0; i < data.length; i++) {
            int k = data[i];
            if (k == 0 && i != col) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each call clears the leftmost filled cell; once none remains, i ends at 10 and the screen's
     * FullGame obstacle restores play.
     */
    public void hitScore() {
        int i = 0;
        for (i = 0; i < data.length; i++) {
            if (data[i] == 1) {
                data[i] = 0;
                break;
            }
        }
        if (i == data.length) {
            MyTetris.game.tetrisScreen.getFullGameLayer().obstacle.changeStateNormal();
        }
    }

}
