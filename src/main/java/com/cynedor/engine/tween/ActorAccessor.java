/*
 * Lets the tween engine animate scene2d actors. getValues copies the attribute group picked by a
 * tween type into the engine's array and returns how many slots it filled, and setValues writes
 * the interpolated values back in the same slot order. The two switches must agree per type,
 * because the engine interpolates slot by slot between what getValues reports and the target
 * values. For position tweens on a GameEffectButton, getValues reads getRealX and getRealY instead
 * of the plain actor position.
 */
package com.cynedor.engine.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cynedor.engine.template.GameEffectButton;

public class ActorAccessor implements TweenAccessor<Actor> {
	/**
	 * Tween type ids passed to Tween.to or Tween.set. Each one picks the attributes a tween drives
	 * and how many floats it carries, from 1 (ROTATION, OPACITY) to 5 (POS_SCALE_ROTATION), which
	 * fits the combined-attributes limit of 5 set in PortalGame.create.
	 */
	public static final int POS_XY = 1, CPOS_XY = 2, SCALE_XY = 3, ROTATION = 4,
			OPACITY = 5, TINT = 6, ROTATION_CENTER = 7, SCALE_CENTER = 8,
			POS_SCALE = 9, POS_ROTATION = 10, POS_SCALE_ROTATION = 11, POS_Y=12;

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		// The return value tells the engine how many leading entries of returnValues are valid for
		// this type.
		switch (tweenType) {
		case POS_XY:
			if (target instanceof GameEffectButton) {
				GameEffectButton effectButton = (GameEffectButton) target;
				returnValues[0] = effectButton.getRealX();
				returnValues[1] = effectButton.getRealY();
			} else {
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
			}
			return 2;
		// Reports the centre of the scaled box instead of its corner; for example x=10, width=40,
		// scaleX=2 gives 10 + 40*2/2 = 50.
		case CPOS_XY:
			returnValues[0] = target.getX() + target.getWidth()
					* target.getScaleX() / 2;
			returnValues[1] = target.getY() + target.getHeight()
					* target.getScaleY() / 2;
			return 2;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		case OPACITY:
			// Only alpha is reported, so an opacity tween leaves the RGB channels alone.
			returnValues[0] = target.getColor().a;
			return 1;

		case TINT:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;

		// Reads and writes the same value as ROTATION.
		case ROTATION_CENTER:
			returnValues[0] = target.getRotation();
			return 1;

		case SCALE_CENTER:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			returnValues[2] = target.getX();
			return 3;
		case POS_SCALE:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			returnValues[2] = target.getScaleX();
			returnValues[3] = target.getScaleY();
			return 4;
		case POS_ROTATION:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			returnValues[2] = target.getRotation();
			return 3;
		case POS_SCALE_ROTATION:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			returnValues[2] = target.getScaleX();
			returnValues[3] = target.getScaleY();
			returnValues[4] = target.getRotation();
			return 5;

		// An unknown type trips the assert only when assertions are enabled; otherwise -1 is
		// returned.
		default:
			assert (false);
			return -1;
		}
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {

		switch (tweenType) {
		case POS_XY:
			if (target instanceof GameEffectButton) {
				GameEffectButton effectButton = (GameEffectButton) target;
				effectButton.setRealX(newValues[0]);
				effectButton.setRealY(newValues[1]);
			} else {
				target.setX(newValues[0]);
				target.setY(newValues[1]);
			}
			target.setX(newValues[0]);
			target.setY(newValues[1]);
			break;
		case CPOS_XY:
			// Inverse of the CPOS_XY read: subtracts half the scaled size, so with width=40 and
			// scaleX=2 a centre of 50 puts x back at 10.
			target.setX(newValues[0] - target.getWidth() * target.getScaleX()
					/ 2);
			target.setY(newValues[1] - target.getHeight()
					* target.getScaleY() / 2);
			break;
		case SCALE_XY:
			target.setScaleX(newValues[0]);
			target.setScaleY(newValues[1]);
			break;
		case ROTATION:
		case ROTATION_CENTER:
			target.setRotation(newValues[0]);
			break;
		case OPACITY:
			// Rewrites the actor's own Color in place, keeping RGB and replacing only alpha.
			Color c = target.getColor();
			target.getColor().set(c.r, c.g, c.b, newValues[0]);
			break;
		case TINT:
			// TINT is the counterpart of OPACITY: it replaces RGB and keeps the current alpha.
			Color c1 = target.getColor();
			target.getColor().set(newValues[0], newValues[1], newValues[2],
					c1.a);
			break;
		case SCALE_CENTER:
			target.setScaleX(newValues[0]);
			target.setScaleY(newValues[1]);
			target.setX(newValues[2]);
			break;
		case POS_SCALE:
			target.setX(newValues[0]);
			target.setY(newValues[1]);
			target.setScaleX(newValues[2]);
			target.setScaleY(newValues[3]);
			break;
		case POS_ROTATION:
			target.setX(newValues[0]);
			target.setY(newValues[1]);
			target.setRotation(newValues[2]);
			break;
		case POS_SCALE_ROTATION:
			target.setX(newValues[0]);
			target.setY(newValues[1]);
			target.setScaleX(newValues[2]);
			target.setScaleY(newValues[3]);
			target.setRotation(newValues[4]);
			break;
		default:
			assert (false);
			break;
		}
	}
}
