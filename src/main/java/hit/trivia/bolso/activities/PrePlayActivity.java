/*
 * Lets the player pick at most one of four score multipliers before a game, then starts the game
 * with that choice and moves to the question screen. Multipliers that the game controller reports
 * as unavailable are hidden. The selection lives in selectedMultiplier plus four flags, which
 * updateMultiplierImages keeps consistent and turns into images. A banner ad is loaded on create.
 * A timer runs PrePlayAdTimerTask after 25 seconds and then every 30 seconds, until play starts or
 * the screen is destroyed.
 */
package hit.trivia.bolso.activities;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import hit.trivia.bolso.R;
import hit.trivia.bolso.database.TriviaManager;
import hit.trivia.bolso.game.GameController;

import java.util.Timer;

public class PrePlayActivity extends Activity {

	private ImageView multiplier1View;
	private ImageView multiplier2View;
	private ImageView multiplier3View;
	private ImageView multiplier4View;
	private ImageView background;
	private MediaPlayer clickSound;
	private MediaPlayer multiSound;
	private AdView adView;
	private LinearLayout bannerLayout;
	InterstitialAd interstitialAd;
	
	private boolean soundEnabled; // To know if Sound ON or OFF
	/**
	 * Holds 1 to 4 for the tapped or chosen multiplier, or -1 for none; this value is passed to
	 * startGame.
	 */
	private int selectedMultiplier = -1;
	private Timer timer;
	// These flags tell if the multiplier is selected or not
	private boolean multiplier1Active = false;
	private boolean multiplier2Active = false;
	private boolean multiplier3Active = false;
	private boolean multiplier4Active = false;
	
	
	private GameController game = GameController.getInstance();

	/**
	 * Toggles the multiplier named by selectedMultiplier. Tapping the active one turns it off with
	 * the click sound and resets the choice to -1; tapping another turns it on with the multiplier
	 * sound and clears the rest. Example: with 2 active, a tap on 3 turns 3 on and 2 off; a second
	 * tap on 3 turns it off and leaves -1.
	 */
	private void updateMultiplierImages() {

		if (selectedMultiplier == 1) {
			if (multiplier1Active) {
				if (soundEnabled) {
					clickSound.start();
				}
				multiplier1Active = false;
				// Resetting to -1 also keeps the later blocks from matching in this same call.
				selectedMultiplier = -1;
			} else {
				if (soundEnabled) {
					multiSound.start();
				}
				multiplier1Active = true;
				multiplier2Active = false;
				multiplier3Active = false;
				multiplier4Active = false;
			}
		}

		if (selectedMultiplier == 2) {
			if (multiplier2Active) {
				if (soundEnabled) {
					clickSound.start();
				}
				multiplier2Active = false;
				selectedMultiplier = -1;
			} else {
				if (soundEnabled) {
					multiSound.start();
				}
				multiplier1Active = false;
				multiplier2Active = true;
				multiplier3Active = false;
				multiplier4Active = false;
			}
		}

		if (selectedMultiplier == 3) {
			if (multiplier3Active) {
				if (soundEnabled) {
					clickSound.start();
				}
				multiplier3Active = false;
				selectedMultiplier = -1;
			} else {
				if (soundEnabled) {
					multiSound.start();
				}
				multiplier1Active = false;
				multiplier2Active = false;
				multiplier3Active = true;
				multiplier4Active = false;
			}
		}

		if (selectedMultiplier == 4) {
			if (multiplier4Active) {
				if (soundEnabled) {
					clickSound.start();
				}
				multiplier4Active = false;
				selectedMultiplier = -1;
			} else {
				if (soundEnabled) {
					multiSound.start();
				}
				multiplier1Active = false;
				multiplier2Active = false;
				multiplier3Active = false;
				multiplier4Active = true;
			}
		}

		// Images are redrawn from the flags on every call, active ones in their highlighted
		// variant.
		if (multiplier1Active) {
			multiplier1View.setImageResource(R.drawable.multiplicadores_azul);
		} else {
			multiplier1View.setImageResource(R.drawable.multiplicadores_trivia);
		}

		if (multiplier2Active) {
			multiplier2View.setImageResource(R.drawable.multiplicadores_azul2);
		} else {
			multiplier2View
					.setImageResource(R.drawable.multiplicadores_trivia2);
		}

		if (multiplier3Active) {
			multiplier3View.setImageResource(R.drawable.multiplicadores_azul3);
		} else {
			multiplier3View
					.setImageResource(R.drawable.multiplicadores_trivia3);
		}

		if (multiplier4Active) {
			multiplier4View.setImageResource(R.drawable.multiplicadores_azul4);
		} else {
			multiplier4View
					.setImageResource(R.drawable.multiplicadores_trivia4);
		}

	}

	private void bindViews() {

		background = (ImageView)  findViewById(R.id.about_us_background);
		multiplier1View = (ImageView) findViewById(R.id.multi1);
		multiplier2View = (ImageView) findViewById(R.id.multi2);
		multiplier3View = (ImageView) findViewById(R.id.multi3);
		multiplier4View = (ImageView) findViewById(R.id.multi4);

		bannerLayout = (LinearLayout) findViewById(R.id.layoutBannerPrePlay);

	}

	private void hideUnavailableMultipliers() {
		// Entries 0 to 3 map to multipliers 1 to 4; a false entry removes that view from the
		// layout.
		boolean[] flags = game.getMultAvailability();

		if (!flags[0]) {
			multiplier1View.setVisibility(View.GONE);
		}

		if (!flags[1]) {
			multiplier2View.setVisibility(View.GONE);
		}

		if (!flags[2]) {
			multiplier3View.setVisibility(View.GONE);
		}

		if (!flags[3]) {
			multiplier4View.setVisibility(View.GONE);
		}
	}

	private void loadSoundSetting() {

		if (TriviaManager.getInstance().getSound().equals("On")) {
			soundEnabled = true;
		} else {
			soundEnabled = false;
		}

	}

	
	 public void showInterstitialAd() {
	        // Shows the interstitial only once it has loaded; otherwise nothing happens.
	        if (interstitialAd.isLoaded()) {
	            interstitialAd.show();
	        }
	    }
	// All Buttons with a OnClick in the XML are coded here:
	public void onClickMultiplier(View view) {

		try {

			// The clicked view is matched by identity against the four bound views to set
			// selectedMultiplier before toggling.
			ImageView selected = (ImageView) view;

			if (selected == multiplier1View) {
				selectedMultiplier = 1;
			}
			if (selected == multiplier2View) {
				selectedMultiplier = 2;
			}
			if (selected == multiplier3View) {
				selectedMultiplier = 3;
			}
			if (selected == multiplier4View) {
				selectedMultiplier = 4;
			}

			updateMultiplierImages();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onClickPlayTrivia(View view) {

		try {

			if (soundEnabled) {
				clickSound.start();
			}

			// Stops further ad tasks before leaving; onDestroy cancels again, which has no further
			// effect on a cancelled Timer.
			timer.cancel();
			
			Intent myIntent = new Intent(PrePlayActivity.this,
					QuestionActivity.class);
			// The game starts with the current choice, -1 when none is selected, before the
			// question screen opens; finish keeps back from returning here.
			game.startGame(selectedMultiplier);// Start the Game
			startActivity(myIntent);
			finish();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//Remove Title Bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// Allow about full screen.
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pre_play);
		

		timer = new Timer();
		// First run after 25000 ms, then every 30000 ms, on the timer's own thread.
		timer.schedule(new PrePlayAdTimerTask(this), 25000, 30000);
		
		clickSound = MediaPlayer.create(this, R.raw.button_01);
		multiSound = MediaPlayer.create(this, R.raw.multi_01);
		// This sounds are loaded just once

		bindViews();
		loadSoundSetting();
		// Must follow bindViews, since it changes the views that call sets.
		hideUnavailableMultipliers();
		
	          
           // Create the adView
	        
   			adView = new AdView(this);
   			adView.setAdSize(AdSize.BANNER);
   			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	   	 	bannerLayout.addView(adView);
	   	 	
           // Initiate a generic request to load it with an ad
           AdRequest adRequest = new AdRequest.Builder().build();
      
		       // Load the adView with the ad request.
			adView.loadAd(adRequest);

	}

	protected void onDestroy() {
		super.onDestroy();
		
		background.setImageDrawable(null);
		multiplier1View.setImageDrawable(null);
		multiplier2View.setImageDrawable(null);
		multiplier3View.setImageDrawable(null);
		multiplier4View.setImageDrawable(null);

		clickSound.release();// Free Sound Recourse
		multiSound.release();// Free Sound Recourse
		// Destroys the banner along with the cleared drawables and both released sound players.
		adView.destroy();
		// Each screen has its own timer, cancelled here to stop the task once this screen is gone.
		timer.cancel();
		System.gc();
	}

}
