// Stand-in for the ad service's ad listener: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
