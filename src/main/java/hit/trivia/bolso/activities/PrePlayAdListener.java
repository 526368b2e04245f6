package hit.trivia.bolso.activities;

import com.google.android.gms.ads.AdListener;

class PrePlayAdListener extends AdListener {

    final PrePlayAdLoader loader;

    PrePlayAdListener(PrePlayAdLoader loader) {
        this.loader = loader;
    }

    /**
     * Only this listener shows the ad from onAdLoaded(); the other screens leave it empty.
     */
    @Override
    public void onAdLoaded() {
        loader.timerTask.activity.showInterstitialAd();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }
}
