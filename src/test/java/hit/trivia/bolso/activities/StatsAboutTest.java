/*
 * Checks the statistics screen against figures produced by a real match and by a direct
 * updateStatistics call. It also checks the about button's round trip from the menu. Both screens
 * are opened from the menu and inspected only once their interstitial exists.
 */
package hit.trivia.bolso.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hit.trivia.bolso.R;
import hit.trivia.bolso.database.TriviaManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class StatsAboutTest extends AppTest {

	private static String text(StatsActivity stats, int id) {
		return ((TextView) stats.findViewById(id)).getText().toString();
	}

	private static int image(StatsActivity stats, int id) {
		return shadowOf(((ImageView) stats.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Opens the stats screen through the menu's stats button, as a user would, and waits until the
	 * stats ad exists.
	 */
	private static StatsActivity openStats() throws InterruptedException {
		MenuActivity menu = start(MenuActivity.class);
		click(menu, R.string.stats);
		StatsActivity stats = follow(menu, StatsActivity.class);
		awaitAd(() -> stats.interstitialAd);
		return stats;
	}

	@Test
	public void statsShowTheStoredFiguresAfterAMatch() throws Exception {
		QuestionActivity question = startMatch();
		// Eight calls to next() plus the wrong answer below make 9 answered questions, 8 right and
		// 1 wrong.
		for (int n = 1; n < 9; n++) {
			question = next(question);
		}
		// The score before the wrong answer, which the stats screen must show as the best.
		String best = String.valueOf(question.game.getState().getScore());
		answer(question, false).performClick();
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);

		StatsActivity stats = openStats();
		assertEquals(best, text(stats, R.id.stats_best_score_data));
		assertEquals(R.drawable.hincha, image(stats, R.id.stats_best_level_description));
		assertEquals(R.drawable.hincha, image(stats, R.id.stats_best_level_image));
		// No trivia has been won yet, so the best time is shown as two dashes.
		assertEquals("--", text(stats, R.id.stats_time_data));
		assertEquals("0", text(stats, R.id.stats_won_trivias_data));
		assertEquals("9", text(stats, R.id.stats_answered_data));
		assertEquals("8", text(stats, R.id.stats_correct_answ_data));
		assertEquals("1", text(stats, R.id.stats_incorrect_answ_data));
		stats.onBackPressed();
		assertTrue(stats.isFinishing());

		// One more trivia, played before and won in 75 seconds.
		TriviaManager.getInstance().updateStatistics(-1, "1", true, true, false, false, false, 75);
		stats = openStats();
		// 75 seconds are shown as minutes with one apostrophe and seconds with two: 1' 15''.
		assertEquals("1' 15''", text(stats, R.id.stats_time_data));
		assertEquals("2", text(stats, R.id.stats_played_trivias_data));
		assertEquals("1", text(stats, R.id.stats_won_trivias_data));
	}

	@Test
	public void aboutButtonDarkensOpensTheAboutTextAndClearsOnReturn() throws Exception {
		// Kept as a controller so the menu can be paused and resumed after the about screen
		// closes.
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
		MenuActivity menu = controller.get();
		ImageView about = menu.findViewById(R.id.menu_about_button);
		about.performClick();
		// Clicking puts a colour filter on the button's drawable.
		assertNotNull(about.getDrawable().getColorFilter());

		AboutUsActivity aboutUs = follow(menu, AboutUsActivity.class);
		ArrayList<View> found = new ArrayList<>();
		aboutUs.getWindow().getDecorView().findViewsWithText(found, aboutUs.getString(R.string.about_text),
				View.FIND_VIEWS_WITH_TEXT);
		assertEquals(View.VISIBLE, found.get(0).getVisibility());
		awaitAd(() -> aboutUs.interstitialAd);
		aboutUs.onBackPressed();
		assertTrue(aboutUs.isFinishing());

		// Pausing and resuming the menu, as happens on return from the about screen, must remove
		// the filter.
		controller.pause().resume();
		assertNull(about.getDrawable().getColorFilter());
	}
}
