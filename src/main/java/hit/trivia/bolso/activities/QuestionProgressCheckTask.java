package hit.trivia.bolso.activities;

import android.content.Intent;

class QuestionProgressCheckTask implements Runnable {

    final QuestionActivity activity;

    QuestionProgressCheckTask(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //Show an interstitial ad on every third correct answer
        if ((activity.game.getScoreboard().getCorrectAnswers() - 1) % 3 == 0) {
            // True for counts 1, 4, 7 and so on; at 0, (0 - 1) % 3 is -1 in Java, so no ad.
            activity.showAd();
        }
        //If ad wasn't shown previously launch the CorrectActivity now
        if (!activity.adShown) {
            // adShown is read right after showAd(), so it must already reflect this call.
            Intent intent = new Intent(activity, CorrectActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
