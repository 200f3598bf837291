/*
 * Player projectile that climbs toward row 19 and turns invisible once it leaves the grid;
 * changeMap paints it only while it is visible and on the grid.
 */
package com.cynedor.game.login.type.emptyGame;

import com.cynedor.game.logic.Direct;
import com.cynedor.game.logic.GlobalData;

public class Shot {
    public boolean visible = true;
    public int x, y;
    public float countTime, frame = 0.01f;
    public Direct state;

    public Shot() {
        visible = true;
    }

    public void act(float delta) {
        if (visible) {
            countTime += delta;

            // countTime resets on each step, so a shot moves at most one row per act call.
            if (countTime >= frame / (GlobalData.level / 3 + 1)) {
                countTime = 0;
                y++;
            }

            if (x < 0 || x > 9 || y < 0 || y > 19) {
                visible = false;
            }
        }
    }

    public void changeMap() {
        if (visible) {
            if (x >= 0 && x <= 9 && y >= 0 && y <= 19) {
                GlobalData.data[y][x] = GlobalData.TypeCell.CELL;
            }
        }
    }
}
