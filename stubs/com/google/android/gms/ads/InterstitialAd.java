// Stand-in for the ad service's interstitial: the ad service is not rebuilt here. Loading marks it
// loaded and tells the listener; showing a loaded ad tells the listener at once that it closed, as
// a shown and closed ad would, so each screen's after-the-ad path runs.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String unitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad, which closes at once. */
	public void show() {
		if (loaded) {
			loaded = false;
			if (listener != null) {
				listener.onAdClosed();
			}
		}
	}
}
