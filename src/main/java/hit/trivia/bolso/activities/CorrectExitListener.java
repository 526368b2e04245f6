package hit.trivia.bolso.activities;

import android.content.DialogInterface;

class CorrectExitListener implements DialogInterface.OnClickListener {

    final CorrectActivity activity;

    CorrectExitListener(CorrectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.gameState.resetGame();
        // getRecord() is read after resetGame(), so only a record that survives the reset is
        // carried over.
        activity.gameState.setGameState(0, activity.gameState.getRecord(), false, false, true, false, true, -1);
        activity.finish();
    }
}
