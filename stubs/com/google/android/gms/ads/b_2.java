// Stand-in for the ad service's interstitial request: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public class b_2 {
}
