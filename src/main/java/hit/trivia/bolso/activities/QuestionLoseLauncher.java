package hit.trivia.bolso.activities;

import android.content.Intent;
import android.os.Bundle;

class QuestionLoseLauncher implements Runnable {

    final QuestionActivity activity;

    QuestionLoseLauncher(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Whatever reads these extras must use the same key strings as are put here.
        Bundle bundle = new Bundle();
        //put in bundle if user got a new record and previous record
        bundle.putBoolean("newRecord", activity.newRecord);
        bundle.putInt("recordPoints", activity.recordPoints);
        Intent intent = new Intent(activity, LoseActivity.class);
        //pass intent bundle with new record and previous record
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // finish() keeps Back from returning to the question that was just lost.
        activity.finish();
    }
}
