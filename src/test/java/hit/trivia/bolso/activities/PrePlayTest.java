/*
 * Checks the pre-play screen. After some multipliers are unlocked through TriviaManager, only
 * those show, and picking one toggles it between its plain and blue drawables. A picked multiplier
 * is spent when the match starts and scales the recorded best score. The pre-play and correct
 * screens must each put an ad banner first in their banner layout.
 */
package hit.trivia.bolso.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import hit.trivia.bolso.R;
import hit.trivia.bolso.database.TriviaManager;

import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class PrePlayTest extends AppTest {

	private static final int[] VIEWS = { R.id.multi1, R.id.multi2, R.id.multi3, R.id.multi4 };

	/**
	 * Returns the resource ids of the four multiplier drawables, in the order multi1 to multi4.
	 */
	private static int[] icons(PrePlayActivity prePlay) {
		int[] icons = new int[4];
		for (int i = 0; i < 4; i++) {
			icons[i] = shadowOf(((ImageView) prePlay.findViewById(VIEWS[i])).getDrawable()).getCreatedFromResId();
		}
		return icons;
	}

	@Test
	public void onlyUnlockedMultipliersShowAndAtMostOneIsPicked() {
		// Only 2 and 4 are unlocked, so only their views are VISIBLE and the others are GONE.
		TriviaManager.getInstance().enableMult2();
		TriviaManager.getInstance().enableMult4();
		PrePlayActivity prePlay = start(PrePlayActivity.class);
		assertEquals(View.GONE, prePlay.findViewById(R.id.multi1).getVisibility());
		assertEquals(View.VISIBLE, prePlay.findViewById(R.id.multi2).getVisibility());
		assertEquals(View.GONE, prePlay.findViewById(R.id.multi3).getVisibility());
		assertEquals(View.VISIBLE, prePlay.findViewById(R.id.multi4).getVisibility());

		// Picking 2 turns it blue, picking 4 moves the blue to 4, and picking 4 again clears it,
		// so at most one multiplier is picked at a time.
		prePlay.findViewById(R.id.multi2).performClick();
		assertArrayEquals(new int[] { R.drawable.multiplicadores_trivia, R.drawable.multiplicadores_azul2,
				R.drawable.multiplicadores_trivia3, R.drawable.multiplicadores_trivia4 }, icons(prePlay));
		prePlay.findViewById(R.id.multi4).performClick();
		assertArrayEquals(new int[] { R.drawable.multiplicadores_trivia, R.drawable.multiplicadores_trivia2,
				R.drawable.multiplicadores_trivia3, R.drawable.multiplicadores_azul4 }, icons(prePlay));
		prePlay.findViewById(R.id.multi4).performClick();
		assertArrayEquals(new int[] { R.drawable.multiplicadores_trivia, R.drawable.multiplicadores_trivia2,
				R.drawable.multiplicadores_trivia3, R.drawable.multiplicadores_trivia4 }, icons(prePlay));
	}

	@Test
	public void aPickedMultiplierIsSpentAndMultipliesTheRecordedScore() throws Exception {
		TriviaManager.getInstance().enableMult3();
		// startMatch(3) clicks multi3 before pressing play.
		QuestionActivity question = startMatch(3);
		// Starting the match spends the pick, which was the only unlocked multiplier, so none is
		// left unlocked.
		assertArrayEquals(new boolean[] { false, false, false, false }, TriviaManager.getInstance().getMultAvailability());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// The same rule as an unmultiplied question: twice the seconds left on the 20-second
		// clock.
		int points = 2 * (20 - question.elapsedSeconds);
		answer(question, true).performClick();
		// With multiplier 3 picked, the stored best is ten times the question's points; for
		// example, 3 seconds gone gives 2 * 17 = 34 points and a best of 340.
		assertEquals(10 * points, TriviaManager.getInstance().getStatistics().getMaxScore());
	}

	@Test
	public void preplayAndCorrectScreensAddABanner() {
		LinearLayout banner = start(PrePlayActivity.class).findViewById(R.id.layoutBannerPrePlay);
		// The ad banner must be the layout's first child.
		assertTrue(banner.getChildAt(0) instanceof AdView);
		banner = start(CorrectActivity.class).findViewById(R.id.layoutBannerCorrect);
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}
}
