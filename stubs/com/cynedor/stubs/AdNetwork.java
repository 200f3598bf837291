package com.cynedor.stubs;

/**
 * Stand-in for the ad network, which is not rebuilt here: it shows no ads and only keeps what the
 * app asked of it.
 */
public class AdNetwork {
	public boolean bannerShown;
	public int popupRequests;

	public void showBanner(boolean show) {
		bannerShown = show;
	}

	public void showPopup() {
		popupRequests++;
	}
}
