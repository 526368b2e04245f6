/*
 * Plays single questions of a match and checks what the question, correct and lose screens show
 * and what TriviaManager stores. Time is driven by idling the Robolectric main looper. Whole
 * seconds advance both the countdown bar and elapsedSeconds. The 3.5 seconds after an answer let
 * the result image show before the next screen is started. Expected values come from the live
 * activities, the bundled question database or the stored statistics, together with the 20-second
 * limit and the points rule of twice the seconds left.
 */
package hit.trivia.bolso.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import hit.trivia.bolso.R;
import hit.trivia.bolso.database.QuestionDatabase;
import hit.trivia.bolso.database.TriviaManager;
import hit.trivia.bolso.model.Question;
import hit.trivia.bolso.model.Scoreboard;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class MatchTest extends AppTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void playStartsAnEasyQuestionWithHelpsAndCountdown() throws Exception {
		QuestionActivity question = startMatch();
		Question shown = question.game.getQuestion();
		// Looks up the shown text in the PREGUNTA table to prove that the first question comes
		// from category MF and that answers 1 and 4 appear as stored. Answers 2 and 3 are compared
		// with the Question object instead.
		Cursor c = new QuestionDatabase(question).getReadableDatabase().rawQuery(
				"SELECT CATEGORIA, RESPUESTA1, RESPUESTA4 FROM PREGUNTA WHERE PREGUNTA=?",
				new String[] { text(question, R.id.questionText) });
		// moveToFirst returns false when no row has this text, so a question that did not come
		// from the table fails here.
		assertTrue(c.moveToFirst());
		assertEquals("MF", c.getString(0));
		assertEquals(c.getString(1), text(question, R.id.answer1));
		assertEquals(c.getString(2), text(question, R.id.answer4));
		assertEquals(shown.getAnswer2(), text(question, R.id.answer2));
		assertEquals(shown.getAnswer3(), text(question, R.id.answer3));
		c.close();
		for (int help : new int[] { R.id.help1, R.id.help2, R.id.help3 }) {
			assertTrue(question.findViewById(help).isEnabled());
		}
		ProgressBar bar = question.findViewById(R.id.progressBar);
		int before = bar.getProgress();
		// Three idle seconds must add exactly three to the bar, so the bar counts elapsed seconds
		// up toward a maximum of 20.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(before + 3, bar.getProgress());
		assertEquals(20, bar.getMax());
	}

	@Test
	public void rightAnswerShowsTickThenPointsTimeAndCount() throws Exception {
		QuestionActivity question = startMatch();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// Captured after 2 idle seconds; the expected points and time below are derived from it.
		int elapsed = question.elapsedSeconds;
		String firstId = question.game.getQuestion().getId();
		answer(question, true).performClick();
		ImageView result = question.findViewById(R.id.questionResult);
		assertEquals(R.drawable.tick, shadowOf(result.getDrawable()).getCreatedFromResId());

		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		assertTrue(question.adShown);
		CorrectActivity correct = follow(question, CorrectActivity.class);
		// Points are twice the seconds left: with 2 seconds elapsed, the screen must show 2 * (20
		// - 2) = 36.
		assertEquals(String.valueOf(2 * (20 - elapsed)), text(correct, R.id.correct_points));
		// The time is shown as the number of seconds followed by two apostrophes, for example 2''.
		assertEquals(elapsed + "''", text(correct, R.id.correct_time));
		// The count shows the right answers given so far in this match, which is one.
		assertEquals("1", text(correct, R.id.correct_questions));

		click(correct, R.string.next);
		QuestionActivity next = follow(correct, QuestionActivity.class);
		// The next question must have a different id, and its text must be the one shown.
		assertNotEquals(firstId, next.game.getQuestion().getId());
		assertEquals(next.game.getQuestion().getText(), text(next, R.id.questionText));
	}

	@Test
	public void wrongAnswerShowsCrossThenLoseScreenWithRecordOnlyWhenBeaten() throws Exception {
		QuestionActivity question = startMatch();
		answer(question, false).performClick();
		ImageView result = question.findViewById(R.id.questionResult);
		assertEquals(R.drawable.cruz, shadowOf(result.getDrawable()).getCreatedFromResId());
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		LoseActivity lost = follow(question, LoseActivity.class);
		// The first question was missed, so no points were earned, no record is beaten, and the
		// record line is GONE.
		assertEquals(View.GONE, lost.findViewById(R.id.lost_new_score_text).getVisibility());

		// A second match in the same test: one right answer earns points, and after the loss the
		// lose screen shows them as the new record.
		question = startMatch();
		answer(question, true).performClick();
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		CorrectActivity correct = follow(question, CorrectActivity.class);
		String points = text(correct, R.id.correct_points);
		click(correct, R.string.next);
		question = follow(correct, QuestionActivity.class);
		answer(question, false).performClick();
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		lost = follow(question, LoseActivity.class);
		assertEquals(View.VISIBLE, lost.findViewById(R.id.lost_new_score_text).getVisibility());
		// The record is the correct screen's points followed by " Puntos".
		assertEquals(points + " Puntos", text(lost, R.id.lost_new_score));
	}

	@Test
	public void timeRunningOutLosesAndCountsAWrongAnswer() throws Exception {
		QuestionActivity question = startMatch();
		int misses = TriviaManager.getInstance().getStatistics().getIncorrectAnswers();
		// Nineteen seconds leave one second on the 20-second clock; the next second must end the
		// question.
		ShadowLooper.idleMainLooper(19, TimeUnit.SECONDS);
		assertFalse(question.isFinishing());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(question.isFinishing());
		follow(question, LoseActivity.class);
		// Running out of time is counted as exactly one more incorrect answer.
		assertEquals(misses + 1, TriviaManager.getInstance().getStatistics().getIncorrectAnswers());
	}

	/**
	 * Presses back, clicks the given button of the dialog that appears, then runs the work that
	 * the click posted to the main looper.
	 */
	private static void answerDialog(Activity screen, int button) {
		screen.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backOnQuestionAndCorrectScreensAsksBeforeEndingTheMatch() throws Exception {
		QuestionActivity question = startMatch();
		// The negative button keeps the match going; the positive one ends it and adds one
		// answered and one incorrect question.
		answerDialog(question, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(question.isFinishing());
		Scoreboard before = TriviaManager.getInstance().getStatistics();
		answerDialog(question, DialogInterface.BUTTON_POSITIVE);
		assertTrue(question.isFinishing());
		Scoreboard after = TriviaManager.getInstance().getStatistics();
		assertEquals(before.getIncorrectAnswers() + 1, after.getIncorrectAnswers());
		assertEquals(before.getAnsweredQuestions() + 1, after.getAnsweredQuestions());

		question = startMatch();
		answer(question, true).performClick();
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		CorrectActivity correct = follow(question, CorrectActivity.class);
		// After one right answer the manager's question counter is at 2; leaving from the correct
		// screen sets it back to 1.
		assertEquals(2, TriviaManager.getInstance().getCurrentQuestion());
		answerDialog(correct, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(correct.isFinishing());
		answerDialog(correct, DialogInterface.BUTTON_POSITIVE);
		assertTrue(correct.isFinishing());
		assertEquals(1, TriviaManager.getInstance().getCurrentQuestion());
		// Compared with the figures after the first match, because leaving from the correct screen
		// also counts one incorrect answer.
		assertEquals(after.getIncorrectAnswers() + 1, TriviaManager.getInstance().getStatistics().getIncorrectAnswers());
	}
}
