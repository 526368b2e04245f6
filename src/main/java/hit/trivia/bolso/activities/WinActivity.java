package hit.trivia.bolso.activities;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import hit.trivia.bolso.R;
import hit.trivia.bolso.database.TriviaManager;

import java.util.Date;
import java.util.Timer;

/**
 * Shows the points and the new-record label passed in under the keys "newRecord" and
 * "recordPoints".
 */
public class WinActivity extends Activity {
	// Ad
	InterstitialAd interstitialAd;
	private boolean adShown = false;
	boolean backToMenuClicked = false;
	boolean playAgainClicked = false;
	private Timer winTimer;
	private TextView newRecordLabel;
	private TextView newScoreText;
	private ImageView backgroundImage;
	// Sound stuff
	private MediaPlayer buttonSound;
	private MediaPlayer correctSound;
	private boolean soundEnabled;
	// Record variables
	private boolean newRecord;
	private int points;

	/**
	 * Displays the "New record" label.
	 */
	private void showNewRecordLabel() {
		newRecordLabel.setVisibility(View.VISIBLE);
	}

	private void findViews() {
		newRecordLabel = (TextView) findViewById(R.id.won_new_score_text);
		newScoreText = (TextView) findViewById(R.id.won_new_score);
		backgroundImage = (ImageView) findViewById(R.id.won_background);
	}

	/**
	 * Reloads the sound setting from the trivia manager.
	 */
	private void loadSoundSetting() {
		if (TriviaManager.getInstance().getSound().equals("On")) {
			soundEnabled = true;
		} else {
			soundEnabled = false;
		}
	}

	/**
	 * Shows the ad if it is loaded.
	 */
	public void showAd() {
		if (interstitialAd.isLoaded()) {
			adShown = true;
			interstitialAd.show();
		}
	}

	@Override
	public void onBackPressed() {
		showAd();
		finish();
	}

	/**
	 * Button listener that triggers a button sound and moves to the menu.
	 */
	public void onClickBackToMenu(View view) {
		try {
			// Play sound
			if (soundEnabled)
				buttonSound.start();
			backToMenuClicked = true;
			showAd();
			finish();
			// When an ad was shown, this method does not start the menu itself.
			if (!adShown) {
				Intent intent = new Intent(WinActivity.this, MenuActivity.class);
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts a new game.
	 */
	public void onClickPlayAgain(View view) {
		try {
			// Play sound
			if (soundEnabled)
				buttonSound.start();
			playAgainClicked = true;
			showAd();
			finish();
			// When an ad was shown, this method does not start PrePlayActivity itself.
			if (!adShown) {
				Intent i = new Intent(WinActivity.this, PrePlayActivity.class);
				startActivity(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shares the store link through the Facebook app, or through the browser
	 * if that fails.
	 */
	public void onClickShareFacebook(View view) {
		try {
			// Play sound
			if (soundEnabled)
				buttonSound.start();
			// Throws if the Facebook app is not installed
			getPackageManager().getPackageInfo("com.facebook.katana", 0);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT,
					"https://play.google.com/store/apps/details?id=hit.trivia.bolso");
			intent.setPackage("com.facebook.katana");
			startActivity(Intent.createChooser(intent, "Share"));

		} catch (Exception e) {
			// Also reached if starting the share chooser fails. The browser share carries only the
			// store link.
			Intent intentFB = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=hit.trivia.bolso"));
			startActivity(intentFB);
		}
	}

	/**
	 * Shares the result of the round through the Twitter app, or through the
	 * browser if that fails.
	 */
	public void onClickShareTwitter(View view) {
		try {
			// Play sound
			if (soundEnabled)
				buttonSound.start();
			// Points come from the intent extras and are 0 when none were passed.
			String text = "Acabo de ganar la Trivia Bolso con " + points
					+ " puntos! Ya la ganaste?!";
			try {
				Intent twitter = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("twitter://intent/tweet?text="
								+ text
								+ "&url=https://play.google.com/store/apps/details?id=hit.trivia.bolso"));
				startActivity(twitter);
			} catch (Exception e) {
				Intent twitter = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://twitter.com/intent/tweet?text="
								+ text
								+ "&url=https://play.google.com/store/apps/details?id=hit.trivia.bolso"));
				startActivity(twitter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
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
		setContentView(R.layout.activity_win);

		buttonSound = MediaPlayer.create(WinActivity.this, R.raw.button_01);
		correctSound = MediaPlayer.create(WinActivity.this, R.raw.correct_01);

		// Get record status from the intent
		Bundle extras = getIntent().getExtras();
		// Without extras, newRecord stays false and points stay 0.
		if (extras != null) {
			newRecord = extras.getBoolean("newRecord");
			points = extras.getInt("recordPoints");
		}

		// Initialize timer used to play the ad.
		winTimer = new Timer();
		// The ad task runs at once on the timer's own thread.
		winTimer.schedule(new WinAdTimerTask(this), new Date());

		findViews();

		loadSoundSetting();

		// Play correct sound
		if (soundEnabled)
			correctSound.start();

		// Prepare UI
		newScoreText.setText(points + " Puntos");
		newScoreText.setVisibility(View.VISIBLE);
		// Hidden first, and shown again only for a new record.
		newRecordLabel.setVisibility(View.GONE);
		if (newRecord)
			showNewRecordLabel();

		loadSoundSetting();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		backgroundImage.setImageDrawable(null);
		buttonSound.release();
		correctSound.release();
		winTimer.cancel();
		System.gc();
	}
}
