/*
 * Shows the end-of-game screen after a loss. It reads from the launching intent whether a new
 * record was set and for how many points, shows the record from the shared scoreboard, and starts
 * a timer task at once. Each exit button plays the click sound when the stored sound setting is
 * on, tries to show an interstitial ad and finishes this screen. It opens the next screen itself
 * only if no ad was shown. The share buttons post a store link to Facebook or Twitter, and open a
 * web page when the app route fails.
 */
package hit.trivia.bolso.activities;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import hit.trivia.bolso.R;
import hit.trivia.bolso.database.TriviaManager;
import hit.trivia.bolso.game.GameController;
import hit.trivia.bolso.model.Scoreboard;

import java.util.Date;
import java.util.Timer;

public class LoseActivity extends Activity {

	private TextView scoreLabel;
	private TextView scoreText;
	private MediaPlayer clickSound;
	private ImageView background;
	/**
	 * Both are read from intent extras in onCreate; without extras they keep false and 0, so the
	 * record views stay hidden.
	 */
	private boolean newRecord;
	private int recordPoints;
	
	InterstitialAd interstitialAd;
	/**
	 * Set true only when an ad is actually shown; the exit buttons check it to decide whether to
	 * open the next screen themselves.
	 */
	private boolean adShown = false;
	private boolean soundEnabled; // To know if Sound ON or OFF
	private Timer timer;
	/**
	 * These record which exit button was pressed, and are set before the ad is tried.
	 */
	boolean backToMenuClicked = false;
	boolean playAgainClicked = false;
	
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	    		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//Remove Title
		        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
		                					WindowManager.LayoutParams.FLAG_FULLSCREEN);// Allow about full screen.
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_lose);
	   	 	
	   	 	clickSound = MediaPlayer.create(this, R.raw.button_01);//Load button Sound
	        Bundle extras = getIntent().getExtras();
	        if (extras != null) {
	          newRecord = extras.getBoolean("newRecord");//get the Status of Trivia if exist a new record
	          recordPoints = extras.getInt("recordPoints");//get the points of the new record
	        }
	        
	        // Each screen has its own timer. Scheduling at the current Date runs LoseAdTimerTask
	        // once, right away, on the timer's own thread.
	        timer = new Timer();
	        timer.schedule(new LoseAdTimerTask(this), new Date());
	        
	  
	        
	   	 	
	   	 	bindViews();
	   	    // Both record views start hidden and appear only for a new record; bindViews must run
	   	    // first or these fields are still null.
	   	    scoreText.setVisibility(View.GONE);//Hide the New Score Text View
	   	    scoreLabel.setVisibility(View.GONE);//Hide the New Score Label
	   	 	if(newRecord){ // if exist a new record then show it
	   	 		showNewRecord();
	   	 	}
	        loadSoundSetting();//load the Sound Preference

	    }
	 
	   private void bindViews() {
		   	scoreLabel = (TextView) findViewById(R.id.lost_new_score_text);
		    scoreText = (TextView) findViewById(R.id.lost_new_score);
		    background = (ImageView) findViewById(R.id.about_us_background);
	   }

	   private void loadSoundSetting() {
		   
			// Only the exact, case-sensitive value "On" turns sound on; any other stored value
			// leaves it off.
			if(TriviaManager.getInstance().getSound().equals("On")){
				soundEnabled=true;
			}else{soundEnabled=false;}
			
		}

	   private void showNewRecord(){
		   
		   // The figure shown is the scoreboard's maximum score, not the recordPoints extra.
		   Scoreboard scoreboard = GameController.getInstance().getScoreboard();
           
           scoreText.setText(scoreboard.getMaxScore()+" Puntos");
   	       scoreText.setVisibility(View.VISIBLE);
   	       scoreLabel.setVisibility(View.VISIBLE);
	   }
	   

	   public void showInterstitialAd() {
	        // If the ad has not finished loading, nothing is shown and adShown stays false, so the
	        // caller starts the next screen itself.
	        if (interstitialAd.isLoaded()) {
	        	adShown = true;
	            interstitialAd.show();
	        }
	    }
	   
	  //All Buttons with a OnClick in the XML are coded here: 
	   
	    public void onBackPressed(){
	    	// Leaves without starting another screen, whether or not an ad appears.
	    	showInterstitialAd();
	    	finish();
	    }
	   
	    public void onClickBackToMenu(View view) {

	        try {
	        	
	        	if(soundEnabled){
	        		clickSound.start();
	        	}
	        	
	        	backToMenuClicked = true;
               
	            showInterstitialAd();
	        	// finish() only marks this activity to close, so the code after it still runs and
	        	// can still start the menu.
	        	finish();
	        	
	        	// While an ad is on screen, no menu is started here.
	        	if(!adShown){
	        		Intent myIntent = new Intent(LoseActivity.this, MenuActivity.class);
	        		startActivity(myIntent);
	        	}	
	       } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    
	    
	    public void onClickPlayAgain(View view) {
	        try {
	        	
	        	if(soundEnabled){
	        		clickSound.start();
	        	}
	        	
	            
	        	playAgainClicked = true;
	        	
	        	showInterstitialAd();
	        	finish();
	        	
	        	// Same pattern as onClickBackToMenu, but it opens PrePlayActivity when no ad was
	        	// shown.
	        	if (!adShown) {
	        	    // Load the next activity
	        		Intent myIntent = new Intent(LoseActivity.this, PrePlayActivity.class);
	        		startActivity(myIntent);
	        	}
	        	
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    
	    
	    public void onClickShareFacebook(View view) {
		       
	    	// Any exception in this block, including the missing-package one from getPackageInfo
	    	// or a failed chooser, sends control to the catch, which opens the web sharer in a
	    	// browser instead.
	    	try {
				if(soundEnabled){	clickSound.start();}
				
				getPackageManager().getPackageInfo("com.facebook.katana", 0); // Throws if Facebook is not installed

				Intent i= new Intent();
				i.setAction(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=hit.trivia.bolso");
				i.setPackage("com.facebook.katana");
				startActivity(Intent.createChooser(i, "Share"));

		    }catch (Exception e) {
				String uri= "https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=hit.trivia.bolso";
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(uri)));
		    }
			
	    }

	    public void onClickShareTwitter(View view) {
	    	try {
				if(soundEnabled){clickSound.start();}
				
				String theMessage = "";
				
		    	// The text depends on newRecord; with recordPoints of 120, the record message
		    	// carries 120 as the score.
		    	if(newRecord){
		    		theMessage="Acabo de superar mi record en Trivia Bolso con "+recordPoints+" puntos!! Qu\ufffd esper\ufffds para superarme?";
		    	}else{
		    	    theMessage="Acabo de perder en Trivia Bolso! Ya sabes como jugar? Descargala ya!";}
		    			    	
			    
		        // The app's URI scheme is tried first; if no installed activity handles it,
		        // startActivity throws and the web tweet URL with the same text is opened instead.
		        try {
		        	
				Intent tweetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://intent/tweet?text="+theMessage+"&url=https://play.google.com/store/apps/details?id=hit.trivia.bolso"));
		        startActivity(tweetIntent);
		        	
		        }catch(Exception e){
		        
		        	Intent webIntent = new Intent(Intent.ACTION_VIEW, 
			        		 Uri.parse("https://twitter.com/intent/tweet?text="+theMessage+"&url=https://play.google.com/store/apps/details?id=hit.trivia.bolso"));
		        	startActivity(webIntent);
		        
		        }
		                
		        
		    }catch (Exception e) {
		    	
		    	// Errors from the web fallback end here and are only printed.
		    	e.printStackTrace();
		    	
		    }
			
	    }

	    protected void onDestroy() {
	        super.onDestroy();
	        // Drops the background image and releases the click player, which cannot be started
	        // again after this.
	        background.setImageDrawable(null);
	        clickSound.release();
	        // Stops this screen's timer so the scheduled task does not outlive it.
	        timer.cancel();

	        
	    	System.gc();
	    }
	    
	    /**
	     * These overrides only defer to the superclass.
	     */
	    public void onPause(){
	    	super.onPause();
	    
	    }
	    
	    protected void onResume(){
	    	super.onResume();
	   	 
	   	    }
	    
	    protected void onSaveInstanceState(Bundle icicle){
	  	  
	    	super.onSaveInstanceState(icicle);
	  	}; 
}
