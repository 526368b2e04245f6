/*
 * Runs on the Timer's own thread and hands a new LoseAdLoader to the lose activity's UI thread,
 * where the ad is built.
 */
package hit.trivia.bolso.activities;

import java.util.TimerTask;

public class LoseAdTimerTask extends TimerTask {

    final LoseActivity activity;

    public LoseAdTimerTask(LoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoseAdLoader adLoader = new LoseAdLoader(this);
        activity.runOnUiThread(adLoader);
    }
}
