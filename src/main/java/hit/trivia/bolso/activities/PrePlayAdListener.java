package hit.trivia.bolso.activities;

import com.google.android.gms.ads.a_2;

class PrePlayAdListener extends a_2 {

    final PrePlayAdLoader loader;

    PrePlayAdListener(PrePlayAdLoader loader) {
        this.loader = loader;
    }

    /**
     * Only this listener shows the ad from a(); the other screens leave a() empty.
     */
    @Override
    public void a() {
        loader.timerTask.activity.showInterstitialAd();
    }

    @Override
    public void c() {
        super.c();
    }
}
