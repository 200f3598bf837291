package com.cynedor.engine.core.gameroom;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorUtility {
	/**
	 * dinh dang hien thi chuoi thanh dang co dau '.' ngan cach.
	 * 
	 * @param number
	 *            tham so chuoi dau vao
	 * @return chuoi duoc dinh dang co cac so duoc ngan cach boi cac dau '.'
	 */
	public static String formatNumber(long number) {
		// Digits are walked from the right and a '.' goes before every third one except the
		// leading digit, so 1234567 gives "1.234.567". A negative value counts its '-' as a digit,
		// so -123 gives "-.123".
		String strNum = String.valueOf(number), str = "";
		for (int i = strNum.length() - 1, count = 0; i >= 0; i--) {
			count++;
			str = strNum.charAt(i) + str;
			if (count == 3 && i != 0) {
				count = 0;
				str = "." + str;
			}
		}
		return str;
	}

	/**
	 * Dien vao chuoi co the hien thi du dai
	 * 
	 * @param s
	 *            chuoi dau vao
	 * @return chuoi dau '.' dai bang chuoi dau vao
	 */
	public static String getPointString(String s) {
		// Returns one '.' per character of s, so an empty s gives an empty string.
		String str = "";
		for (int i = 0; i < s.length(); i++)
			str += ".";

		return str;
	}

	/**
	 * Dieu chinh chuoi dai hon K thanh dang ngan gon de hi
	 * 
	 * @param s
	 *            chuoi dau vao
	 * @param k
	 *            do dai toi da cho phep
	 * @return chuoi sau khi dieu chinh
	 */
	public static String getShortDefineName(String s, int k) {
		String str = "";
		// Strings of length k or more are cut to k - 2 characters plus "..", so the result is
		// exactly k long; k below 2 throws.
		if (s.length() < k)
			str = s;
		else
			str = s.substring(0, k - 2) + "..";

		return str;
	}
	
	/**
	 * phuong thuc dua mot actor ve (gan) tam cho truoc
	 * 
	 * @param actor
	 *            can dua ve tam
	 * @param x
	 *            toa do x
	 * @param y
	 *            toa do y
	 */
	public static void setCenter(Actor actor, float x, float y) {
		// Offsets by half the actor's size so (x, y) becomes its centre rather than its lower-left
		// corner.
		actor.setX(x - actor.getWidth() / 2);
		actor.setY(y - actor.getHeight() / 2);
	}

}
