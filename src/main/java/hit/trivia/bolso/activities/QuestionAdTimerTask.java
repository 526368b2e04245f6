/*
 * Runs on the Timer's own thread and hands a new QuestionAdLoader to the question activity's UI
 * thread, where the ad is created.
 */
package hit.trivia.bolso.activities;

import java.util.TimerTask;

public class QuestionAdTimerTask extends TimerTask {

    final QuestionActivity activity;

    public QuestionAdTimerTask(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QuestionAdLoader adLoader = new QuestionAdLoader(this);
        activity.runOnUiThread(adLoader);
    }
}
