/*
 * Listens to the question screen's interstitial, which is not shown when it loads. When the ad
 * closes, it opens the correct-answer screen and finishes the question activity, so the player
 * moves on only after the ad.
 */
package hit.trivia.bolso.activities;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class QuestionAdListener extends AdListener {

    final QuestionAdLoader loader;

    QuestionAdListener(QuestionAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Intent intent = new Intent(loader.timerTask.activity, CorrectActivity.class);
        loader.timerTask.activity.startActivity(intent);
        loader.timerTask.activity.finish();
    }
}
