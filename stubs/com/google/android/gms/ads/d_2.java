// Stand-in for the ad service's interstitial request builder: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public class d_2 {

	/** Builds the request. */
	public b_2 a() {
		return new b_2();
	}
}
