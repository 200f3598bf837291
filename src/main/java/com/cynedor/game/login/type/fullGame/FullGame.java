/*
 * Runs the fill-in variant of the shooter on the shared 20-by-10 grid: shots from the gun on row 0
 * fill gaps in a growing Obstacle block, and a completed row is cleared cell by cell during the
 * SCORE state. act advances the pieces by their timers, then changeData wipes and repaints the
 * grid. Obstacle removes shots from arrayShot when they land, while shots that fly off the grid
 * only go invisible and genShot reuses them.
 */
package com.cynedor.game.login.type.fullGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.login.type.common.BaseGameLayer;

import java.util.ArrayList;

public class FullGame extends BaseGameLayer {
    public float countTimePress = 0f;

    int numBrick;
    int last = 0;
    public ArrayList<Shot> arrayShot;
    public MyGun myGun;

    public Obstacle obstacle;

    public FullGame(float stageWidth, float stageHeight) {
        super(stageWidth, stageHeight);
        // The layer is in PLAY as soon as it is built.
        GlobalData.state = GlobalData.GameState.PLAY;
        myGun = new MyGun();
        myGun.x = 5;
        arrayShot = new ArrayList<>();

        obstacle = new Obstacle();
        obstacle.y = 19;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (GlobalData.state == GlobalData.GameState.PAUSE) {
            //Tam dung tro choi
        } else {

            if (GlobalData.state == GlobalData.GameState.PLAY) {
                checkKeyPress(delta);
                myGun.act(delta);
                for (int i = 0; i < arrayShot.size(); i++) {
                    arrayShot.get(i).act(delta);
                }

                obstacle.act(delta);
                changeData();
            } else {
                // During SCORE only the obstacle runs its row-clear animation; input, gun and
                // shots stay frozen until play resumes.
                if (GlobalData.state == GlobalData.GameState.SCORE) {
                    obstacle.act(delta);
                    changeData();
                } else {
                    actEnd(delta);
                    changeData();
                }
            }
        }


    }

    /**
     * Clearing every cell before the gun, shots and block paint means the grid shows only this
     * frame's positions.
     */
    public void changeData() {

        //Gan tat ca du lieu tinh = 0
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 10; j++) {
                GlobalData.data[i][j] = GlobalData.TypeCell.EMPTY;
            }
        }

        myGun.changeMap();
        for (int i = 0; i < arrayShot.size(); i++) {
            arrayShot.get(i).changeMap();
        }

        obstacle.changeMap();
        changeEnd();
    }

    public void checkKeyPress(float delta) {
        if (MyTetris.game.tetrisScreen.getLoginLayer().checkRotate()) {
            countTimePress += delta;
            if (countTimePress > 0.2f) {
                genShot();
                countTimePress = 0;
            }
        } else {
            countTimePress = 0f;
        }
    }

    @Override
    public void endGame() {
        super.endGame();

    }

    /**
     * Reuses the first invisible Shot or appends one, and starts it on row 1 of the gun's column.
     */
    public void genShot() {

        Shot durShot = null;
        for (int i = 0; i < arrayShot.size(); i++) {
            if (!arrayShot.get(i).visible) {
                durShot = arrayShot.get(i);
                break;
            }
        }
        if (durShot == null) {
            durShot = new Shot();
            arrayShot.add(durShot);
        }

        durShot.visible = true;
        durShot.y = 1;
        durShot.x = myGun.x;
    }

    @Override
    public void newGame() {
        super.newGame();
        obstacle.newGame();
        for (int i = 0; i < arrayShot.size(); i++) {
            arrayShot.get(i).visible = false;
        }
    }
}
