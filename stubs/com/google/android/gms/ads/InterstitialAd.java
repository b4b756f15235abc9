// Stand-in for Google Mobile Ads, which is not served here: loading always succeeds, and show()
// stands for the ad being shown and then closed by the user.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		// This throws if no listener was set, unlike the real SDK.
		adListener.onAdClosed();
	}
}
