/*
 * Exercises TriviaDatabase.updateStatistics and QuestionDatabase.drawRandomQuestion directly,
 * against Robolectric's application context. updateStatistics takes a score, a level string, five
 * flags and a time, and returns the resulting Scoreboard. Throughout these tests, -1 as a score or
 * time never replaces a stored best. The last test shows that drawRandomQuestion avoids answered
 * ids while any unanswered one is left in the category, and draws from the answered ones after
 * that.
 */
package hit.trivia.bolso.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hit.trivia.bolso.model.Question;
import hit.trivia.bolso.model.Scoreboard;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TriviaDatabaseTest {

	private final TriviaDatabase db = new TriviaDatabase(RuntimeEnvironment.getApplication());

	/**
	 * Records only a score: no flags are set and the time is -1.
	 */
	private Scoreboard score(int puntaje) {
		return db.updateStatistics(puntaje, "1", false, false, false, false, false, -1);
	}

	@Test
	public void bestScoreRisesOnlyWhenBeatenAndFlagsTheRecord() {
		// A fresh database reports no beaten record, and a first score of 150 beats the empty
		// best.
		assertFalse(db.hasBeatRecord());
		assertEquals(150, score(150).getMaxScore());
		assertTrue(db.hasBeatRecord());
		// resetConfig clears the record flag but, as the next assertions show, not the stored best
		// of 150.
		db.resetConfig();
		assertFalse(db.hasBeatRecord());
		// Equalling 150 does not count as beating it, and neither does 120 or -1, so the flag
		// stays false.
		assertEquals(150, score(150).getMaxScore());
		assertEquals(150, score(120).getMaxScore());
		assertEquals(150, score(-1).getMaxScore());
		assertFalse(db.hasBeatRecord());
		assertEquals(150, db.getStatistics().getMaxScore());
	}

	@Test
	public void bestLevelIsComparedAsANumber() {
		// Compared as text, "2" would rank above "10"; the stored best stays "10", so levels are
		// compared as numbers.
		assertEquals("9", db.updateStatistics(-1, "9", false, false, false, false, false, -1).getBestLevel());
		assertEquals("10", db.updateStatistics(-1, "10", false, false, false, false, false, -1).getBestLevel());
		assertEquals("10", db.updateStatistics(-1, "2", false, false, false, false, false, -1).getBestLevel());
		assertEquals("10", db.getStatistics().getBestLevel());
	}

	@Test
	public void eachFlagAddsOneToItsOwnCounter() {
		// The first flag counts played trivias and is set once. Each of the other four flags is
		// set in exactly two of these calls, so each of their counters ends at 2.
		db.updateStatistics(-1, "1", true, false, false, false, false, -1);
		db.updateStatistics(-1, "1", false, true, false, false, false, -1);
		db.updateStatistics(-1, "1", false, true, true, false, false, -1);
		db.updateStatistics(-1, "1", false, false, true, true, false, -1);
		db.updateStatistics(-1, "1", false, false, false, true, true, -1);
		Scoreboard st = db.updateStatistics(-1, "1", false, false, false, false, true, -1);
		assertEquals(1, st.getPlayedTrivias());
		assertEquals(2, st.getWonTrivias());
		assertEquals(2, st.getAnsweredQuestions());
		assertEquals(2, st.getCorrectAnswers());
		assertEquals(2, st.getIncorrectAnswers());
		// Every call passed -1 as the score, so the best score stays at its starting 0.
		assertEquals(0, st.getMaxScore());
	}

	@Test
	public void bestTimeStartsUnsetThenKeepsTheSmallest() {
		// -1 means the best time is unset. A later -1 keeps whatever is stored, and a larger time
		// never replaces a smaller one.
		assertEquals(-1, db.getStatistics().getBestTime());
		assertEquals(-1, db.updateStatistics(-1, "1", false, false, false, false, false, -1).getBestTime());
		assertEquals(40, db.updateStatistics(-1, "1", false, false, false, false, false, 40).getBestTime());
		assertEquals(40, db.updateStatistics(-1, "1", false, false, false, false, false, -1).getBestTime());
		assertEquals(40, db.updateStatistics(-1, "1", false, false, false, false, false, 55).getBestTime());
		assertEquals(35, db.updateStatistics(-1, "1", false, false, false, false, false, 35).getBestTime());
	}

	@Test
	public void drawnQuestionIsNeverAnAnsweredOne() throws InterruptedException {
		QuestionDatabase questions = new QuestionDatabase(RuntimeEnvironment.getApplication());
		List<String> answered = new ArrayList<>();
		for (int i = 0; i < 20; i++) {
			Question q = questions.drawRandomQuestion("MF", answered);
			assertFalse(answered.contains(q.getId()));
			// Adding stops at six ids. The ten draws below all return the same id, so after those
			// six the category has a single unanswered question left.
			if (answered.size() < 6) {
				answered.add(q.getId());
			}
		}
		List<String> left = new ArrayList<>();
		for (int i = 0; i < 10; i++) {
			left.add(questions.drawRandomQuestion("MF", answered).getId());
		}
		assertEquals(1, left.stream().distinct().count());
		// With that last id answered too, no unanswered MF question is left.
		answered.add(left.get(0));
		Question[] repeat = new Question[1];
		// The draw runs on a daemon thread joined for at most 10 seconds, so a draw that never
		// returns cannot hang the test. The drawn id must then be one of the answered ids.
		Thread draw = new Thread(() -> repeat[0] = questions.drawRandomQuestion("MF", answered));
		draw.setDaemon(true);
		draw.start();
		draw.join(10000);
		assertTrue(answered.contains(repeat[0].getId()));
	}
}
