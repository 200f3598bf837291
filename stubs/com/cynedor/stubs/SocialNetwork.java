package com.cynedor.stubs;

/**
 * Stand-in for the social network service (sign-in, sharing a score, liking the page), which is
 * not rebuilt here: it only keeps count of what the app asked of it.
 */
public class SocialNetwork {
	public int connectRequests;
	public int likeRequests;
	public int sharedPoints = -1;

	public void connect() {
		connectRequests++;
	}

	public void share(int points) {
		sharedPoints = points;
	}

	public void likePage() {
		likeRequests++;
	}
}
