/*
 * Covers start-up and the menu. The package's launcher intent must resolve to the splash screen,
 * which plays its sound when sound is on and hands over to the menu after four seconds. The menu's
 * sound button flips both its icon and TriviaManager's setting. The back dialog finishes the menu
 * only when the positive button is pressed.
 */
package hit.trivia.bolso.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import hit.trivia.bolso.R;
import hit.trivia.bolso.database.TriviaManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

public class StartTest extends AppTest {

	@Test
	public void launcherPlaysTheIntroAndOpensTheMenu() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("hit.trivia.bolso");
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		// Built with create and start only, and the sound state is read before any looper time
		// passes.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).create().start().get();

		// The media info provider set in AppTest's setup is what lets the player reach STARTED.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(splash.splashSound).getState());
		assertFalse(splash.isFinishing());

		// Four idle seconds are enough for the splash to finish and queue the menu's intent.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		MenuActivity menu = follow(splash, MenuActivity.class);
		System.out.println("Trivia Bolso started: " + menu.getClass().getSimpleName() + " is showing");
	}

	@Test
	public void splashStaysSilentWhenSoundIsOff() {
		// Sound is turned off before the splash is built: the player stays PREPARED and is never
		// started, but the menu still follows.
		TriviaManager.getInstance().toggleSound();
		SplashActivity splash = start(SplashActivity.class);
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(splash.splashSound).getState());
		follow(splash, MenuActivity.class);
	}

	@Test
	public void soundButtonFlipsIconAndSettingTwice() {
		MenuActivity menu = start(MenuActivity.class);
		ImageView sound = menu.findViewById(R.id.menu_sound_button);
		// Sound starts on, and each click flips both the icon and the stored On or Off value, so
		// two clicks restore both.
		assertEquals(R.drawable.sound_enabled, shadowOf(sound.getDrawable()).getCreatedFromResId());

		sound.performClick();
		assertEquals(R.drawable.sound_disabled, shadowOf(sound.getDrawable()).getCreatedFromResId());
		assertEquals("Off", TriviaManager.getInstance().getSound());

		sound.performClick();
		assertEquals(R.drawable.sound_enabled, shadowOf(sound.getDrawable()).getCreatedFromResId());
		assertEquals("On", TriviaManager.getInstance().getSound());
	}

	@Test
	public void backOnTheMenuAsksAndYesCloses() {
		MenuActivity menu = start(MenuActivity.class);
		menu.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Showing the dialog alone does not finish the menu; finishing needs the positive button
		// and the posted work run by idling.
		assertFalse(menu.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}
}
