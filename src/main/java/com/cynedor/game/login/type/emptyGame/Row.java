/*
 * One obstacle row of ten cells, where 1 is filled and 0 is empty: either every cell is filled
 * with even odds, or only column col is filled.
 */
package com.cynedor.game.login.type.emptyGame;

public class Row {
    int data[];

    public Row(){
        data = new int[10];
        for (int i = 0; i < data.length; i++) {
            data[i] = (Math.random() > 0.5) ? 1 : 0;
        }
    }

    public Row(int col){
        data = new int[10];
        for (int i = 0; i < data.length; i++) {
            if (i == col) data[i] = 1;
            else data[i] = 0;
        }
    }

    /**
     * True when every cell but col is filled, so filling col would complete the row.
     */
    public boolean checkEat(int col) {
        for (int i = 0; i < data.length; i++) {
            int k = data[i];
            if (k == 0 && i != col) {
                return false;
            }
        }
        return true;
    }
}
