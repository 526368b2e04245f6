package hit.trivia.bolso.activities;

import android.content.DialogInterface;

class QuestionExitListener implements DialogInterface.OnClickListener {

    final QuestionActivity activity;

    QuestionExitListener(QuestionActivity activity) {
        this.activity = activity;
    }

    /**
     * Passing null removes every pending callback and message, so nothing queued runs after the
     * screen closes.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //Clear runnables from handler
        activity.handler.removeCallbacksAndMessages(null);
        //Update game state
        activity.game.resetEngine();
        // getCategory() reads the match's own state, which resetEngine() leaves as it was.
        activity.game.recordResult(0, activity.game.getCategory(), false, false, true, false, true, -1);
        //exit game
        activity.finish();
    }
}
