/*
 * Receives interstitial events for the about screen; a loaded ad is not shown here, and closing
 * only defers to the base listener.
 */
package hit.trivia.bolso.activities;

import com.google.android.gms.ads.AdListener;

class AboutUsAdListener extends AdListener {

    final AboutUsAdLoader loader;

    AboutUsAdListener(AboutUsAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }
}
