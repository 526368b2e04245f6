/*
 * Runs on the Timer's own thread and hands a new WinAdLoader to the win activity's UI thread to
 * build the ad.
 */
package hit.trivia.bolso.activities;

import java.util.TimerTask;

public class WinAdTimerTask extends TimerTask {

    final WinActivity activity;

    public WinAdTimerTask(WinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WinAdLoader adLoader = new WinAdLoader(this);
        activity.runOnUiThread(adLoader);
    }
}
