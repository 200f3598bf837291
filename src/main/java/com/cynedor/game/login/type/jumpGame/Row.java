/*
 * One line of the jump game holds ten cells that stay put when state is null and otherwise rotate
 * one step left or right at timed intervals, while changeMap paints the filled ones at row y.
 */
package com.cynedor.game.login.type.jumpGame;

import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;

public class Row {
    public float frame = 1f;
    public float countTime;
    public int y;

    int data[];

    public Direct state;

    public Row(final int data[], Direct state){
        this.data = data;
        this.state = state;
    }

    public void act(float delta) {
        if(state == null){
            return;
        }

        countTime += delta;
        // The interval shrinks with speed: at speed 6 it is frame / 2 = 0.5 s.
        if (countTime >= frame/(GlobalData.speed/6+1)) {
            countTime = 0;

            int last = data[0];
            if(state == Direct.LEFT){
                 last = data[0];
                // Rotation wraps around, so [1,0,...,0] shifted LEFT becomes [0,...,0,1].
                for(int j = 0; j < data.length - 1; j++){
                    data[j] = data[j + 1];
                }

                data[data.length - 1] = last;

            }else{
                 last = data[data.length - 1];
                for(int j = data.length - 1; j > 0; j--){
                    data[j] = data[j - 1];
                }

                data[0] = last;
            }
        }
    }

    public void changeMap(){
        for(int i = 0; i < data.length; i++){
            if(data[i] == 1){
                GlobalData.setCell(i,y);
            }
        }
    }
}
