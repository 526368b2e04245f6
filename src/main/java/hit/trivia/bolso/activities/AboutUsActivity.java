package hit.trivia.bolso.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import hit.trivia.bolso.R;

import java.util.Date;
import java.util.Timer;

/**
 * About screen opened from the menu. An ad is scheduled on open and requested again on back.
 */
public class AboutUsActivity extends Activity {

	private ImageView aboutUsBackground;
	// Ad
	InterstitialAd interstitialAd;
	private Timer aboutUsTimer;

	/**
	 * Shows the ad if it is loaded.
	 */
	public void showAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void onBackPressed() {
		showAd();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Remove title
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Set it to be full screen
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		// The ad task runs at once on the timer's own thread.
		aboutUsTimer = new Timer();
		aboutUsTimer.schedule(new AboutUsAdTimerTask(this), new Date());

		aboutUsBackground = (ImageView) findViewById(R.id.about_us_background);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		aboutUsBackground.setImageDrawable(null);
		aboutUsTimer.cancel();
		System.gc();
	}
}
