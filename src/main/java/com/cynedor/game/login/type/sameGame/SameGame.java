/*
 * Runs the shape-matching game. Three Entity targets at columns 1, 4 and 7 advance, while three
 * MyEntity pieces sit in the same columns. Each PLAY tick moves every pair and then rebuilds
 * GlobalData.data from scratch through changeData. checkShot launches all three pieces only when
 * every column matches. genNew re-rolls all shapes and resets rows, and it runs from newGame or
 * when piece 0 finishes its flight.
 */
package com.cynedor.game.login.type.sameGame;

import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.login.type.common.BaseGameLayer;
import com.cynedor.game.login.type.common.Die;

public class SameGame extends BaseGameLayer {
    /**
     * Entity.checkEndGame adds this to startY to get the row at which a target ends the game.
     */
    public int heightLayer ;
    public Die die;
    public Entity[] arrayEntity;
    public MyEntity[] myEntity;
    int numBrick ;

    int last = 0;

    public int startY;
    public SameGame(float width, float height) {
        super(width,height);
        GlobalData.state=GlobalData.GameState.PLAY;

        die = new Die();
        die.visible = false;

        //tao 3 entity
        arrayEntity = new Entity[3];
        for(int i = 0;i<arrayEntity.length;i++){
            arrayEntity[i] = new Entity();
            arrayEntity[i].y = 17;
            if(i ==0)
                arrayEntity[i].x = 1;
            else if(i == 1)
                arrayEntity[i].x = 4;
            else
                arrayEntity[i].x = 7;
        }
        //tao 3 My entity
        myEntity = new MyEntity[3];
        for(int i= 0;i<myEntity.length;i++){
            myEntity[i] = new MyEntity(i);
            if(i ==0)
                myEntity[i].x = 1;
            else if(i == 1)
                myEntity[i].x = 4;
            else
                myEntity[i].x = 7;
        }

    }
    @Override
    public void act(float dt) {
        super.act(dt);
        // While paused, nothing moves and the grid stays as last drawn.
        if(GlobalData.state == GlobalData.GameState.PAUSE){

        }
        else  if(GlobalData.state == GlobalData.GameState.PLAY){
            for(int i = 0;i<arrayEntity.length;i++){
                arrayEntity[i].act(dt);
                myEntity[i].act(dt);
            }
            changeData();
        }
        else{
            // Any other state is the end phase, which the base layer's actEnd handles before the
            // redraw.
            actEnd(dt);
            changeData();
        }
    }
    public void changeData(){
        // Pieces only write filled cells, so the whole 20 by 10 grid must be cleared first, or old
        // positions would stay drawn.
        for(int i = 0;i<20;i++)
            for(int j = 0;j<10;j++)
                GlobalData.data[i][j] = GlobalData.TypeCell.EMPTY;
        for(int i = 0;i<arrayEntity.length;i++){
            arrayEntity[i].changeMap();
            myEntity[i].changeMap();
        }
        changeEnd();
    }
    public void checkShot(){
        // All or nothing: a single mismatched column cancels the shot.
        for(int i = 0;i<arrayEntity.length;i++)
            if(arrayEntity[i].state != myEntity[i].state) return;
        for(int i =0;i<myEntity.length;i++){
            myEntity[i].effect = true;
            // Score and sound run once per piece, so a full match adds 30 points.
            GlobalData.addScore(10);
            ChessSound.playEatFull();
        }
    }
    @Override
    public void endGame() {
        super.endGame();
    }

    public void genNew(){
        // Launched pieces start at row level - 1 (level 3 gives row 2), while targets return to
        // row 17.
        startY = GlobalData.level - 1;
        for(int i = 0;i<arrayEntity.length;i++){
            arrayEntity[i].randState();
            myEntity[i].randState();
            myEntity[i].y = startY;
            arrayEntity[i].y = 17;
        }
    }
    @Override
    public void newGame() {
        super.newGame();
        genNew();

    }
}
