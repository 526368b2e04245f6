// Stand-in for the ad service's banner view: the ad service is not rebuilt here. It shows nothing
// and loads nothing; it only lets the screens add a banner to their layouts.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String unitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
