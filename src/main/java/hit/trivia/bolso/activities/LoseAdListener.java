package hit.trivia.bolso.activities;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class LoseAdListener extends AdListener {

    final LoseAdLoader loader;

    LoseAdListener(LoseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {}

    /**
     * Both flags are checked on their own: if both are set, both screens start; if neither is set,
     * nothing starts.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        //If back to menu button was clicked launch menu when interstitial is closed
        if (loader.timerTask.activity.backToMenuClicked) {
            Intent intent = new Intent(loader.timerTask.activity, MenuActivity.class);
            loader.timerTask.activity.startActivity(intent);
        }
        //If play again button was clicked launch pre-play screen when interstitial is closed
        if (loader.timerTask.activity.playAgainClicked) {
            Intent intent = new Intent(loader.timerTask.activity, PrePlayActivity.class);
            // Neither branch calls finish(), so this activity stays beneath the screen it starts.
            loader.timerTask.activity.startActivity(intent);
        }
    }
}
