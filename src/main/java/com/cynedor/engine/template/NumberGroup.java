/*
 * Lays out the decimal digits of n left to right as scaled atlas images in a Group. The group's
 * width grows with each digit and gives the next digit's x.
 */
package com.cynedor.engine.template;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.List;

public class NumberGroup {

	public static Group convertNum(long n, List<TextureAtlas.AtlasRegion> drawableNumbers, float scale) {
		Group group = new Group();
		group.setHeight(drawableNumbers.get(0).getRegionHeight() * scale);
		Image d;
		String s = String.valueOf(n);
		for (int i = 0; i < s.length(); i++) {
			// n must be non-negative, since a '-' gives index -3 and the list lookup throws.
			d = new Image(drawableNumbers.get(s.charAt(i) - '0'));
			d.setWidth(d.getWidth() * scale);
			d.setHeight(d.getHeight() * scale);
			d.setX(group.getWidth());
			group.setWidth(group.getWidth() + d.getWidth());
			group.addActor(d);
		}
		return group;
	}
}
