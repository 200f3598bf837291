/*
 * Drives the key-controlled snake. arrayPoint holds its Points with the head at index 0, mirrored
 * by x and y. Each act steps one cell in the current direction on a speed-scaled timer, blinks the
 * head, applies held LoginLayer direction keys, and then checks field edges, walls and
 * self-collision. Moving onto the goal grows the snake by inserting a new head instead of shifting
 * the body. Enough growth advances the level and restarts the layer.
 */
package com.cynedor.game.login.type.snakeGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.logic.Point;
import com.cynedor.game.login.LoginLayer;

import java.util.ArrayList;

public class Snake {
    /**
     * Raw list of Point. Index 0 is the head and must stay equal to x and y.
     */
    public ArrayList arrayPoint = new ArrayList();
    public int x,y;
    /**
     * Time a direction key has been held. All four keys share it, and every step resets it.
     */
    private float countAction;
    public Direct state;
    public float frame = 1;
    public float countTime;
    public float frameHead = 0.1f;
    public float countHead;
    public int stateHead = 0;
    public boolean visible;
    public boolean firstPress = true;

    public Snake(){
        newGame();
    }
    /**
     * Eating is tried first because checkEat itself inserts the new head. Only when nothing is
     * eaten does the body shift and the head move. NORTH raises y and SOUTH lowers it.
     */
    private void genAction() {
        switch (state){
            case NORTH:
                if(!checkEat(x,y+1)){
                    saveWay();
                    ((Point)arrayPoint.get(0)).y = y + 1;
                    y = y+1;}
                break;
            case SOUTH:
                if(!checkEat(x,y-1)){
                    saveWay();
                    ((Point)arrayPoint.get(0)).y = y - 1;
                    y = y - 1;}
                break;
            case LEFT:
                if(!checkEat(x-1,y)){
                    saveWay();
                    ((Point)arrayPoint.get(0)).x = x - 1;
                    x = x -1;
                }
                break;
            case RIGHT:
                if(!checkEat(x+1,y)){
                    saveWay();
                    ((Point)arrayPoint.get(0)).x = x + 1;
                    x = x + 1;}
                break;
            default:
                break;
        }
        // Resetting both timers means a key-driven step also delays the next automatic step by a
        // full interval.
        countAction = 0;
        countTime = 0;
    }
    public void act(float dt){
        if(visible) {
            countTime += dt;
            if (countTime >= frame / (GlobalData.speed/3 + 1)) {
                countTime = 0;
                genAction();
            }
            countHead+=dt;
            if(countHead >= frameHead) {
                countHead = 0;
                stateHead = 1 - stateHead;
            }
            checkAction(dt);
            checkEnd();
        }
    }

    public void changeMap(){
        for(int i =0;i<arrayPoint.size();i++){
            //vẽ theo thứ tự ae
            if(i == 0){
                // Only the head blinks: it is drawn when stateHead is 1 and it lies inside the
                // field. Body cells are drawn without any check.
                if(x>=0 && x<= 9 && y>=0 && y<=19 && stateHead ==1)
                    GlobalData.data[((Point)arrayPoint.get(i)).y][((Point)arrayPoint.get(i)).x] = GlobalData.TypeCell.CELL;
            }else GlobalData.data[((Point)arrayPoint.get(i)).y][((Point)arrayPoint.get(i)).x] = GlobalData.TypeCell.CELL;
        }
    }

    public void checkAction(float dt){
        LoginLayer loginLayer = MyTetris.game.tetrisScreen.getLoginLayer();
        // Once every key is released, the next press waits the longer 0.2 s again.
        if(!loginLayer.checkLeft() && !loginLayer.checkRight() && !loginLayer.checkNorth() && !loginLayer.checkSouth()){
            firstPress = true;
        }
        // Keys are checked in the order left, right, north, south. Each successful move returns,
        // so at most one move happens per tick.
        if(loginLayer.checkLeft()){
            countAction+=dt;
            // Key repeat: the first move needs the key held for more than 0.2 s, and later moves
            // for more than 0.1 s. countAction returns to 0 inside genAction.
            if(firstPress && countAction>0.2f || !firstPress && countAction>0.1f){
                firstPress = false;
                moveLeft();
                return;
            }
        }
        if(loginLayer.checkRight()){
            countAction+=dt;
            if(firstPress && countAction>0.2f || !firstPress && countAction>0.1f){
                firstPress = false;
                moveRight();
                return;
            }
        }
        if(loginLayer.checkNorth()){
            countAction+=dt;
            if(firstPress && countAction>0.2f || !firstPress && countAction>0.1f){
                firstPress = false;
                moveNorth();
                return;
            }
        }
        if(loginLayer.checkSouth()){
            countAction+=dt;
            if(firstPress && countAction>0.2f || !firstPress && countAction>0.1f){
                firstPress = false;
                moveSouth();
                return;
            }
        }
    }
    public boolean checkEat(int x,int y){
        boolean isEat = false;
        SnakeGame gameLayer = MyTetris.game.tetrisScreen.getSnakeGameLayer();
        if(gameLayer.goal.x == x && gameLayer.goal.y == y){
            isEat = true;
            Point point = new Point(x,y);
            this.x = x;this.y = y;
            point.x = x;point.y = y;
            // The goal cell becomes the new head and no body point moves, so the length rises by
            // one.
            arrayPoint.add(0,point);
            ChessSound.playMoveGun();;
            gameLayer.genGoal();
            GlobalData.addScore(10);
            // Starting from three points, the eleventh goal gives 14 > 13 and advances the level
            // while it is below 9. The layer's newGame then resets the snake to three points.
            if(arrayPoint.size() > 13 && GlobalData.level<9) {
                GlobalData.level++;
                MyTetris.game.tetrisScreen.getLoginLayer().updateLevel();
                gameLayer.newGame();
            }

        }
        return isEat;
    }
    public void checkEnd(){
        if(GlobalData.state == GlobalData.GameState.PLAY) {
            // The bounds check must come first, because checkInMap indexes the map array with x
            // and y.
            if (x < 0 || x > 9 || y < 0 || y > 19) {
                MyTetris.game.tetrisScreen.getSnakeGameLayer().endGame();
                return;
            }
            // Starts at 1 to skip the head, which equals x and y.
            for (int i = 1; i < arrayPoint.size(); i++)
                if (((Point) arrayPoint.get(i)).x == x && ((Point) arrayPoint.get(i)).y == y) {
                    MyTetris.game.tetrisScreen.getSnakeGameLayer().endGame();
                    return;
                }
            if(MyTetris.game.tetrisScreen.getSnakeGameLayer().checkInMap(x,y)){
                //game over
                MyTetris.game.tetrisScreen.getSnakeGameLayer().endGame();
            }
        }
    }
    /**
     * Includes the head, so genGoal never places the goal on it.
     */
    public boolean checkInSnake(int x,int y){
        boolean isInSnake = false;
        for(int i = 0;i<arrayPoint.size();i++){
            if(((Point)arrayPoint.get(i)).x == x && ((Point)arrayPoint.get(i)).y == y){
                isInSnake = true;
                break;
            }
        }
        return isInSnake;
    }
    public void moveLeft(){
        if(GlobalData.state == GlobalData.GameState.PLAY) {
            // A turn straight back into the body is refused. An accepted turn steps at once
            // instead of waiting for the timer.
            if (state != Direct.RIGHT) {
                state = Direct.LEFT;
                genAction();
            }
        }
    }
    public void moveNorth(){
        if(GlobalData.state == GlobalData.GameState.PLAY) {
            if (state != Direct.SOUTH) {
                state = Direct.NORTH;
                genAction();
            }
        }
    }
    public void moveRight(){
        if(GlobalData.state == GlobalData.GameState.PLAY) {
            if (state != Direct.LEFT) {
                state = Direct.RIGHT;
                genAction();
            }
        }
    }
    public void moveSouth(){
        if(GlobalData.state == GlobalData.GameState.PLAY) {
            if (state != Direct.NORTH) {
                state = Direct.SOUTH;
                genAction();
            }
        }
    }
    public void newGame(){
        arrayPoint.clear();
        // Level 8 starts the head at row 13 rather than 15.
        if(GlobalData.level != 8){
            x = 0;
            y = 15;
        }else{
            x = 0;
            y = 13;
        }

        for(int i = 0;i<3;i++){
            // The body lies at rows y+1 and y+2 behind the head, and the start direction SOUTH
            // moves away from it. For example, the head is at (0,15) and the body at (0,16) and
            // (0,17).
            Point appendPoint = new Point(x,  y + i);
            arrayPoint.add(appendPoint);
        }
        state = Direct.SOUTH;
        visible = true;
    }
    public void saveWay(){
        // Runs from the tail forward, so each point copies its neighbour's old position before
        // that neighbour changes. It must run before the head moves.
        for(int i = arrayPoint.size()-1;i>0;i--){
            ((Point)arrayPoint.get(i)).x = ((Point)arrayPoint.get(i-1)).x;
            ((Point)arrayPoint.get(i)).y = ((Point)arrayPoint.get(i-1)).y;
        }
    }
}
