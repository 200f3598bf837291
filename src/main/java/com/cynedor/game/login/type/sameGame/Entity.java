/*
 * Models a target piece for the shape-matching game. Each instance draws a random shape from ONE
 * to FOUR, lowers its row number by one on a speed-scaled timer in act, and paints its cells into
 * the shared GlobalData.data grid in changeMap. Once its anchor leaves the 10 by 20 field it turns
 * invisible and stops acting. While it is visible, every tick also asks the shared game layer
 * whether the piece has come far enough to end play.
 */
package com.cynedor.game.login.type.sameGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.SameState;

public class Entity  {
    public int x,y;
    public float frame = 2f;
    public float countTime;
    public SameState state;

    public boolean visible = true;

    public Entity(){
        randState();

    }
    public void act(float dt){
        if(visible) {
            countTime+=dt;
            // The step interval shrinks as speed rises. With speed/3 evaluating to 2, a frame of 2
            // gives one row every 2/3 s.
            if (countTime >= frame / (GlobalData.speed/3 + 1)) {
                countTime = 0;
                y--;
            }
            if(x<0 || x>9 || y<0 || y>19)
                visible = false;
            checkEndGame();
        }
    }
    public void changeMap(){
        if(visible && x>=0 && x<=9 && y>=0 && y<=19) {
            // Cells are written at rows y and y+1 and columns x and x+1, so the check above covers
            // only the anchor cell. FOUR fills a 2x2 block, THREE an L of three cells, TWO a
            // vertical pair and ONE a single cell.
            if (state == SameState.FOUR) {
                for (int i = 0; i < 2; i++) {
                    for (int j = 0; j < 2; j++) {
                        GlobalData.data[y + i][x + j] = GlobalData.TypeCell.CELL;
                    }
                }
            } else if (state == SameState.THREE) {
                GlobalData.data[y][x + 1] = GlobalData.TypeCell.CELL;
                GlobalData.data[y][x] = GlobalData.TypeCell.CELL;
                GlobalData.data[y + 1][x] = GlobalData.TypeCell.CELL;
            } else if (state == SameState.TWO) {
                for (int i = 0; i < 2; i++) {
                    GlobalData.data[y + i][x] = GlobalData.TypeCell.CELL;
                }
            } else {
                GlobalData.data[y][x] = GlobalData.TypeCell.CELL;
            }
        }
    }
    public void checkEndGame(){
        SameGame gameLayer = MyTetris.game.tetrisScreen.getSameGameLayer();
        // Ends the game once the row reaches startY + heightLayer or less, and only while the
        // state is PLAY.
        if(GlobalData.state == GlobalData.GameState.PLAY && gameLayer.startY+gameLayer.heightLayer >= y) {
            gameLayer.endGame();
        }
    }
    public void randState(){
        // Each of the four shapes has a 0.25 chance.
        double state = Math.random();
        if (state < 0.25) {
            this.state = SameState.ONE;
        } else if (state < 0.5) {
            this.state = SameState.TWO;
        } else if (state < 0.75) {
            this.state = SameState.THREE;
        } else {
            this.state = SameState.FOUR;
        }
        countTime = 0;
    }
}
