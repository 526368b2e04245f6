package hit.trivia.bolso.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Shared set-up of the screen tests: the host is told that the raw sounds exist. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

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

	/** Lets the ad timer's thread post its loader, then runs it. */
	static void awaitAd(java.util.function.Supplier<Object> ad) throws InterruptedException {
		for (int i = 0; i < 200 && ad.get() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		org.junit.Assert.assertNotNull(ad.get());
	}
}
