/*
 * The player's blinking dot in the jump game moves sideways within columns 0 to 9 and up two rows
 * at a time, and after each move checkEnd ends the game if the dot's row has a filled cell at its
 * column. The row at index k of the layer's arrayRow sits at y = k + 1, so index y - 1 is the
 * dot's own row. Reaching the empty top row stamps the dot into it and respawns it at (5, 0).
 */
package com.cynedor.game.login.type.jumpGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.GlobalData;

public class Jump {
    public float frame = 0.2f;
    public int x, y;
    public float countTime;
    /**
     * 1 means drawn: act flips it every frame seconds and changeMap draws only on 1, which makes
     * the dot blink.
     */
    public int state = 1;
    public void act(float delta) {
        countTime += delta;
        if (countTime >= frame) {
            countTime = 0;
            state = 1 - state;
        }
        checkEnd();
    }

    public void changeMap(){
        if(state == 1){
            GlobalData.setCell(x,y);
        }
    }

    public void checkEnd(){
        JumpGame jumpGame = MyTetris.game.tetrisScreen.getJumpGameLayer();
        if(y - 1 >= 1) {
            if (((Row) jumpGame.arrayRow.get(y - 1)).data[x] == 1) {
                jumpGame.endGame();
            }
        }
    }
    public void moveLeft() {
        if(x > 0) {
            x--;
        }
        checkEnd();
    }

    public void moveRight(){
        if(x < 9){
            x++;
        }
        checkEnd();
    }

    public void moveUp(){
        // checkEnd runs before the respawn below, so endGame places the die marker where the dot
        // hit.
        y += 2;
        checkEnd();
        JumpGame jumpGame = MyTetris.game.tetrisScreen.getJumpGameLayer();
        if(y - 1 == jumpGame.arrayRow.size() - 1) {
            ((Row)jumpGame.arrayRow.get(y - 1)).data[x] = 1;

            jumpGame.jump.y = 0;
            jumpGame.jump.x = 5;
            // Once the game is over, as after a landing on a filled cell, a landing scores nothing.
            if (GlobalData.state == GlobalData.GameState.GAME_OVER)
                return;
            GlobalData.addScore(10);
            for (int i = 0; i < 10; i++) {
                if (((Row) jumpGame.arrayRow.get(jumpGame.arrayRow.size() - 1)).data[i] == 0) {
                    return;
                }
            }

            if (GlobalData.level == 9) {
                jumpGame.endGame();
                // With countEnd 3 and countTime 2, the layer's act skips the 2-second wait once it
                // is out of PLAY and calls actEnd rather than newGame.
                jumpGame.countEnd = 3;
                jumpGame.countTime = 2;
                jumpGame.die.visible = false;
            } else {
                GlobalData.level++;
                jumpGame.newGame();
                MyTetris.game.tetrisScreen.getLoginLayer().updateLevel();
            }
        }
    }

    public void newGame(){
        x = 5;
        y = 0;
    }
}
