/*
 * Models a launched piece that pairs with the Entity in the same column. It idles until SameGame
 * sets effect, then raises its row by one every frame/(level/3+1) seconds until it nears target
 * 0's row. Shapes come from randState or cycle through genNext, and changeMap paints them with the
 * same layouts as Entity. The piece with id 0 starts the next round through SameGame.genNew, which
 * re-rolls every pair.
 */
package com.cynedor.game.login.type.sameGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.SameState;

public class MyEntity {
    public int x,y;
    public float frame = 0.01f;
    public float countTime;
    public SameState state;
    /**
     * SameGame.checkShot sets this for all three pieces when every shape matches its target. While
     * it is false, act does nothing.
     */
    public boolean effect = false;
    public boolean visible = true;
    /**
     * Column slot 0, 1 or 2. Only slot 0 starts the next round, so genNew runs once rather than
     * three times.
     */
    public int id;

    public MyEntity(int i){
        randState();
        id = i;
    }
    public void act(float dt){
        if(visible && effect) {
            countTime+=dt;
            // The interval scales with level. With level/3 evaluating to 2, the 0.01 frame gives
            // one row about every 0.0033 s.
            if (countTime >= frame / (GlobalData.level/3 + 1)) {
                countTime = 0;
                y++;
            }
            if(x<0 || x>9 || y<0 || y>19)
                visible = false;
            checkFinish();
        }
    }
    public void changeMap(){
        if(visible && x>=0 && x<=9 && y>=0 && y<=19) {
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
        if(GlobalData.state == GlobalData.GameState.PLAY && gameLayer.startY+gameLayer.heightLayer >= y) {
            gameLayer.endGame();
        }
    }
    public void checkFinish(){
        SameGame gameLayer = MyTetris.game.tetrisScreen.getSameGameLayer();
        // Only target 0's row is compared, so every column stops against it. With that target at
        // row 17, a piece stops once it reaches row 15.
        if(y+2>=gameLayer.arrayEntity[0].y){
            effect = false;
            if(id == 0)
                gameLayer.genNew();
        }
    }
    public void genNext(){
        // Cycles ONE, TWO, THREE, FOUR and back to ONE.
        if(state == SameState.ONE){
            state = SameState.TWO;
        }else if(state == SameState.TWO){
            state = SameState.THREE;
        }else if(state == SameState.THREE){
            state = SameState.FOUR;
        }else {
            state = SameState.ONE;
        }
    }
    public void randState(){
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
        // Clearing effect parks the piece until the next shot.
        effect = false;
        countTime = 0;

    }
}
