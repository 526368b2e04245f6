/*
 * Runs the main menu. It binds the about and sound buttons, reads the stored sound setting to pick
 * the sound icon, and opens the about, pre-play and stats screens on their button clicks. It does
 * not finish itself when opening them, so back returns here. The sound button flips both the local
 * flag and the stored setting that the other screens read when they start. Back asks for
 * confirmation in a dialog whose yes button is handled by MenuExitListener.
 */
package hit.trivia.bolso.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import hit.trivia.bolso.R;
import hit.trivia.bolso.database.TriviaManager;

public class MenuActivity extends Activity {

	private MediaPlayer clickSound;
	private ImageView aboutButton;
	private ImageView soundButton;
	private ImageView background;
	private boolean soundEnabled; // To know if Sound ON or OFF
	

    private void bindViews() {
        aboutButton = (ImageView) findViewById(R.id.menu_about_button);
        soundButton = (ImageView) findViewById(R.id.menu_sound_button);
        background = (ImageView) findViewById(R.id.about_us_background);
    }
    
    private void loadSoundSetting() {
		
    	
		// Only the exact value "On" turns sound on; anything else leaves it off.
		if(TriviaManager.getInstance().getSound().equals("On")){
			soundEnabled=true;
		}else{soundEnabled=false;}
		
	}
    
   public void onBackPressed(){
    	new AlertDialog.Builder(this)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle(R.string.close_app)
        .setMessage(R.string.sure_close_app)
        .setPositiveButton("Si", new MenuExitListener(this))
        .setNegativeButton("No", null)
        .show();
    }
   //All Buttons with a OnClick in the XML are coded here: 
    public void onClickAboutUs(View view) {

        try {
      	
            if (soundEnabled) {
            	clickSound.start();
            }
           
            // The filter lays black at 0x77 alpha over the icon as press feedback; onResume clears
            // it when this screen comes back.
            aboutButton.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);//Makes the button darken
	        startActivity(new Intent(this, AboutUsActivity.class));
	        
	       
        } catch (Exception e) {
             e.printStackTrace();
        }
    }
    
    public void onClickPlayTrivia(View view) {

        try {
        	
        	
            if (soundEnabled) {
            	clickSound.start();
            }
            
            
            	startActivity(new Intent(this, PrePlayActivity.class));
           
   
        } catch (Exception e) {
             e.printStackTrace();
        }
    }
    
    /**
     * The local flag and icon change here first, then the stored setting is toggled; the next
     * loadSoundSetting on any screen reads that stored value.
     */
    public void onClickSound(View view) {

    
    	if(!soundEnabled){
    		soundEnabled=true;
    		soundButton.setImageResource(R.drawable.sound_enabled);
    	}else{
    		soundEnabled=false;
    		soundButton.setImageResource(R.drawable.sound_disabled);
    	}
    	TriviaManager.getInstance().toggleSound();
    	
          
    }
    
    public void onClickStats(View view) {

        try {
        	
        	
            if (soundEnabled) {
            	clickSound.start();
            }
            
        	 startActivity(new Intent(this, StatsActivity.class));
        	
           } catch (Exception e) {
             e.printStackTrace();
        }
    }
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);//Remove Title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
        					WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        bindViews();
        // The flag must be loaded before the icon below is chosen from it.
        loadSoundSetting();  //Load Sound Status
        clickSound = MediaPlayer.create(this, R.raw.button_01);//Load Sound
        
        if(!soundEnabled){
    		soundButton.setImageResource(R.drawable.sound_disabled);
    	}else{
    		soundButton.setImageResource(R.drawable.sound_enabled);
    	}

    }
    
    protected void onDestroy() {
        super.onDestroy();
        // Clears the image drawables and frees the click player when the menu is destroyed.
        background.setImageDrawable(null);
        aboutButton.setImageDrawable(null);
        soundButton.setImageDrawable(null);
        clickSound.release(); 
        System.gc();
    }
    
    public void onResume(){
    	super.onResume();
   	 	// onResume also runs right after onCreate, when no filter is set yet, so clearing it then
   	 	// changes nothing.
   	 	aboutButton.getDrawable().clearColorFilter(); //Clear Darkness of the button
   	    }
}
