/*
 * Runs a shooter mode on the shared 20-by-10 GlobalData.data grid: the gun on row 0 fires shots
 * toward row 19, enemy shots fall toward row 0, and an Obstacle block advances toward the gun.
 * Each act call moves every piece on its own timer, then changeData wipes and repaints the grid.
 * EnemyShot and Obstacle reach this layer through MyTetris.game.tetrisScreen and call endGame when
 * a shot hits the gun or the block reaches row 0.
 */
package com.cynedor.game.login.type.emptyGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.login.type.common.BaseGameLayer;
import com.cynedor.game.login.type.common.Die;

import java.util.ArrayList;

public class EmptyGame extends BaseGameLayer {
    public float countTime = 0f, countTimePress = 0f;

    int numBrick;
    int last = 0;
    public ArrayList<Shot> arrayShot;
    public ArrayList<EnemyShot> arrayEnemyShot;
    public MyGun myGun;

    public Die die;

    public Obstacle obstacle;

    public EmptyGame(float stageWidth, float stageHeight) {
        super(stageWidth, stageHeight);
        myGun = new MyGun();
        myGun.x = 5;

        arrayShot = new ArrayList<>();
        arrayEnemyShot = new ArrayList<>();

        obstacle = new Obstacle();
        obstacle.y = 19;

        die = new Die();
        die.visible = false;


    }

    @Override
    public void act(float delta) {
        super.act(delta);


        if (GlobalData.state == GlobalData.GameState.PAUSE) {
            //Tam dung tro choi
        } else {
            if (GlobalData.state == GlobalData.GameState.PLAY) {
                checkKeyPress(delta);
                countTime += delta;

                // At speed 0 the divisor is 1 and an enemy shot spawns every 5 seconds; at speed 3
                // it is 2, giving 2.5 seconds.
                if (countTime > 5f / (GlobalData.speed / 3 + 1)) {
                    countTime = 0;
                    EnemyShot shot = new EnemyShot();
                    arrayEnemyShot.add(shot);
                    ChessSound.playEnemyGun();
                }
                // Shots move before obstacle.act so its hit test sees this frame's positions.
                myGun.act(delta);
                for (int i = 0; i < arrayShot.size(); i++) {
                    arrayShot.get(i).act(delta);
                }

                for (int i = 0; i < arrayEnemyShot.size(); i++) {
                    arrayEnemyShot.get(i).act(delta);
                }

                obstacle.act(delta);

                changeData();
            } else {
                die.act(delta);
                actEnd(delta);
                changeData();
            }

            // Outside PAUSE, shots marked invisible are dropped so the lists do not keep growing.
            for (int i = 0; i < arrayShot.size(); i++) {
                if (!arrayShot.get(i).visible) {
                    arrayShot.remove(i);
                }
            }
            for (int i = 0; i < arrayEnemyShot.size(); i++) {
                if (!arrayEnemyShot.get(i).visible) {
                    arrayEnemyShot.remove(i);
                }
            }
        }

    }

    /**
     * Wiping all 200 cells first means a cell is CELL only if some piece paints it this frame;
     * changeEnd runs after every piece has painted.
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

        for (int i = 0; i < arrayEnemyShot.size(); i++) {
            arrayEnemyShot.get(i).changeMap();
        }

        obstacle.changeMap();
        die.changeMap();
        changeEnd();
    }

    /**
     * A shot fires each time more than 0.2 seconds of hold accumulates, about every 13 frames at
     * 60 frames a second; releasing resets the count, so shorter taps fire nothing.
     */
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

        die.visible = true;
        myGun.visible = false;
        // The Die marker takes the gun's cell, and the hidden gun stops painting itself.
        die.setPos(myGun.x, myGun.y);
        ChessSound.playDie();

    }

    /**
     * Reuses the first invisible Shot, else appends a new one, and places it on row 1 of the gun's
     * column, just ahead of the gun.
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
        myGun.visible = true;
        die.visible = false;
        obstacle.newGame();
        for (int i = 0; i < arrayShot.size(); i++) {
            arrayShot.get(i).visible = false;
        }
        for (int i = 0; i < arrayEnemyShot.size(); i++) {
            arrayEnemyShot.get(i).visible = false;
        }
    }
}
