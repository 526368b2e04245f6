package hit.trivia.bolso.activities;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

class WinAdLoader implements Runnable {

    final WinAdTimerTask timerTask;

    WinAdLoader(WinAdTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // Each run replaces whatever interstitialAd held before with a freshly built and
        // configured object.
        timerTask.activity.interstitialAd = new com.google.android.gms.ads.g(timerTask.activity);
        timerTask.activity.interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
        // The listener below is attached before the request is sent, so callbacks from this load
        // reach it.
        b_2 adRequest = new d_2().a();
        //Set the AdListener for the interstitial.
        timerTask.activity.interstitialAd.a(new WinAdListener(this));
        //Load interstitial ad
        timerTask.activity.interstitialAd.a(adRequest);
    }
}
