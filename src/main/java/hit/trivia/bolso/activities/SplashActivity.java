/*
 * Plays the start-up intro. onCreate inflates the splash layout, finds its images and hides the
 * streamers and shield. Each onStart then swaps in a fresh sound player and, on Honeycomb or
 * later, builds a timed set of slide and fade animators and starts it with a listener from this
 * activity. The title moves for 1400 ms, the shield fades and the vuvuzelas slide next, and the
 * streamers and confetti then blink for 2000 ms. onDestroy clears the images and releases the
 * player.
 */
package hit.trivia.bolso.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import hit.trivia.bolso.R;
import hit.trivia.bolso.database.TriviaManager;

@SuppressLint("NewApi")
public class SplashActivity extends Activity {

	private ImageView titleImage;
	private ImageView streamersImage;
	private ImageView shieldImage;
	private ImageView confettiImage;
	private ImageView vuvuzelaImage;
	private ImageView backgroundImage;
	private ImageView shadowImage;
	boolean soundEnabled;
	MediaPlayer splashSound;

	private void findViews() {
		titleImage = (ImageView) findViewById(R.id.titulo);
		streamersImage = (ImageView) findViewById(R.id.serpentinas);
		shieldImage = (ImageView) findViewById(R.id.escudo);
		confettiImage = (ImageView) findViewById(R.id.papelitos1);
		vuvuzelaImage = (ImageView) findViewById(R.id.vuvuzelas);
		backgroundImage = (ImageView) findViewById(R.id.fondo);
		shadowImage = (ImageView) findViewById(R.id.sombra1);
	}

	/**
	 * Loads the sound preference from the trivia manager.
	 */
	final void loadSoundSetting() {
		// The comparison is case-sensitive, so any value other than exactly "On" leaves sound off.
		if (TriviaManager.getInstance().getSound().equals("On")) {
			soundEnabled = true;
		} else {
			soundEnabled = false;
		}
	}

	/**
	 * Creates an animation for the splash screen.
	 * 
	 * @return AnimatorSet which contains several animators to be played.
	 */
	private AnimatorSet createIntroAnimation() {
		// Density scales both the start and end positions. For example, on a 1080 px wide screen
		// at density 3, the title and vuvuzelas start at -540 × 3 = -1620 px on x.
		float d = getResources().getDisplayMetrics().density;
		int pixels = getResources().getDisplayMetrics().widthPixels;
		// -pixels / 2 is integer division done before the float math, so the two minus signs
		// cancel. With 1080 px this gives -540 × -1.0 / 2.2 ≈ 245.45, then × density 3 ≈ 736, so
		// the title starts about 736 px down and rises to 0.
		float titleStartY = -pixels / 2 * -1.0f / 2.2f;
		
		int finalTitleX;
		int finalTitleY;

		// Both moves end at 0 on the x and y properties, the top-left corner of the parent.
		finalTitleX = 0;
		finalTitleY = 0;

		// Create object animators
		final ObjectAnimator animatorTitleX = ObjectAnimator.ofFloat(
				titleImage, "x", -pixels/2*d, finalTitleX*d);
		final ObjectAnimator animatorTitleY = ObjectAnimator.ofFloat(
				titleImage, "y", titleStartY*d, finalTitleY*d);

		final ObjectAnimator animatorShield = ObjectAnimator.ofFloat(
				shieldImage, "alpha", 0f, .25f, .5f, .75f, 1f);

		final ObjectAnimator animatorStreamer = ObjectAnimator.ofFloat(
				streamersImage, "alpha", 0f, .25f, .5f, .75f, 1f);

		final ObjectAnimator animatorConfetti = ObjectAnimator.ofFloat(
				confettiImage, "alpha", 0f, .25f, .5f, .75f, 1f);
		
		final ObjectAnimator animatorVuvuzela = ObjectAnimator.ofFloat(
				vuvuzelaImage, "x", -pixels/2*d, 0*d);

		// Set animators durations and interpolators
		animatorTitleX.setDuration(1400);
		animatorTitleX.setInterpolator(new AccelerateDecelerateInterpolator());

		animatorTitleY.setDuration(1400);
		animatorTitleY.setInterpolator(new AccelerateDecelerateInterpolator());

		animatorShield.setDuration(500);
		animatorShield.setInterpolator(new AccelerateInterpolator());

		animatorStreamer.setDuration(500);
		animatorStreamer.setInterpolator(new AccelerateDecelerateInterpolator());
		// Three repeats in REVERSE mode give four 500 ms passes: in, out, in, out. The
		// streamers therefore end transparent.
		animatorStreamer.setRepeatCount(3);
		animatorStreamer.setRepeatMode(ValueAnimator.REVERSE);

		animatorConfetti.setDuration(500);
		animatorConfetti.setInterpolator(new AccelerateDecelerateInterpolator());
		// Confetti repeats the same four passes as the streamers and starts with them, so it also
		// ends transparent.
		animatorConfetti.setRepeatCount(3);
		animatorConfetti.setRepeatMode(ValueAnimator.REVERSE);
		
		animatorVuvuzela.setDuration(1400);
		animatorVuvuzela.setInterpolator(new AccelerateDecelerateInterpolator());

		AnimatorSet animators = new AnimatorSet();
		// Title X and Y run together for 1400 ms. The shield (500 ms) and vuvuzelas (1400 ms)
		// start when title Y ends. Streamers and confetti start when the shield ends at 1900 ms
		// and run 2000 ms, so the set finishes near 3900 ms.
		animators.play(animatorTitleX).with(animatorTitleY);
		animators.play(animatorShield).after(animatorTitleY);
		animators.play(animatorVuvuzela).with(animatorShield);
		animators.play(animatorStreamer).after(animatorShield);
		animators.play(animatorConfetti).with(animatorStreamer);
		return animators;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Remove title
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Set it to be full screen
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// Set view
		setContentView(R.layout.splash);

		findViews();

		// Zero alpha keeps these two hidden until their fade-ins begin, 1400 ms into the intro.
		streamersImage.setAlpha(0f);
		shieldImage.setAlpha(0f);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reclaim views
		titleImage.setImageDrawable(null);
		streamersImage.setImageDrawable(null);
		shieldImage.setImageDrawable(null);
		confettiImage.setImageDrawable(null);
		vuvuzelaImage.setImageDrawable(null);
		backgroundImage.setImageDrawable(null);
		shadowImage.setImageDrawable(null);
		splashSound.release();
		System.gc();
	}

	/**
	 * Starts the animation to be played at start up.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onStart() {
		super.onStart();
		// Any failure while creating the player or the set is printed, and onStart then returns
		// normally.
		try {
			// A player from an earlier start is released before its replacement is made.
			if (splashSound != null)
				splashSound.release();
			splashSound = MediaPlayer.create(SplashActivity.this, R.raw.splash_05);
			// Below Honeycomb no animator set is built and no listener is attached, but the player
			// is still created.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				AnimatorSet set = createIntroAnimation();
				set.addListener(new SplashAnimatorListener(this));
				set.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
