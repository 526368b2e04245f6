/*
 * Receives interstitial events for the stats screen; a loaded ad is not shown here, and closing
 * only defers to the base listener.
 */
package hit.trivia.bolso.activities;

import com.google.android.gms.ads.AdListener;

class StatsAdListener extends AdListener {

    final StatsAdLoader loader;

    StatsAdListener(StatsAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }
}
