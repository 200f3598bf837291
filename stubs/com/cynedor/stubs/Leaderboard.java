package com.cynedor.stubs;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the online leaderboard, which is not rebuilt here: it keeps the submitted scores on
 * the device.
 */
public class Leaderboard {
	public final List<Integer> scores = new ArrayList<Integer>();

	public void submitScore(int score) {
		scores.add(score);
	}
}
