package hit.trivia.bolso.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import hit.trivia.bolso.R;
import hit.trivia.bolso.misc.flatbuttons.FButton;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Shared set-up of the screen tests: the host is told that the raw sounds exist. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static final int[] ANSWERS = { R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4 };

	@Before
	public void soundsExist() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Starts the activity that the given one asked for, as the system would. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks the view that shows the given text, as a person would. */
	static void click(Activity activity, int text) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text),
				View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	/** Opens the pre-play screen, picks the given multipliers (1 to 4) and presses Jugar. */
	static QuestionActivity startMatch(int... multipliers) throws InterruptedException {
		PrePlayActivity prePlay = start(PrePlayActivity.class);
		int[] views = { R.id.multi1, R.id.multi2, R.id.multi3, R.id.multi4 };
		for (int m : multipliers) {
			prePlay.findViewById(views[m - 1]).performClick();
		}
		click(prePlay, R.string.play);
		QuestionActivity question = follow(prePlay, QuestionActivity.class);
		awaitAd(() -> question.interstitialAd);
		return question;
	}

	/** The right answer's button, or a wrong one. */
	static FButton answer(QuestionActivity question, boolean right) {
		int correct = Integer.parseInt(question.game.getQuestion().getCorrectAnswer());
		return question.findViewById(ANSWERS[(right ? correct : correct % 4 + 1) - 1]);
	}

	/** Answers right and goes on to the next question. */
	static QuestionActivity next(QuestionActivity question) throws InterruptedException {
		answer(question, true).performClick();
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		CorrectActivity correct = follow(question, CorrectActivity.class);
		click(correct, R.string.next);
		QuestionActivity nextQuestion = follow(correct, QuestionActivity.class);
		awaitAd(() -> nextQuestion.interstitialAd);
		return nextQuestion;
	}

	/** Lets the ad timer's thread post its loader, then runs it. */
	static void awaitAd(java.util.function.Supplier<Object> ad) throws InterruptedException {
		for (int i = 0; i < 500 && ad.get() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		org.junit.Assert.assertNotNull(ad.get());
	}
}
