// Stand-in for the ad service's interstitial: the ad service is not rebuilt here. Loading marks it
// loaded and tells the listener; showing a loaded ad tells the listener at once that it closed, as
// a shown and closed ad would, so each screen's after-the-ad path runs.
package com.google.android.gms.ads;

import android.content.Context;

public class g {

	private a_2 listener;
	private boolean loaded;

	public g(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String unitId) {
	}

	/** Sets the listener. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads an ad. */
	public void a(b_2 request) {
		loaded = true;
		if (listener != null) {
			listener.a();
		}
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad, which closes at once. */
	public void b() {
		if (loaded) {
			loaded = false;
			if (listener != null) {
				listener.c();
			}
		}
	}
}
