/*
 * Lets the tween engine read and write a Sprite's position, centre, scale, rotation, opacity and
 * tint under the ActorAccessor type codes. getValues fills the start values of a tween and returns
 * how many it wrote, and setValues writes each interpolated step back in the same layout, so the
 * two switches must stay paired case by case.
 */
package com.cynedor.engine.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Maps the ActorAccessor tween types that a Sprite has to its properties.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case ActorAccessor.POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		// The centre uses the scaled size: x 10, width 40 and scale 2 give 10 + 40 * 2 / 2 = 50,
		// and setValues subtracts the same half to get back to the corner.
		case ActorAccessor.CPOS_XY:
			returnValues[0] = target.getX() + target.getWidth() * target.getScaleX() / 2;
			returnValues[1] = target.getY() + target.getHeight() * target.getScaleY() / 2;
			return 2;
		case ActorAccessor.SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ActorAccessor.ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		case ActorAccessor.OPACITY:
			returnValues[0] = target.getColor().a;
			return 1;
		case ActorAccessor.TINT:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;
		default:
			assert (false);
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case ActorAccessor.POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case ActorAccessor.CPOS_XY:
			target.setPosition(newValues[0] - target.getWidth() * target.getScaleX() / 2,
					newValues[1] - target.getHeight() * target.getScaleY() / 2);
			break;
		case ActorAccessor.SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ActorAccessor.ROTATION:
			target.setRotation(newValues[0]);
			break;
		case ActorAccessor.OPACITY:
			target.setAlpha(newValues[0]);
			break;
		case ActorAccessor.TINT:
			// Alpha is carried over, so a tint tween leaves alone the opacity that OPACITY tweens
			// control.
			Color c = target.getColor();
			target.setColor(newValues[0], newValues[1], newValues[2], c.a);
			break;
		default:
			assert (false);
			break;
		}
	}
}
