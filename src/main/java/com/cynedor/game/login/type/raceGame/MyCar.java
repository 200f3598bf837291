/*
 * The player's car uses the same four-row shape as Car, is drawn only while visible, and is
 * switched between the two lanes by setting x to 2 or 5 outright rather than stepping.
 */
package com.cynedor.game.login.type.raceGame;

import com.cynedor.game.logic.GlobalData;

public class MyCar {
    public int x, y;

    public boolean visible = true;

    public void act(float delta){

    }

    public void changeMap(){
        // It is hidden after a crash so the die marker shows in its place.
        if(!visible){
            return;
        }
        if(y >= 0 && y < 20) {
            GlobalData.data[y][x] = GlobalData.TypeCell.CELL;
            GlobalData.data[y][x + 2] = GlobalData.TypeCell.CELL;
        }

        if(y + 1 >= 0 && y + 1 < 20){
            GlobalData.data[y + 1][x + 1] = GlobalData.TypeCell.CELL;
        }
        if(y + 2 >= 0 && y + 2 < 20) {
            for (int i = 0; i < 3; i++) {
                GlobalData.data[y + 2][x + i] = GlobalData.TypeCell.CELL;
            }
        }
        if(y + 3 >= 0 && y + 3 < 20) {
            GlobalData.data[y + 3][x + 1] = GlobalData.TypeCell.CELL;
        }
    }

    public void checkLeft(){
        x = 2;
    }

    public void checkRight(){
        x = 5;
    }
}
