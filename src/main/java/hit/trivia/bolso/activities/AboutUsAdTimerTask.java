/*
 * Runs on the Timer's own thread and hands a new AboutUsAdLoader to the activity's UI thread,
 * which builds and loads the ad.
 */
package hit.trivia.bolso.activities;

import java.util.TimerTask;

public class AboutUsAdTimerTask extends TimerTask {

    final AboutUsActivity activity;

    public AboutUsAdTimerTask(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AboutUsAdLoader adLoader = new AboutUsAdLoader(this);
        activity.runOnUiThread(adLoader);
    }
}
