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
        activity.game.resetGame();
        // getRecord() is read after resetGame(), so only a record that survives the reset is
        // carried over.
        activity.game.setGameState(0, activity.game.getRecord(), false, false, true, false, true, -1);
        //exit game
        activity.finish();
    }
}
