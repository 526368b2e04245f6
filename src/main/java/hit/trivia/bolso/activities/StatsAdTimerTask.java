/*
 * Runs on the Timer's own thread and hands a new StatsAdLoader to the stats activity's UI thread
 * to create the ad.
 */
package hit.trivia.bolso.activities;

import java.util.TimerTask;

public class StatsAdTimerTask extends TimerTask {

    final StatsActivity activity;

    public StatsAdTimerTask(StatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StatsAdLoader adLoader = new StatsAdLoader(this);
        activity.runOnUiThread(adLoader);
    }
}
