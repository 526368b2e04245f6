/*
 * Runs on the Timer's own thread and hands a new PrePlayAdLoader to the pre-play activity's UI
 * thread to build the ad.
 */
package hit.trivia.bolso.activities;

import java.util.TimerTask;

public class PrePlayAdTimerTask extends TimerTask {

    final PrePlayActivity activity;

    public PrePlayAdTimerTask(PrePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PrePlayAdLoader adLoader = new PrePlayAdLoader(this);
        activity.runOnUiThread(adLoader);
    }
}
