/*
 * Hosts the snake game. It owns the blinking Goal, the Snake and a Die marker, and draws a level
 * map loaded by ReadData beneath them. Every tick rebuilds GlobalData.data by clearing it,
 * painting walls from ReadData.map for the current levelType and level, and then drawing the goal,
 * snake and die. After endGame the layer keeps animating until countTime passes 2, then either
 * restarts or hands over to actEnd.
 */
package com.cynedor.game.login.type.snakeGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.common.ReadData;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.login.type.common.BaseGameLayer;
import com.cynedor.game.login.type.common.Die;

public class SnakeGame extends BaseGameLayer {
    public Goal goal;
    public Snake snake;

    public Die die;
    int numBrick ;

    int last = 0;
    public SnakeGame(float width, float height) {
        super(width,height);
        GlobalData.state=GlobalData.GameState.PLAY;

        goal = new Goal();
        goal.x = 5;
        goal.y = 10;
        snake = new Snake();

        die = new Die();
        die.visible = false;

        // Map data must be loaded before changeData or checkInMap index ReadData.map.
        ReadData.loadDataMap(GlobalData.levelType);
    }
    @Override
    public void act(float dt) {
        super.act(dt);
        if(GlobalData.state == GlobalData.GameState.PAUSE){

        }
        else  if(GlobalData.state == GlobalData.GameState.PLAY){
            goal.act(dt);
            snake.act(dt);
            changeData();
        }
        else{
            //endGame
            goal.act(dt);
            // endGame hides the snake, so this call does nothing, and only the goal and die
            // animate.
            snake.act(dt);
            die.act(dt);
            countTime += dt;
            if(countTime>2){
                // For typeGame 1 the layer restarts only while countEnd is below 3, and otherwise
                // moves to the end sequence. Other types restart each time.
                if(MyTetris.game.typeGame == 1){
                    if(countEnd<3)
                        newGame();
                    else
                        actEnd(dt);
                }else newGame();
            }
            changeData();
        }
    }
    public void changeData(){
        for(int i = 0;i<20;i++)
            for(int j = 0;j<10;j++)
                GlobalData.data[i][j] = GlobalData.TypeCell.EMPTY;
        for(int i = 0;i<20;i++)
            for(int j = 0;j<10;j++)
                if(ReadData.map[GlobalData.levelType][GlobalData.level][i][j] == 1){
                    GlobalData.data[i][j] = GlobalData.TypeCell.CELL;
                }
        goal.changeMap();
        snake.changeMap();
        die.changeMap();
        changeEnd();
    }

    public boolean checkInMap(int x,int y) {

          // The array is indexed row first, so callers pass column x and row y. Values outside the
          // field are not checked here.
          return ReadData.map[GlobalData.levelType][GlobalData.level][y][x] == 1;

    }
    @Override
    public void endGame() {
        super.endGame();
        die.visible = true;
        snake.visible = false;
        ChessSound.playDie();
        // Places the die marker at the head's last position.
        die.setPos(snake.x,snake.y);
    }
    public void genGoal(){
        int x,y;
        //check snake, map
        do{
            x = (int) (Math.random() * 10);
            y = (int) (Math.random() * 20);
        }while(snake.checkInSnake(x,y) || checkInMap(x,y));
        goal.x = x;
        goal.y = y;
    }

    @Override
    public void newGame() {
        super.newGame();
        // The goal is placed after the snake is reset, so it is checked against the new body.
        snake.newGame();
        genGoal();
        die.visible = false;
        snake.visible = true;
    }
}
