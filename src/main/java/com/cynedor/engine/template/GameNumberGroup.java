/*
 * Builds a scene2d Group that shows a signed number as a row of atlas images: a sign glyph first,
 * then one image per character of the formatted absolute value. Whether n is at least zero picks
 * the positive or the negative image set for every glyph, so zero is drawn with the positive set.
 * The group's width grows as each image is appended, and that width is also the x of the next
 * image.
 */
package com.cynedor.engine.template;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.cynedor.engine.core.gameroom.ActorUtility;

import java.util.List;

public class GameNumberGroup {

	public static Group convertNum(long n, List<AtlasRegion> positiveNumbers, List<AtlasRegion> negativeNumbers,
			AtlasRegion positiveSymbol, AtlasRegion negativeSymbol, AtlasRegion positiveDot, AtlasRegion negativeDot,
			float scale) {
		Image num_image;
		Group num_group = new Group();
		// Height is taken from the first positive digit region times scale, and the sign image is
		// centred vertically against it.
		num_group.setHeight(positiveNumbers.get(0).getRegionHeight() * scale);
		// Only the magnitude is formatted, since the sign is drawn as its own image. Every
		// character other than '.' must be a digit, because it becomes an index 0 to 9 into the
		// digit list.
		String num_text = ActorUtility.formatNumber(Math.abs(n));

		Image num_positive_negative_image;
		if (n >= 0)
			num_positive_negative_image = new Image(positiveSymbol);
		else
			num_positive_negative_image = new Image(negativeSymbol);
		num_positive_negative_image.setWidth(num_positive_negative_image.getWidth() * scale);
		num_positive_negative_image.setHeight(num_positive_negative_image.getHeight() * scale);
		num_positive_negative_image
				.setY(num_group.getHeight() / 2 - num_positive_negative_image.getHeight() / 2);
		num_group.setWidth(num_group.getWidth() + num_positive_negative_image.getWidth());
		num_group.addActor(num_positive_negative_image);

		for (int i = 0; i < num_text.length(); i++) {
			if (num_text.charAt(i) != '.') {
				if (n >= 0)
					num_image = new Image(positiveNumbers.get(num_text.charAt(i) - '0'));
				else
					num_image = new Image(negativeNumbers.get(num_text.charAt(i) - '0'));
			} else {
				if (n >= 0)
					num_image = new Image(positiveDot);
				else
					num_image = new Image(negativeDot);
			}
			num_image.setWidth(num_image.getWidth() * scale);
			num_image.setHeight(num_image.getHeight() * scale);
			// Example with scale 2 and 10-pixel-wide regions: the sign spans 0 to 20, the first
			// digit sits at x 20, and the group becomes 40 wide.
			num_image.setX(num_group.getWidth());

			num_group.setWidth(num_group.getWidth() + num_image.getWidth());
			num_group.addActor(num_image);
		}
		return num_group;
	}
}
