/*
 * Jump game layer: newGame builds a stack of Row objects from the current level's map, static and
 * sliding in turn, topped by an empty target row. Each PLAY frame advances the rows and the Jump
 * dot, then changeData rebuilds the shared 20 by 10 GlobalData grid. After a death the Die
 * animation plays, and after more than 2 seconds the layer restarts or, by countEnd, runs the end
 * sequence.
 */
package com.cynedor.game.login.type.jumpGame;

import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.common.ReadData;
import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.login.type.common.BaseGameLayer;
import com.cynedor.game.login.type.common.Die;

import java.util.ArrayList;

public class JumpGame extends BaseGameLayer {

    public Jump jump;

    public ArrayList arrayRow;

    int last = 0;

    int numBrick;

    public int numRow;

    public Die die;
    public JumpGame(float w, float h) {
        super(w, h);
        GlobalData.state = GlobalData.GameState.PLAY;
        arrayRow = new ArrayList();

       jump = new Jump();

        // Map data must be loaded before newGame reads ReadData.map.
        ReadData.loadDataMap(GlobalData.levelType);
        die = new Die();
        die.visible = false;
        newGame();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if(GlobalData.state == GlobalData.GameState.PAUSE){
            return;
        }

        if(GlobalData.state == GlobalData.GameState.PLAY) {

            for(int i = 0; i < arrayRow.size(); i++){
                ((Row)arrayRow.get(i)).act(delta);
            }

            jump.act(delta);
            changeData();
        }else{
            die.act(delta);
            countTime += delta;
            if(countTime > 2){
                if (countEnd < 3) {
                    newGame();
                } else {
                    actEnd(delta);
                }
            }
            changeData();
        }
    }

    /**
     * Every cell is cleared first, so anything not redrawn by the rows, the dot or the die
     * disappears, and later draws only add cells.
     */
    public void changeData(){
        for(int i = 0; i < 20; i++){
            for(int j = 0; j < 10; j++){
                GlobalData.data[i][j] = GlobalData.TypeCell.EMPTY;
            }
        }

        for(int i = 0; i < arrayRow.size(); i++){
            Row row = (Row)arrayRow.get(i);
            row.changeMap();
        }
        jump.changeMap();

        die.changeMap();

        changeEnd();
    }

    public void endGame(){
        super.endGame();
        die.visible = true;
        die.setPos(jump.x, jump.y);
        ChessSound.playDie();
    }


    /**
     * Returns true as soon as any element is 1, and an all-zero or empty array gives false, so
     * blank map lines make no row.
     */
    public boolean haveData(int data[]){
        for(int i = 0; i < data.length; i++){
            if(data[i] == 1){
                return true;
            }
        }
        return false;
    }
    public void newGame(){
        super.newGame();
        arrayRow.clear();
       // Motion cycles every four non-empty rows as static, LEFT, static, RIGHT, so with five map
       // rows the fifth is static again.
       int last = 0;
        for(int i = 0; i < 20; i++){
            if (haveData(ReadData.map[GlobalData.levelType][GlobalData.level][i])) {
               Row row = null;
                // The row gets a copy, so sliding never changes ReadData.map, which the next
                // newGame reads again.
                int data[] = new int[10];
                for (int j = 0; j < 10; j++) {
                    data[j] = ReadData.map[GlobalData.levelType][GlobalData.level][i][j];
                }
                switch (last) {
                    case 0:
                        row = new Row(data, null);
                        break;
                    case 1:
                        row = new Row(data, Direct.LEFT);
                        break;
                    case 2:
                        row = new Row(data, null);
                        break;
                    case 3:
                        row = new Row(data, Direct.RIGHT);
                        break;
                }
                // Rows are numbered from 1 in the order they are added, which leaves y = 0 for the
                // dot's start.
                row.y = arrayRow.size() + 1;
                arrayRow.add(row);
                last++;
                if(last == 4){
                    last = 0;
                }
            }
        }

        // An all-empty row on top is the target that the dot fills cell by cell in Jump.moveUp.
        Row row = new Row(new int[10], null);
        row.y = arrayRow.size() + 1;
        arrayRow.add(row);

        die.visible = false;
        jump.newGame();
    }
}
