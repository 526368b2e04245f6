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

	private Scoreboard score(int puntaje) {
		return db.updateStatistics(puntaje, "1", false, false, false, false, false, -1);
	}

	@Test
	public void bestScoreRisesOnlyWhenBeatenAndFlagsTheRecord() {
		assertFalse(db.hasBeatRecord());
		assertEquals(150, score(150).getLevel());
		assertTrue(db.hasBeatRecord());
		db.resetConfig();
		assertFalse(db.hasBeatRecord());
		assertEquals(150, score(150).getLevel());
		assertEquals(150, score(120).getLevel());
		assertEquals(150, score(-1).getLevel());
		assertFalse(db.hasBeatRecord());
		assertEquals(150, db.getStatistics().getLevel());
	}

	@Test
	public void bestLevelIsComparedAsANumber() {
		assertEquals("9", db.updateStatistics(-1, "9", false, false, false, false, false, -1).getTitle());
		assertEquals("10", db.updateStatistics(-1, "10", false, false, false, false, false, -1).getTitle());
		assertEquals("10", db.updateStatistics(-1, "2", false, false, false, false, false, -1).getTitle());
		assertEquals("10", db.getStatistics().getTitle());
	}

	@Test
	public void eachFlagAddsOneToItsOwnCounter() {
		db.updateStatistics(-1, "1", true, false, false, false, false, -1);
		db.updateStatistics(-1, "1", false, true, false, false, false, -1);
		db.updateStatistics(-1, "1", false, true, true, false, false, -1);
		db.updateStatistics(-1, "1", false, false, true, true, false, -1);
		db.updateStatistics(-1, "1", false, false, false, true, true, -1);
		Scoreboard st = db.updateStatistics(-1, "1", false, false, false, false, true, -1);
		assertEquals(1, st.getScore());
		assertEquals(2, st.getBestScore());
		assertEquals(2, st.getStreak());
		assertEquals(2, st.getHits());
		assertEquals(2, st.getMisses());
		assertEquals(0, st.getLevel());
	}

	@Test
	public void bestTimeStartsUnsetThenKeepsTheSmallest() {
		assertEquals(-1, db.getStatistics().getTimeLeft());
		assertEquals(-1, db.updateStatistics(-1, "1", false, false, false, false, false, -1).getTimeLeft());
		assertEquals(40, db.updateStatistics(-1, "1", false, false, false, false, false, 40).getTimeLeft());
		assertEquals(40, db.updateStatistics(-1, "1", false, false, false, false, false, -1).getTimeLeft());
		assertEquals(40, db.updateStatistics(-1, "1", false, false, false, false, false, 55).getTimeLeft());
		assertEquals(35, db.updateStatistics(-1, "1", false, false, false, false, false, 35).getTimeLeft());
	}

	@Test
	public void drawnQuestionIsNeverAnAnsweredOne() throws InterruptedException {
		QuestionDatabase questions = new QuestionDatabase(RuntimeEnvironment.getApplication());
		List<String> answered = new ArrayList<>();
		for (int i = 0; i < 20; i++) {
			Question q = questions.drawRandomQuestion("MF", answered);
			assertFalse(answered.contains(q.getId()));
			if (answered.size() < 6) {
				answered.add(q.getId());
			}
		}
		List<String> left = new ArrayList<>();
		for (int i = 0; i < 10; i++) {
			left.add(questions.drawRandomQuestion("MF", answered).getId());
		}
		assertEquals(1, left.stream().distinct().count());
		answered.add(left.get(0));
		Question[] repeat = new Question[1];
		Thread draw = new Thread(() -> repeat[0] = questions.drawRandomQuestion("MF", answered));
		draw.setDaemon(true);
		draw.start();
		draw.join(10000);
		assertTrue(answered.contains(repeat[0].getId()));
	}
}
