package hit.trivia.bolso.activities;

import com.google.android.gms.ads.a_2;

class StatsAdListener extends a_2 {

    final StatsAdLoader loader;

    StatsAdListener(StatsAdLoader loader) {
        this.loader = loader;
    }

    /**
     * Left empty, so this listener never displays the ad itself.
     */
    @Override
    public void a() {}

    @Override
    public void c() {
        super.c();
    }
}
