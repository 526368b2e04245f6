/*
 * Checks the three helps on the question screen: the clock (help1), the 50/50 (help2) and the
 * plus-one (help3). Each test clicks a help and then drives time by idling the main looper. It
 * then checks the countdown bar, which answers stay visible or whether a lose screen follows. A
 * used clock or 50/50 is disabled and shows its _bw drawable. The last test shows that these stay
 * spent on the next question, while help3 comes back as long as its stored count allows.
 */
package hit.trivia.bolso.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import hit.trivia.bolso.R;
import hit.trivia.bolso.database.TriviaManager;
import hit.trivia.bolso.misc.flatbuttons.FButton;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class HelpsTest extends AppTest {

	/**
	 * Returns the resource id that the help button's current drawable was created from.
	 */
	private static int icon(QuestionActivity question, int help) {
		return shadowOf(((ImageView) question.findViewById(help)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void clockGivesFortySecondsCountingOnFromTheTimeGone() throws Exception {
		QuestionActivity question = startMatch();
		// Five seconds pass first, so the test can show that the longer clock keeps the time
		// already gone instead of starting over.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		int gone = question.elapsedSeconds;
		question.findViewById(R.id.help1).performClick();
		ProgressBar bar = question.findViewById(R.id.progressBar);
		// The clock help raises the bar's maximum from 20 to 40.
		assertEquals(40, bar.getMax());
		assertEquals(R.drawable.reloj_bw, icon(question, R.id.help1));
		assertFalse(question.findViewById(R.id.help1).isEnabled());

		// If 5 seconds are gone, 34 more leave one second of the 40; the next second ends the
		// question, and a lose screen follows.
		ShadowLooper.idleMainLooper(40 - gone - 1, TimeUnit.SECONDS);
		assertFalse(question.isFinishing());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(question.isFinishing());
		follow(question, LoseActivity.class);
	}

	@Test
	public void fiftyFiftyHidesTheTwoAnswersThatAreNeitherCorrectNorClose() throws Exception {
		QuestionActivity question = startMatch();
		// Only the correct and the close answer stay VISIBLE; the other two become INVISIBLE,
		// which keeps their space in the layout.
		question.findViewById(R.id.help2).performClick();
		String correct = question.game.getQuestion().getCorrectAnswer();
		String close = question.game.getQuestion().getSparedOption2();
		for (int i = 1; i <= 4; i++) {
			boolean spared = correct.equals("" + i) || close.equals("" + i);
			assertEquals(spared ? View.VISIBLE : View.INVISIBLE, question.findViewById(ANSWERS[i - 1]).getVisibility());
		}
		assertEquals(R.drawable.cincuenta_bw, icon(question, R.id.help2));
	}

	@Test
	public void plusOneForgivesOneWrongAnswerAndASecondLoses() throws Exception {
		QuestionActivity question = startMatch();
		// With help3 active, a wrong click only disables that button and paints it alizarin, and
		// the clock keeps running.
		question.findViewById(R.id.help3).performClick();
		FButton wrong = answer(question, false);
		wrong.performClick();
		assertFalse(wrong.isEnabled());
		assertEquals(question.getResources().getColor(R.color.fbutton_color_alizarin), wrong.getButtonColor());
		ProgressBar bar = question.findViewById(R.id.progressBar);
		int progress = bar.getProgress();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		// Four idle seconds add four to the bar, so the question is still live after the forgiven
		// mistake.
		assertEquals(progress + 4, bar.getProgress());
		assertFalse(question.isFinishing());

		// A second wrong answer, different from the first, must lead to the lose screen after the
		// 3.5-second delay.
		String correct = question.game.getQuestion().getCorrectAnswer();
		for (int i = 1; i <= 4; i++) {
			FButton other = question.findViewById(ANSWERS[i - 1]);
			if (other != wrong && !correct.equals("" + i)) {
				other.performClick();
				break;
			}
		}
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		follow(question, LoseActivity.class);
	}

	@Test
	public void usedHelpsAreSpentOnTheNextQuestionUnlessACountRemains() throws Exception {
		// With a stored help3 count of 2, help3 is enabled again on the next question, and after
		// its second click the count reads 1.
		TriviaManager.getInstance().setHelp3Count("2");
		QuestionActivity question = startMatch();
		for (int help : new int[] { R.id.help1, R.id.help2, R.id.help3 }) {
			question.findViewById(help).performClick();
		}
		// Moving to the next question keeps the clock and the 50/50 spent: both stay disabled with
		// their _bw icons.
		question = next(question);
		assertFalse(question.findViewById(R.id.help1).isEnabled());
		assertEquals(R.drawable.reloj_bw, icon(question, R.id.help1));
		assertFalse(question.findViewById(R.id.help2).isEnabled());
		assertEquals(R.drawable.cincuenta_bw, icon(question, R.id.help2));
		assertTrue(question.findViewById(R.id.help3).isEnabled());
		assertEquals(R.drawable.mas_uno, icon(question, R.id.help3));

		question.findViewById(R.id.help3).performClick();
		assertEquals(1, TriviaManager.getInstance().getHelps()[2].getCount());
	}
}
