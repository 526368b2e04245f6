/*
 * Tests the shared GameController singleton under Robolectric: a full fifteen-round match, the
 * category for each board position, and multiplier unlocks driven by TriviaManager's
 * correct-answer count. All tests use one instance, and the tests that play call startGame(-1)
 * before their first round.
 */
package hit.trivia.bolso.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hit.trivia.bolso.database.TriviaManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameControllerTest {

	private final GameController game = GameController.getInstance();

	@Test
	public void playRoundMovesOnScoresAndWinsOnlyAtFifteen() {
		game.startGame(-1);
		List<String> scale = Arrays.asList("MF", "F", "M", "D", "MD");
		for (int position = 1; position < 15; position++) {
			assertEquals(position, game.getState().getPosition());
			// scaleByCategory(5) must equal ten times the category's 1-based rank on the scale;
			// for example, "M" at index 2 gives 30.
			assertEquals(10 * (scale.indexOf(game.categoryFor(position)) + 1), game.scaleByCategory(5));
			assertFalse(game.playRound(7, 2));
			assertEquals(position + 1, game.getState().getPosition());
			// After n rounds of playRound(7, 2), the score is 7n and the time is 2n; for example,
			// the first round gives 7 and 2.
			assertEquals(7 * position, game.getState().getScore());
			assertEquals(2 * position, game.getState().getTime());
			assertEquals(game.categoryFor(position + 1), game.getCategory());
		}
		assertEquals("G", game.getCategory());
		assertTrue(game.playRound(7, 2));
		assertEquals(1, game.getScoreboard().getWonTrivias());
		// The fifteen rounds of 2 each make the best time 30.
		assertEquals(30, game.getScoreboard().getBestTime());
		assertArrayEquals(new boolean[] { true, true, true, true }, TriviaManager.getInstance().getMultAvailability());
	}

	@Test
	public void categoryForFollowsTheMatchBoundaries() {
		// Indexed by position + 1: positions -1 to 3 are MF, 4–7 F, 8–10 M, 11–12 D, 13–14 MD, 15
		// G, and 16 wraps back to MF.
		String[] expected = { "MF", "MF", "MF", "MF", "MF", "F", "F", "F", "F", "M", "M", "M", "D", "D", "MD", "MD", "G", "MF" };
		for (int position = -1; position <= 16; position++) {
			assertEquals("position " + position, expected[position + 1], game.categoryFor(position));
		}
	}

	@Test
	public void every20th40th60thAnd80thCorrectAnswerUnlocksItsMultiplier() {
		TriviaManager engine = TriviaManager.getInstance();
		game.startGame(-1);
		boolean[][] unlocked = { { true, false, false, false }, { true, true, false, false },
				{ true, false, true, false }, { true, true, false, true } };
		for (int milestone = 1; milestone <= 4; milestone++) {
			for (int multiplier = 1; multiplier <= 4; multiplier++) {
				// Every multiplier is disabled first, so each row shows only what reaching this
				// milestone turns on.
				game.disableMultiplier(multiplier);
			}
			// This stops one short of 20 × milestone, so the round at 64 is the one that reaches
			// the milestone.
			while (engine.getStatistics().getCorrectAnswers() < 20 * milestone - 1) {
				engine.updateStatistics(-1, "1", false, false, false, true, false, -1);
			}
			game.playRound(1, 1);
			assertArrayEquals(unlocked[milestone - 1], engine.getMultAvailability());
		}
	}
}
