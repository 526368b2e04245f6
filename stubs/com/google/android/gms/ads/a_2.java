// Stand-in for the ad service's interstitial listener: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public class a_2 {

	/** The ad was loaded. */
	public void a() {
	}

	/** The ad was closed. */
	public void c() {
	}
}
