/*
 * Race game layer: the player's car holds one of two lanes while side walls and oncoming cars
 * scroll down. In PLAY each frame reads the keys, and once the step interval has passed it moves
 * walls and cars down a row and may spawn a car. Every frame then rebuilds the GlobalData grid and
 * checks collisions. Cars are pooled, five per lane, and reused by flipping visible.
 */
package com.cynedor.game.login.type.raceGame;

import com.cynedor.game.MyTetris;
import com.cynedor.game.assets.ChessSound;
import com.cynedor.game.logic.GlobalData;
import com.cynedor.game.login.type.common.BaseGameLayer;
import com.cynedor.game.login.type.common.Die;

public class RaceGame extends BaseGameLayer {
    public float frame = 0.2f;
    /**
     * Index of the wall segment that is currently highest, where the next recycled segment is
     * placed.
     */
    int last = 0;
    int numBrick = 7;

    /**
     * Lane pools: arrayCar1 cars run at x 2 and arrayCar2 cars at x 5, matching MyCar's two lanes.
     */
    public Car arrayCar1[];
    public Car arrayCar2[];
    public BrickSide arrayBrickSide1[] = new BrickSide[numBrick];
    public BrickSide arrayBrickSide2[] = new BrickSide[numBrick];

    public MyCar myCar;

    public Die die;

    public float countTimePress;

    /**
     * Step-time multiplier, 1 normally and 0.2 while a fast key is held.
     */
    public float rate = 1;

    public float soundFast = 0;
    public RaceGame(float w, float h) {
        super(w, h);

        for(int i = 0; i < numBrick; i++){
            arrayBrickSide1[i] = new BrickSide();
            // Segments start 3 rows apart from row 19 upward (19, 22, ..., 37), and each is drawn
            // 2 rows tall, giving two filled cells then one gap.
            arrayBrickSide1[i].y = i * 3 + 19;
            arrayBrickSide1[i].x = 0;

            arrayBrickSide2[i] = new BrickSide();
            arrayBrickSide2[i].y = i * 3 + 19;
            arrayBrickSide2[i].x = 9;
        }
        last = numBrick - 1;

        arrayCar1 = new Car[5];
        arrayCar2 = new Car[5];

        for(int i = 0; i < arrayCar1.length; i++){
            arrayCar1[i] = new Car();
            arrayCar2[i] = new Car();
            arrayCar1[i].x = 2;
            arrayCar2[i].x = 5;
            arrayCar1[i].y = 25;
            arrayCar2[i].y = 25;
            arrayCar2[i].visible = false;
            arrayCar1[i].visible = false;
        }

        myCar = new MyCar();
        myCar.x = 2;
        myCar.y = 0;


        GlobalData.state = GlobalData.GameState.PLAY;

        die = new Die();
        die.visible = false;
        // Starting near the spawn threshold makes the first car appear within a few steps.
        countGen = 8;
    }

    public float countGen;
    @Override
    public void act(float delta) {
        super.act(delta);

        if(GlobalData.state == GlobalData.GameState.PAUSE){
            return;
        }

        if(GlobalData.state == GlobalData.GameState.PLAY) {
            countTime += delta;
            checkKeyPress(delta);
            // The step interval is frame * rate / (speed/3 + 1): at speed 0 it is 0.2 s, or 0.04 s
            // while a fast key is held.
            if (countTime >= frame * MyTetris.game.tetrisScreen.getRaceGameLayer().rate/(GlobalData.speed/3+1)) {
                countTime = 0;
                for(int i = 0; i < arrayBrickSide1.length; i++){
                    arrayBrickSide1[i].moveDown();
                    arrayBrickSide2[i].moveDown();
                    // A segment that leaves the bottom is put 3 rows above the current topmost
                    // one, keeping the wall an endless loop; a topmost one later in the array
                    // has not moved down yet in this step.
                    if(arrayBrickSide1[i].y < 0) {
                        arrayBrickSide1[i].y = arrayBrickSide1[last].y + (last > i ? 2 : 3);
                        arrayBrickSide2[i].y = arrayBrickSide2[last].y + (last > i ? 2 : 3);
                        last = i;
                    }
                }

                for(int i = 0;i < arrayCar1.length; i++){
                    arrayCar1[i].moveDown();
                    arrayCar2[i].moveDown();
                }

                genCar();
            }
            // Drawing and collision run every frame, so lane changes show and collide without
            // waiting for a step.
            changeData();
            checkEnd();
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


    public void changeData(){
        for(int i = 0; i < 20; i++){
            for(int j = 0; j < 10; j++){
                GlobalData.data[i][j] = GlobalData.TypeCell.EMPTY;
            }
        }

        for(int i = 0; i < arrayBrickSide1.length; i++){
            for (int j = 0;j < 2;j++ ){
                // Each segment covers rows y and y+1, and rows outside the grid are skipped.
                if(arrayBrickSide1[i].y + j < 0 || arrayBrickSide1[i].y + j >= 20){
                    continue;
                }
                GlobalData.data[arrayBrickSide1[i].y + j][0] = GlobalData.TypeCell.CELL;
            }

            for (int j = 0;j < 2;j++ ){
                if(arrayBrickSide2[i].y + j < 0 || arrayBrickSide2[i].y + j >= 20){
                    continue;
                }
                GlobalData.data[arrayBrickSide2[i].y + j][9] = GlobalData.TypeCell.CELL;
            }
        }

        for(int i = 0;i < arrayCar1.length; i++){
            arrayCar1[i].changeMap();
            arrayCar2[i].changeMap();
        }

        myCar.changeMap();

        die.changeMap();

        changeEnd();


    }

    /**
     * The first colliding car in either lane ends the game and stops the scan.
     */
    public void checkEnd(){
        for(int i = 0; i < arrayCar1.length; i++){
            if(arrayCar1[i].checkEnd(myCar)){
                endGame();
                break;
            }

            if(arrayCar2[i].checkEnd(myCar)){
                endGame();
                break;
            }
        }
    }

    public void checkKeyPress(float delta){
        if(soundFast > 0){
            soundFast -= delta;
        }

        if(MyTetris.game.tetrisScreen.getLoginLayer().checkRotate() ||MyTetris.game.tetrisScreen.getLoginLayer().checkSouth()){
            countTimePress += delta;
            // A press counts only after it has been held over 0.05 s, and until then rate keeps
            // its old value.
            if(countTimePress > 0.05f){
                rate = 0.2f;

                if(soundFast <= 0){
                    ChessSound.playMoveFast();
                    soundFast = 0.13f;
                }
                return;
            }
        }else{
            countTimePress = 0;
            rate = 1;
            return;
        }
    }

    public void checkLeft(){
        myCar.checkLeft();
    }

    public void checkRight(){
        myCar.checkRight();
    }

    /**
     * The player car is hidden and the die marker takes its position.
     */
    public void endGame(){
        super.endGame();
        die.visible = true;
        myCar.visible = false;
        die.x = myCar.x;
        die.y = myCar.y;
        ChessSound.playDie();
    }

    public void genCar(){
        countGen ++;
        // The threshold is rolled again each step: at level 9 it stays under 8.23, so a car comes
        // on the ninth step, and at level 0 it lies below 10.23, so a car comes after 9 to 11
        // steps.
        if(countGen > (8 + 2 * Math.random() * (10 - GlobalData.level)/9)){
            countGen = 0;
            // A coin flip picks the lane and the first hidden car in it is started; if all five
            // are out, no car spawns this time.
            if(Math.random() > 0.5){
                for(int i = 0 ; i < arrayCar1.length; i++){
                    if(!arrayCar1[i].visible){
                        arrayCar1[i].start();
                        break;
                    }
                }
            }else{
                for(int i = 0; i < arrayCar2.length; i++){
                    if(!arrayCar2[i].visible){
                        arrayCar2[i].start();
                        break;
                    }
                }
            }
        }
    }
    /**
     * Resets the cars and the player's visibility, but leaves the walls and the player's lane as
     * they were.
     */
    public void newGame(){
        super.newGame();
        myCar.visible = true;
        die.visible = false;
        countTime = 0;
        countGen = 0;
        GlobalData.state = GlobalData.GameState.PLAY;
        for(int i = 0; i < arrayCar1.length; i++){
            arrayCar1[i].y = 25;
            arrayCar2[i].y = 25;
            arrayCar2[i].visible = false;
            arrayCar1[i].visible = false;
            countGen = 8;
        }
    }
}
