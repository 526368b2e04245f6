/*
 * Creates a new interstitial on the question activity, attaches a QuestionAdListener and starts
 * loading it. Closing that ad is what moves the player on to the correct-answer screen.
 */
package hit.trivia.bolso.activities;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class QuestionAdLoader implements Runnable {

    final QuestionAdTimerTask timerTask;

    QuestionAdLoader(QuestionAdTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // Each run replaces any ad object the activity held before.
        timerTask.activity.interstitialAd = new InterstitialAd(timerTask.activity);
        timerTask.activity.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        //Set the AdListener for the interstitial.
        timerTask.activity.interstitialAd.setAdListener(new QuestionAdListener(this));
        //Load interstitial ad
        timerTask.activity.interstitialAd.loadAd(adRequest);
    }
}
