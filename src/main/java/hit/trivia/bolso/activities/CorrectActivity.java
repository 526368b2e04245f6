package hit.trivia.bolso.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import hit.trivia.bolso.R;
import hit.trivia.bolso.database.TriviaManager;
import hit.trivia.bolso.database.TriviaRepository;
import hit.trivia.bolso.game.GameController;

/**
 * Shown after a correct answer: the match points, the elapsed time and how many questions are
 * done, with a banner ad.
 */
public class CorrectActivity extends Activity {

	private TextView pointsText;
	private TextView timeText;
	private TextView questionsText;
	private MediaPlayer clickSound;
	private LinearLayout bannerLayout;
	private ImageView background;
	
    private AdView adView;
	
	private boolean soundEnabled; // To know if Sound ON or OFF
	private 	TriviaRepository preferences =TriviaManager.getInstance();
	
	GameController game = GameController.getInstance();
	


	/**
	 * Under 60 seconds shows only seconds, e.g. 45 gives "45''". Otherwise minutes then seconds
	 * with no zero padding, e.g. 125 gives "2' 5''".
	 */
	private String formatTime(int time) { // Format the Elapsed Time

		 String r="";
		 	
		if(time < 60){
			r = time+"''";
		}else{
			int seconds = time % 60;
			int minutes = time / 60;

			r = minutes+"' "+seconds+"''";
		}
		
		return r;
	}

	private void bindViews() {


		timeText = (TextView) findViewById(R.id.correct_time);
		pointsText = (TextView) findViewById(R.id.correct_points);
		questionsText = (TextView) findViewById(R.id.correct_questions);
		
	    bannerLayout=(LinearLayout) findViewById(R.id.layoutBannerCorrect);
		background = (ImageView) findViewById(R.id.about_us_background);
	
	}
	private void loadSoundSetting() {
		
		// Only the exact string "On" enables sound; any other value leaves it off.
		if(TriviaManager.getInstance().getSound().equals("On")){
			soundEnabled=true;
		}else{soundEnabled=false;}
		
	}
	
	

	 /**
	  * Back asks first. "Si" hands over to CorrectExitListener, and "No" just closes the dialog.
	  */
	 public void onBackPressed(){
	    	new AlertDialog.Builder(this)
	        .setIcon(android.R.drawable.ic_dialog_alert)
	        .setTitle(R.string.cancel_match)
	        .setMessage(R.string.sure_camcel_match)
	        .setPositiveButton("Si", new CorrectExitListener(this))
	        .setNegativeButton("No", null)
	        .show();
	    }
	  //All Buttons with a OnClick in the XML are coded here

	    public void onClickNextQuestion(View view) {

	        try {

	        	if(soundEnabled){
	        		clickSound.start();
	        	}

	        	Intent myIntent = new Intent(CorrectActivity.this, QuestionActivity.class);
	        	startActivity(myIntent);
	        	
	        	// Finishing keeps this screen off the back stack, so back from the next question
	        	// cannot return here.
	        	finish();
	        } catch (Exception e) {
	             e.printStackTrace();
	        }
	    }


	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	    		// The window feature must be requested before setContentView, or Android throws.
	    		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//Remove Title
		        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
		                					WindowManager.LayoutParams.FLAG_FULLSCREEN);// Allow about full screen.
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_correct);
	   	 	
	        clickSound = MediaPlayer.create(this, R.raw.button_01);
	        
	      	bindViews();
	        loadSoundSetting();
	         
          // Create the adView
       	 
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	   	 	// Needs bindViews to have run first; otherwise bannerLayout is null here.
	   	 	bannerLayout.addView(adView);
	   	 	
       // Initiate a generic request to load it with an ad
       AdRequest adRequest = new AdRequest.Builder().build();
  
	       // Load the adView with the ad request.
		adView.loadAd(adRequest);
	        
	        pointsText.setText(game.getState().getScore()+"");//Show The player Points
	        
	        int seconds = preferences.getCurrentTime();
	    	timeText.setText(formatTime(seconds)); //Show Elapsed Seconds
	    	
	    	// The position is the next question's number, e.g. 2 after the first correct answer shows 1.
	    	questionsText.setText((game.getState().getPosition()-1)+""); //Show Questions correct
	        
	    }
	  
	    protected void onDestroy() {
	    super.onDestroy();
	    // Runs after the activity is gone; drops the background image, frees the sound player and
	    // destroys the banner.
	    background.setImageDrawable(null);
	    clickSound.release();
	    adView.destroy();

	    
	    System.gc();
	}
}
