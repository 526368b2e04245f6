package hit.trivia.bolso.activities;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

class QuestionAdListener extends a_2 {

    final QuestionAdLoader loader;

    QuestionAdListener(QuestionAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a() {}

    @Override
    public void c() {
        super.c();
        // This is the same exit QuestionProgressCheckTask takes when no ad is shown: start
        // CorrectActivity, then finish.
        Intent intent = new Intent(loader.timerTask.activity, CorrectActivity.class);
        loader.timerTask.activity.startActivity(intent);
        loader.timerTask.activity.finish();
    }
}
