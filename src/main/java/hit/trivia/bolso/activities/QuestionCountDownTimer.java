package hit.trivia.bolso.activities;

import android.content.Intent;
import android.os.CountDownTimer;

class QuestionCountDownTimer extends CountDownTimer {

    final QuestionActivity activity;

    /**
     * Both callbacks advance elapsedSeconds, so the bar moves once per tick plus one final step on
     * finish.
     */
    QuestionCountDownTimer(QuestionActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Time ran out: the question is marked answered, the bar takes its last step, and the game
        // resets.
        activity.answered = true;
        //Animates progressBar to the specified value
        activity.timeProgressBar.setProgress(++activity.elapsedSeconds);
        //If sound is enabled
        if (activity.soundEnabled) {
            //Play alarm sound
            activity.alarmSound.start();
        }
        //Update game state
        activity.game.resetEngine();
        activity.game.recordResult(0, activity.game.getCategory(), false, false, true, false, true, -1);
        //Launch lose activity
        Intent intent = new Intent(activity, LoseActivity.class);
        // Unlike QuestionLoseLauncher, this intent carries no newRecord or recordPoints extras.
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The exact equality plays the clock only once; with timeLimit 10, it plays on the tick that
     * brings elapsedSeconds to 6.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        //Animates progressBar to the specified value
        activity.timeProgressBar.setProgress(++activity.elapsedSeconds);
        //If four ticks are left and sound is enabled
        if (activity.elapsedSeconds == activity.timeLimit - 4
                && activity.soundEnabled) {
            //Play clock sound
            activity.clockSound.start();
        }
    }
}
