/*
 * Drives the splash screen from its animation. When the animation starts, it loads the sound
 * setting and plays the splash sound if sound is enabled; when the animation ends, it opens the
 * menu and finishes the splash.
 */
package hit.trivia.bolso.activities;

import android.animation.Animator;
import android.content.Intent;

class SplashAnimatorListener implements Animator.AnimatorListener {

    final SplashActivity activity;

    SplashAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        //Load sound setting
        activity.loadSoundSetting();
        //Play sound on splash open if sound is enabled
        if (activity.soundEnabled) {
            activity.splashSound.start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        //Launch MenuActivity
        Intent intent = new Intent(activity, MenuActivity.class);
        activity.startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back in the menu does not
        // return here.
        activity.finish();
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
