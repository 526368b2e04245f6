package hit.trivia.bolso.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import hit.trivia.bolso.R;
import hit.trivia.bolso.game.GameController;
import hit.trivia.bolso.database.TriviaManager;
import hit.trivia.bolso.misc.flatbuttons.FButton;
import hit.trivia.bolso.model.Question;
import hit.trivia.bolso.util.DrawableLoader;

import java.util.Date;
import java.util.Timer;

/**
 * Shows one question with four answer buttons, three one-use help buttons and a countdown. A
 * correct answer either ends the game in WinActivity or schedules the next step. A wrong answer
 * ends the game unless a retry is pending.
 */
@SuppressLint("NewApi")
public class QuestionActivity extends Activity {
	// Sound
	boolean soundEnabled;
	private MediaPlayer buttonSound;
	MediaPlayer clockSound;
	MediaPlayer alarmSound;
	private MediaPlayer correctSound;
	private MediaPlayer incorrectSound;
	// UI
	private TextView questionText;
	private FButton answer1Button;
	private FButton answer2Button;
	private FButton answer3Button;
	private FButton answer4Button;
	private ImageView timeHelpButton;
	private ImageView halfHelpButton;
	private ImageView retryHelpButton;
	private ImageView resultImage;
	ProgressBar timeProgressBar;
	private ImageView questionImage;
	private ImageView backgroundImage;
	private CountDownTimer countDownTimer;
	// Logic
	GameController game = GameController
			.getInstance();
	/**
	 * The score is built from timeLimit minus this value. The time help restarts the countdown
	 * from this value instead of from zero.
	 */
	int elapsedSeconds = 0;
	/**
	 * Set by the retry help and used up by the first wrong answer, which then only disables that
	 * button instead of ending the game.
	 */
	private boolean retryAllowed = false;
	/**
	 * Reset to 20 in onCreate and raised to 40 by the time help. startCountdown reads it for the
	 * bar maximum and, less the seconds already gone, the timer length.
	 */
	int timeLimit = 20;
	boolean answered = false;
	boolean newRecord = false;
	int recordPoints = 0;
	// Ad
	InterstitialAd interstitialAd;
	boolean adShown = false;
	private Timer timer;

	Handler handler = new Handler();

	/**
	 * Disables all the answer and help buttons.
	 */
	private void disableAnswers(FButton clickedAnswerButton) {
		// Answers lose both clickability and enabled state. The help buttons only stop taking
		// clicks, so their icons stay as they were.
		answer1Button.setClickable(false);
		answer1Button.setEnabled(false);
		answer2Button.setClickable(false);
		answer2Button.setEnabled(false);
		answer3Button.setClickable(false);
		answer3Button.setEnabled(false);
		answer4Button.setClickable(false);
		answer4Button.setEnabled(false);
		timeHelpButton.setClickable(false);
		halfHelpButton.setClickable(false);
		retryHelpButton.setClickable(false);
	}

	/**
	 * Hides all answers except the two given options.
	 * 
	 * @param buttonOne
	 *            Option that is spared to be hidden.
	 * @param buttonTwo
	 *            Second option that is spared to be hidden.
	 */
	private void hideWrongAnswers(String buttonOne, String buttonTwo) {

		// Options are compared as the strings "1" to "4", and a button stays if either spared
		// option names it. Hidden buttons are INVISIBLE, so they keep their space in the layout.
		if (!buttonOne.equals("1") && !buttonTwo.equals("1")) {
			answer1Button.setEnabled(false);
			answer1Button.setVisibility(View.INVISIBLE);
		}
		if (!buttonOne.equals("2") && !buttonTwo.equals("2")) {
			answer2Button.setEnabled(false);
			answer2Button.setVisibility(View.INVISIBLE);
		}
		if (!buttonOne.equals("3") && !buttonTwo.equals("3")) {
			answer3Button.setEnabled(false);
			answer3Button.setVisibility(View.INVISIBLE);
		}
		if (!buttonOne.equals("4") && !buttonTwo.equals("4")) {
			answer4Button.setEnabled(false);
			answer4Button.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The timer gets what remains of timeLimit. For example, after the time help at 5 seconds
	 * elapsed, the bar shows 5 of 40 and the timer gets 35000 ms in 1000 ms ticks.
	 */
	private void startCountdown(int startTime) {
		elapsedSeconds = startTime;
		timeProgressBar.setMax(timeLimit);
		timeProgressBar.setProgress(elapsedSeconds);
		countDownTimer = new QuestionCountDownTimer(this, (timeLimit - startTime) * 1000,
				1000);
		countDownTimer.start();
	}

	/**
	 * Initialize the UI components.
	 */
	private void findViews() {
		questionText = (TextView) findViewById(R.id.questionText);
		answer1Button = (FButton) findViewById(R.id.answer1);
		answer2Button = (FButton) findViewById(R.id.answer2);
		answer3Button = (FButton) findViewById(R.id.answer3);
		answer4Button = (FButton) findViewById(R.id.answer4);
		timeHelpButton = (ImageView) findViewById(R.id.help1);
		halfHelpButton = (ImageView) findViewById(R.id.help2);
		retryHelpButton = (ImageView) findViewById(R.id.help3);
		resultImage = (ImageView) findViewById(R.id.questionResult);
		timeProgressBar = (ProgressBar) findViewById(R.id.progressBar);
		questionImage = (ImageView) findViewById(R.id.questionImage);
		backgroundImage = (ImageView) findViewById(R.id.question_background);
	}

	/**
	 * Creates the animation for the resultImage.
	 * 
	 * @return AnimatorSet containing the animation for the resultImage.
	 */
	private AnimatorSet createResultAnimation() {
		// Create object animators
		final ObjectAnimator animatorAlpha1 = ObjectAnimator.ofFloat(
				resultImage, "alpha", 0f, .25f, .5f, .75f, 1f);
		animatorAlpha1.setDuration(1000);
		animatorAlpha1.setInterpolator(new AccelerateInterpolator());

		final ObjectAnimator animatorAlpha2 = ObjectAnimator.ofFloat(
				resultImage, "alpha", 1f, 1f, 1f, 1f, 1f);
		animatorAlpha2.setDuration(1000);
		animatorAlpha2.setInterpolator(new AccelerateInterpolator());

		final ObjectAnimator animatorAlpha3 = ObjectAnimator.ofFloat(
				resultImage, "alpha", 1f, .75f, .5f, .25f, 0f);
		animatorAlpha3.setDuration(1000);
		animatorAlpha3.setInterpolator(new AccelerateInterpolator());

		// The fade-in starts at once and the hold starts 2000 ms later, so the set ends at 3000 ms
		// with the image fully visible.
		AnimatorSet animators = new AnimatorSet();
		animators.play(animatorAlpha1);
		animators.play(animatorAlpha2).after(2000);
		return animators;
	}

	/**
	 * Reloads the sound setting from the trivia manager.
	 */
	private void loadSoundSetting() {
		// Only the exact string "On" enables sound; any other value turns it off. A null setting
		// would throw here.
		if (TriviaManager.getInstance().getSound().equals("On")) {
			soundEnabled = true;
		} else {
			soundEnabled = false;
		}
	}

	/**
	 * Fills the screen from game.getQuestion(). A missing image is marked by the string "null",
	 * not a null reference, and then the image view is removed with GONE. Helps 1, 2 and 3
	 * map to the time, half and retry buttons. Unavailable helps are disabled and get their grey
	 * icon.
	 */
	private void loadQuestion() {
		// Get an instance of the DrawableLoader.
		DrawableLoader drawableLoader = DrawableLoader.getInstance();

		// Get current question
		Question currentQuestion = game.getQuestion();

		// Load texts
		questionText.setText(currentQuestion.getText());
		answer1Button.setText(currentQuestion.getAnswer1());
		answer2Button.setText(currentQuestion.getAnswer2());
		answer3Button.setText(currentQuestion.getAnswer3());
		answer4Button.setText(currentQuestion.getAnswer4());

		// Load image
		if (!currentQuestion.getImageName().equals("null")) {
			Drawable img = drawableLoader.loadDrawable(this,
					currentQuestion.getImageName(), ".jpg");
			questionImage.setImageDrawable(img);
		} else
			questionImage.setVisibility(View.GONE);

		// Disable power ups that are not available
		if (game.isHelpAvailable(1))
			timeHelpButton.setEnabled(true);
		else {
			timeHelpButton.setEnabled(false);
			timeHelpButton.setImageResource(R.drawable.reloj_bw);
		}
		if (game.isHelpAvailable(2))
			halfHelpButton.setEnabled(true);
		else {
			halfHelpButton.setEnabled(false);
			halfHelpButton.setImageResource(R.drawable.cincuenta_bw);
		}
		if (game.isHelpAvailable(3))
			retryHelpButton.setEnabled(true);
		else {
			retryHelpButton.setEnabled(false);
			retryHelpButton.setImageResource(R.drawable.mas_uno_bw);
		}
	}

	/**
	 * countDownTimer stays null until startCountdown runs at the end of onCreate.
	 */
	private void cancelCountdown() {
		countDownTimer.cancel();
	}

	/**
	 * Shows the ad if it is loaded.
	 */
	public void showAd() {
		// adShown stays false when no ad is ready.
		if (interstitialAd.isLoaded()) {
			adShown = true;
			interstitialAd.show();
		}
	}

	/**
	 * Asks for user confirmation if he wants to quit the game.
	 */
	@Override
	public void onBackPressed() {
		// Only the positive button leaves the game. The negative button just closes the dialog
		// while the countdown keeps running.
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.cancel_match)
				.setMessage(R.string.sure_camcel_match)
				.setPositiveButton("Si", new QuestionExitListener(this))
				.setNegativeButton("No", null).show();
	}

	/**
	 * Validates if the pressed button is the correct answer, plays the
	 * appropriate sound and continues the game as appropriate, maintaining the
	 * button disabled only if power up "more" was used.
	 */
	public void onClickAnswer(View v) {
		// Exceptions are printed and swallowed, so the click stops at the failing step.
		try {
			// Play sound
			if (soundEnabled)
				buttonSound.start();
			// The button is mapped to "1".."4" by identity. A view that matches none of the four
			// counts as wrong.
			FButton buttonClicked = (FButton) v;
			boolean isCorrect = false;
			if (answer1Button == buttonClicked) {
				isCorrect = game.isCorrect("1");
			} else if (answer2Button == buttonClicked) {
				isCorrect = game.isCorrect("2");
			} else if (answer3Button == buttonClicked) {
				isCorrect = game.isCorrect("3");
			} else if (answer4Button == buttonClicked) {
				isCorrect = game.isCorrect("4");
			}

			if (isCorrect) {
				// Cancelled first so no further tick or finish callback follows the answer.
				cancelCountdown();
				buttonClicked.setButtonColor(getResources().getColor(
						R.color.facebook_blue));
				buttonClicked.setTextColor(getResources().getColor(
						R.color.fbutton_color_clouds));
				answered = true;
				disableAnswers(buttonClicked);
				// playRound gets the remaining seconds scaled by category. For example, with a
				// limit of 20 and 7 seconds elapsed it gets scaleByCategory(13). A true result
				// means the game is won.
				if (game.playRound(game.scaleByCategory(timeLimit
						- elapsedSeconds), elapsedSeconds)) {
					// Won the game.
					if (game.hasBeatRecord())
						newRecord = true;

					// The win screen points are the score plus the same scaled remaining time.
					recordPoints = (game.getState().getScore() + game
							.scaleByCategory(timeLimit - elapsedSeconds));
					// Restart engine.
					game.resetEngine();
					game.endGame();

					// These keys must match the ones WinActivity.onCreate reads.
					Bundle b = new Bundle();
					b.putBoolean("newRecord", newRecord);
					b.putInt("recordPoints", recordPoints);
					Intent i = new Intent(QuestionActivity.this,
							WinActivity.class);
					i.putExtras(b);
					startActivity(i);
					// Finished after starting WinActivity, so back from the win screen does not
					// return to this question.
					finish();

				} else {
					// Correct answer, the game goes on
					if (soundEnabled)
						correctSound.start();

					resultImage.setImageResource(R.drawable.tick);
					createResultAnimation().start();

					// The 3500 ms delay lets the 3000 ms result animation end before the next
					// step.
					handler.postDelayed(new QuestionProgressCheckTask(this),
							3500);
				}

			} else {
				// Provided wrong answer
				if (retryAllowed) {
					// The retry is consumed by this one wrong answer. The countdown keeps running
					// and the other answers stay active.
					retryAllowed = false;
					// Disable wrong option
					buttonClicked.setEnabled(false);
					buttonClicked.setButtonColor(getResources().getColor(
							R.color.fbutton_color_alizarin));
					buttonClicked.setTextColor(getResources().getColor(
							R.color.fbutton_color_clouds));
				} else {
					// Ends the game: reset, record the wrong answer, end.
					// recordPoints is set only when hasBeatRecord() is true, otherwise it stays 0.
					cancelCountdown();
					answered = true;
					disableAnswers(buttonClicked);
					buttonClicked.setButtonColor(getResources().getColor(
							R.color.fbutton_color_alizarin));
					buttonClicked.setTextColor(getResources().getColor(
							R.color.fbutton_color_clouds));
					if (game.hasBeatRecord()) {
						newRecord = true;
						recordPoints = game.getState().getScore();
					}
					// Restart engine.
					game.resetEngine();
					// Record the result.
					game.recordResult(0, game.getCategory(), false, false, true,
							false, true, -1);
					game.endGame();

					if (soundEnabled)
						incorrectSound.start();

					resultImage.setImageResource(R.drawable.cruz);
					createResultAnimation().start();

					// Uses the same 3500 ms delay as the correct path, so the cross animation
					// completes first.
					handler.postDelayed(new QuestionLoseLauncher(this), 3500);
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Handles the help button clicks.
	 */
	public void onClickHelp(View v) {
		try {
			// Play sound
			if (soundEnabled)
				buttonSound.start();
			ImageView buttonClicked = (ImageView) v;
			// Disabled at once, so each help can be used only once per question.
			buttonClicked.setEnabled(false);
			if (timeHelpButton == buttonClicked) {
				cancelCountdown();
				// Doubles the limit to 40 and restarts from the current elapsed value, so the bar
				// keeps its position.
				timeLimit = 40;
				startCountdown(elapsedSeconds);
				game.useHelp(1);
				// Show the disabled icon
				buttonClicked.setImageResource(R.drawable.reloj_bw);
			} else if (halfHelpButton == buttonClicked) {
				// Only the two spared options of the current question stay visible.
				Question currentQuestion = game.getQuestion();
				// Hide wrong answers
				hideWrongAnswers(currentQuestion.getSparedOption1(),
						currentQuestion.getSparedOption2());
				game.useHelp(2);
				// Show the disabled icon
				buttonClicked.setImageResource(R.drawable.cincuenta_bw);
			} else if (retryHelpButton == buttonClicked) {
				// Forgives the next wrong answer.
				retryAllowed = true;
				game.useHelp(3);
				// Show the disabled icon
				buttonClicked.setImageResource(R.drawable.mas_uno_bw);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Creates the interface for the activity and schedules the ad task.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Remove title
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Set it to be full screen
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The window feature and flags above are set before this and setContentView, because a
		// feature cannot be requested once content is added.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);

		// Each screen has its own timer. Scheduled with the current Date, the ad task runs at
		// once on the timer's own thread.
		timer = new Timer();
		timer.schedule(new QuestionAdTimerTask(this), new Date());

		game = GameController.getInstance();
		buttonSound = MediaPlayer.create(QuestionActivity.this, R.raw.button_01);
		clockSound = MediaPlayer.create(QuestionActivity.this, R.raw.clock_01);
		alarmSound = MediaPlayer.create(QuestionActivity.this, R.raw.alarm_01);
		correctSound = MediaPlayer
				.create(QuestionActivity.this, R.raw.correct_01);
		incorrectSound = MediaPlayer.create(QuestionActivity.this,
				R.raw.incorrect_01);

		findViews();

		loadSoundSetting();

		loadQuestion();

		// Every question starts with the 20 second base limit.
		timeLimit = 20;
		Drawable customDrawable = getResources().getDrawable(
				R.drawable.custom_progressbar);
		timeProgressBar.setProgressDrawable(customDrawable);
		// Must follow findViews because it uses timeProgressBar.
		startCountdown(0);

	}

	/**
	 * Releases all five players, so none may be started after this point.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancel countdown
		cancelCountdown();
		// Dismiss each sound
		buttonSound.release();
		clockSound.release();
		alarmSound.release();
		correctSound.release();
		incorrectSound.release();

		// Reclaim UI
		timeHelpButton.setImageDrawable(null);
		halfHelpButton.setImageDrawable(null);
		retryHelpButton.setImageDrawable(null);
		resultImage.setImageDrawable(null);
		questionImage.setImageDrawable(null);
		backgroundImage.setImageDrawable(null);

		System.gc();

		timer.cancel();

	}

}
