/*
 * Shows the player's saved statistics. onCreate inflates the layout and starts a timer that runs
 * the ad task at once. It then finds the views, and populateStats reads the scoreboard from the
 * GameController singleton to fill the texts and level images. formatTime renders the best time in
 * minutes and seconds. Back shows the interstitial only if it has loaded, then closes the screen,
 * and onDestroy clears the images and cancels the timer.
 */
package hit.trivia.bolso.activities;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import hit.trivia.bolso.R;
import hit.trivia.bolso.game.GameController;
import hit.trivia.bolso.model.Options;
import hit.trivia.bolso.model.Scoreboard;
import hit.trivia.bolso.util.DrawableLoader;

import java.util.Date;
import java.util.Timer;

public class StatsActivity extends Activity {

	private TextView bestScoreText;
	private ImageView bestLevelImage;
	private ImageView bestLevelDescriptionImage;
	private TextView playedTriviasText;
	private TextView wonTriviasText;
	private TextView timeText;
	private TextView answeredText;
	private TextView correctAnswersText;
	private TextView incorrectAnswersText;
	private ImageView aboutUsBackground;
	// Ad
	InterstitialAd interstitialAd;
	private Timer statsTimer;
	
	/**
	 * Parses seconds to a String 1' 32''
	 * @param seconds time in seconds
	 * @return String displaying seconds in minutes
	 */
	private String formatTime(int seconds){
		// Seconds are not zero-padded: 92 gives "1' 32''", 61 gives "1' 1''" and 45 gives "45''".
		// Any value below 60, negatives included, takes the first branch.
		String formatedTime;
		if(seconds < 60){
			formatedTime = seconds + "''";
		}
		else{
			int minutes = seconds / 60;
			int remainingSeconds = seconds % 60;
			formatedTime = minutes + "' " + remainingSeconds + "''";
		}
		return formatedTime;
	}

	/**
	 * Retrieves the statistics from the game controller and displays them,
	 * loading the different drawables used.
	 */
	private void populateStats() {
		DrawableLoader drawableLoader = DrawableLoader.getInstance();
		GameController game = GameController.getInstance();
		// Retrieve score
		Scoreboard scoreboard = game.getScoreboard();
		bestScoreText.setText(String.valueOf(scoreboard.getMaxScore()));
		// Retrieve time
		if (scoreboard.getBestTime() > 0) {
			// A best time of zero or less shows "--" instead.
			timeText.setText(formatTime(scoreboard.getBestTime()));
		} else
			timeText.setText("--");

		// Load best level
		// Retrieve the level which holds the record
		Options level = game.getLevel(scoreboard.getBestLevel());
		// getNumber returns a string that is parsed here. A non-numeric value throws
		// NumberFormatException out of onCreate, and a number outside 1 to 5 leaves the
		// description image as the layout set it.
		int playerLevel = Integer.parseInt(level.getNumber());

		if (playerLevel == 1) {
			bestLevelDescriptionImage.setImageResource(R.drawable.chancleta);
		}
		if (playerLevel == 2) {
			bestLevelDescriptionImage.setImageResource(R.drawable.simpatizante);
		}
		if (playerLevel == 3) {
			bestLevelDescriptionImage.setImageResource(R.drawable.hincha);
		}
		if (playerLevel == 4) {
			bestLevelDescriptionImage.setImageResource(R.drawable.apasionado);
		}
		if (playerLevel == 5) {
			bestLevelDescriptionImage.setImageResource(R.drawable.guru);
		}

		// Here a missing image is a null reference, and the view is then removed with GONE rather
		// than kept as empty space.
		if (level.getImage() != null) {
			Drawable img = drawableLoader.loadDrawable(this, level.getImage(),
					".jpg");
			bestLevelImage.setImageDrawable(img);
		} else
			bestLevelImage.setVisibility(View.GONE);

		playedTriviasText.setText(String.valueOf(scoreboard.getPlayedTrivias()));
		wonTriviasText.setText(String.valueOf(scoreboard.getWonTrivias()));
		answeredText.setText(String.valueOf(scoreboard.getAnsweredQuestions()));
		correctAnswersText.setText(String.valueOf(scoreboard.getCorrectAnswers()));
		incorrectAnswersText.setText(String.valueOf(scoreboard.getIncorrectAnswers()));
	}

	/**
	 * Initialize the GUI elements.
	 */
	private void findViews() {
		bestScoreText = (TextView) findViewById(R.id.stats_best_score_data);
		bestLevelImage = (ImageView) findViewById(R.id.stats_best_level_image);
		bestLevelDescriptionImage = (ImageView) findViewById(R.id.stats_best_level_description);
		playedTriviasText = (TextView) findViewById(R.id.stats_played_trivias_data);
		wonTriviasText = (TextView) findViewById(R.id.stats_won_trivias_data);
		timeText = (TextView) findViewById(R.id.stats_time_data);
		answeredText = (TextView) findViewById(R.id.stats_answered_data);
		correctAnswersText = (TextView) findViewById(R.id.stats_correct_answ_data);
		incorrectAnswersText = (TextView) findViewById(R.id.stats_incorrect_answ_data);
		aboutUsBackground = (ImageView) findViewById(R.id.about_us_background);
	}

	/**
	 * Shows the ad if it is loaded.
	 */
	public void showAd(){
		if(interstitialAd.isLoaded()){
			interstitialAd.show();
		}
	}
	
	@Override
	public void onBackPressed(){
		showAd();
		// finish runs whether or not an ad was shown.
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
		setContentView(R.layout.activity_stats);

		// Each screen has its own timer. The ad task runs at once on the timer's own thread.
		statsTimer = new Timer();
		statsTimer.schedule(new StatsAdTimerTask(this), new Date());
		
		findViews();
		// populateStats writes into the fields that findViews sets, so these two calls must stay
		// in this order.
		populateStats();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reclaim views
		bestLevelDescriptionImage.setImageDrawable(null);
		bestLevelImage.setImageDrawable(null);
		aboutUsBackground.setImageDrawable(null);
		// Cancelling the timer drops the ad task if it has not yet run.
		statsTimer.cancel();
		System.gc();
	}
}
