package hit.trivia.bolso.activities;

import android.content.DialogInterface;

class CorrectExitListener implements DialogInterface.OnClickListener {

    final CorrectActivity activity;

    CorrectExitListener(CorrectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.game.resetEngine();
        // getCategory() reads the match's own state, which resetEngine() leaves as it was.
        activity.game.recordResult(0, activity.game.getCategory(), false, false, true, false, true, -1);
        activity.finish();
    }
}
