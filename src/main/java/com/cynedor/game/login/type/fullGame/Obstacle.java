/*
 * Block the player completes by filling gaps: data row i is drawn on grid row y+i, and each tick
 * moves the front y toward the gun and appends a random row at row 19. A shot halts before the
 * first filled cell ahead of it, filling its own cell or, when it is in front of the block, adding
 * a new front row. A completed row puts the game in SCORE until that row is emptied and removed.
 */
package com.cynedor.game.login.type.fullGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.logic.GlobalData;

import java.util.ArrayList;

public class Obstacle {
    public int y;
    public float countTime, frame = 3f;
    public boolean visible;
    public ArrayList<Row> data;
    /**
     * -1 during play; otherwise the data index of the full row being cleared.
     */
    public int rowScore = -1;

    public Obstacle() {
        data = new ArrayList<>();
        Row row = new Row();
        data.add(row);
        visible = true;
    }

    public void act(float delta) {
        countTime += delta;

        if (rowScore < 0) {
            if (countTime >= frame / (GlobalData.speed / 3 + 1)) {
                countTime = 0;
                y--;
                Row row = new Row();
                data.add(row);
            }
            checkHitShot();
        } else {
            // A cell clears every 0.02 seconds, so a full row takes ten clears plus one tick that
            // finds it empty.
            if (countTime >= 0.02f) {
                countTime = 0;
                data.get(rowScore).hitScore();
            }
        }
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

    /**
     * Raising y while removing the row keeps y + data.size() at 20; rows in front of it shift one
     * grid row back, closing the gap.
     */
    public void changeStateNormal() {
        y++;
        data.remove(rowScore);
        GlobalData.state = GlobalData.GameState.PLAY;
        rowScore = -1;
    }

    public void checkEnd() {
        if (GlobalData.state == GlobalData.GameState.PLAY && y == 0)
            MyTetris.game.tetrisScreen.getFullGameLayer().endGame();
    }

    //Ham kiem tra dan cua nguoi cham vao
    public void checkHitShot() {
        FullGame fullGame = MyTetris.game.tetrisScreen.getFullGameLayer();

        for (int i = 0; i < fullGame.arrayShot.size(); i++) {
            Shot shot = fullGame.arrayShot.get(i);
            //So sanh vi tri cua dan
            if (shot.visible && shot.y >= y - 1) {
                //Va phai nhung khong vuot qua ban do
                if (shot.y == 19 || data.get(shot.y - y + 1).data[shot.x] == 1) {
                    // The test above checks the cell one row past the shot, and row 19 is tested
                    // first so the index never reaches data.size(). Example: with y 15 and a shot
                    // on row 14 in column 2, where that column is filled on row 15, Row(2) is
                    // added and y becomes 14.
                    if (y > shot.y) {
                        //Cham vao tren dau
                        //Tao hang moi ben tren
                        Row row = new Row(shot.x);
                        data.add(0, row);
                        y--;
                    } else {
                        //Cham vao cho trong
                        data.get(shot.y - y).data[shot.x] = 1;
                        //Kiem tra xem hang do da day chua
                        int j = 0;
                        // Scans from column 0 to the first gap; j reaches 10 only if the row is
                        // full.
                        while (j < data.get(shot.y - y).data.length) {
                            if (data.get(shot.y - y).data[j] != 0) {
                                j++;
                            } else break;
                        }
                        if (j == 10) {
                            GlobalData.state = GlobalData.GameState.SCORE;
                            rowScore = shot.y - y;
                            GlobalData.addScore(10);
                            ChessSound.playEatFull();
                        }
                    }
                    fullGame.arrayShot.remove(i);
                    i--;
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
        y = 20 - data.size();
    }
}
