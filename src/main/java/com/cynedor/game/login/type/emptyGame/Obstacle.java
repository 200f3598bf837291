/*
 * Block of random rows the player shoots away: data row i is painted on grid row y+i, so y is the
 * front edge facing the gun. Each tick lowers y and appends a row, advancing the front while the
 * back stays on row 19. A shot hitting a filled cell clears it for 10 points, and the game ends
 * when y reaches 0.
 */
package com.cynedor.game.login.type.emptyGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.GlobalData;

import java.util.ArrayList;

public class Obstacle {
    public int y;
    public float countTime, frame = 2f;
    public boolean visible;
    public ArrayList<Row> data;

    public Obstacle() {
        data = new ArrayList<>();
        Row row = new Row();
        data.add(row);
        visible = true;
    }

    public void act(float delta) {
        countTime += delta;

        // At speed 0 a row arrives every 2 seconds, at speed 3 every second; lowering y while
        // appending keeps y + data.size() at 20.
        if (countTime >= frame / (GlobalData.speed / 3 + 1)) {
            countTime = 0;
            y--;
            Row row = new Row();
            data.add(row);
        }
        checkHitShot();
        checkEnd();
    }

    public void changeMap() {
        for (int i = 0; i < data.size(); i++) {
            Row row = data.get(i);
            for (int j = 0; j < row.data.length; j++) {
                if (row.data[j] == 1) {
                    GlobalData.data[y + i][j] = GlobalData.TypeCell.CELL;
                }
            }
        }
    }

    public void checkEnd() {
        if (GlobalData.state == GlobalData.GameState.PLAY && y == 0)
            MyTetris.game.tetrisScreen.getEmptyGameLayer().endGame();
    }

    //Ham kiem tra dan cua nguoi cham vao
    public void checkHitShot() {
        EmptyGame emptyGame = MyTetris.game.tetrisScreen.getEmptyGameLayer();

        for (int i = 0; i < emptyGame.arrayShot.size(); i++) {
            Shot shot = emptyGame.arrayShot.get(i);
            //So sanh vi tri cua dan
            if (shot.visible && shot.y >= y) {
                //Va phai nhung khong vuot qua ban do
                if (shot.y < 20) {
                    //Va cham vao cho vuong
                    if (data.get(shot.y - y).data[shot.x] == 1) {
                        // With y + data.size() at 20 and shot.y in y..19, shot.y - y is a valid
                        // row index; for example, y 17 and a shot on row 18 test row 1.
                        data.get(shot.y - y).data[shot.x] = 0;
                        emptyGame.arrayShot.remove(i);
                        GlobalData.addScore(10);
                    }
                }
            }
        }
    }

    public void newGame() {
        data.clear();

        for (int i = 0; i < GlobalData.level; i++) {
            Row row = new Row();
            data.add(row);
        }
        // At level 4 the four rows occupy grid rows 16 to 19.
        y = 20 - data.size();
    }
}
