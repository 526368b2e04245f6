/*
 * Drives the end-of-match screens under Robolectric. One test plays a whole fifteen-question match
 * through the shared helpers, then checks the win screen and the stored statistics. The other
 * builds the win and lose screens straight from an intent that carries a 120-point record and
 * checks where each button leads. Each screen is inspected only once its interstitial exists,
 * because awaitAd asserts that the ad field is set.
 */
package hit.trivia.bolso.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import hit.trivia.bolso.R;
import hit.trivia.bolso.database.TriviaManager;
import hit.trivia.bolso.model.Scoreboard;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EndScreensTest extends AppTest {

	@Test
	public void rightAnswerToQuestionFifteenWins() throws Exception {
		QuestionActivity question = startMatch();
		// Fourteen calls to next() move from question 1 to question 15, so the loop ends with the
		// fifteenth question showing.
		for (int n = 1; n < 15; n++) {
			question = next(question);
		}
		// The fifteenth question is the G tier's, which scaleByCategory scores 0.
		assertEquals("G", question.game.getCategory());
		// The score is read before the last click, so the equality on the win screen holds only
		// while the final tier adds no points.
		int expected = question.game.getState().getScore();
		answer(question, true).performClick();
		// Unlike next(), nothing idles the looper here, so the win screen's intent must already be
		// queued right after the click.
		WinActivity win = follow(question, WinActivity.class);
		assertEquals(expected + " Puntos", ((TextView) win.findViewById(R.id.won_new_score)).getText().toString());
		assertEquals(View.VISIBLE, win.findViewById(R.id.won_new_score_text).getVisibility());
		// A won match leaves all four multipliers unlocked.
		assertArrayEquals(new boolean[] { true, true, true, true }, TriviaManager.getInstance().getMultAvailability());
		Scoreboard stats = TriviaManager.getInstance().getStatistics();
		// Fifteen right answers and no wrong ones: each of the fourteen next() calls counts once,
		// and so does the final click.
		assertEquals(1, stats.getWonTrivias());
		assertEquals(15, stats.getCorrectAnswers());
		assertEquals(15, stats.getAnsweredQuestions());
		assertEquals(0, stats.getIncorrectAnswers());
	}

	/** A win or lose screen for a new record of 120 points, with its interstitial loaded. */
	private static Activity screen(Class<? extends Activity> type) throws InterruptedException {
		// The extras describe a new record of 120 points, and the tweet texts below embed the same
		// 120.
		Intent intent = new Intent().putExtra("newRecord", true).putExtra("recordPoints", 120);
		Activity screen = Robolectric.buildActivity(type, intent).setup().get();
		// The lambda sees the screen only as an Activity, so the cast picks the ad field of the
		// right type.
		awaitAd(() -> screen instanceof WinActivity ? ((WinActivity) screen).interstitialAd
				: ((LoseActivity) screen).interstitialAd);
		return screen;
	}

	private static Intent press(Class<? extends Activity> type, int button) throws InterruptedException {
		// Each press builds a fresh screen, so each button is checked on its own and one started
		// intent cannot hide another.
		Activity screen = screen(type);
		click(screen, button);
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void winAndLoseButtonsGoToMenuPlayAgainAndShare() throws Exception {
		String[] tweets = { "Acabo de ganar la Trivia Bolso con 120 puntos!",
				"Acabo de superar mi record en Trivia Bolso con 120 puntos!!" };
		Class<?>[] types = { WinActivity.class, LoseActivity.class };
		// Index i pairs each screen type with its expected tweet: the win screen first, the lose
		// screen second.
		for (int i = 0; i < 2; i++) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) types[i];
			assertEquals(MenuActivity.class.getName(), press(type, R.string.menu).getComponent().getClassName());
			assertEquals(PrePlayActivity.class.getName(),
					press(type, R.string.play_again).getComponent().getClassName());
			Intent facebook = press(type, R.string.facebook);
			assertEquals(Intent.ACTION_VIEW, facebook.getAction());
			// Only the prefixes of the share URLs are checked; the rest of each URL is left free.
			assertTrue(facebook.getDataString().startsWith("https://www.facebook.com/sharer/sharer.php"));
			Intent twitter = press(type, R.string.twitter);
			assertTrue(twitter.getDataString().startsWith("twitter://intent/tweet?text=" + tweets[i]));

			// A separate screen is built for back, because the ones built by press have already
			// been used.
			Activity screen = screen(type);
			screen.onBackPressed();
			assertTrue(screen.isFinishing());
		}
	}
}
