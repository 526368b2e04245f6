package hit.trivia.bolso.activities;

import com.google.android.gms.ads.a_2;

class AboutUsAdListener extends a_2 {

    final AboutUsAdLoader loader;

    AboutUsAdListener(AboutUsAdLoader loader) {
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
