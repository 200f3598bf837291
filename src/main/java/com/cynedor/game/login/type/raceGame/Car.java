/*
 * An oncoming car in one race lane is drawn as a four-row, three-column shape whose lowest row is
 * y. It is started above the grid, moved down each step, and hidden for 10 points once fully past
 * the bottom.
 */
package com.cynedor.game.login.type.raceGame;

import com.cynedor.game.logic.GlobalData;

public class Car {
    public float frame = 0.2f;
    public int x, y;
    public float countTime;

    public boolean visible;

    public void changeMap(){
            // Each row is clipped to 0..19 so partly visible cars still draw, and a hidden car
            // parked at y 25 draws nothing.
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

    public boolean checkEnd(MyCar myCar){
        if(!visible){
            return false;
        }
        if(myCar.x == x){
            // With myCar.y 0 this holds for car y from 3, where its lowest row meets the player's
            // top row, down to -4.
            if(myCar.y >= y - 3 && myCar.y <= y + 4){
                return true;
            }
        }

        return false;
    }

    public void moveDown(){
        if(!visible){
            return;
        }
        y--;
        if(y < -3){
            visible = false;
            GlobalData.addScore(10);
        }
    }

    public void start() {
        visible = true;
        y = 23;
    }
}
