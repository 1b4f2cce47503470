// Stand-in for the Google Mobile Ads SDK (an interstitial); no ad service is reached here, so no
// ad ever loads: a() answers false and showing does nothing.
package c.c.b.a.a;

import android.content.Context;

public final class h {

    public final Loader a = new Loader();

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    public void a(b_2 listener) {
    }

    public static final class Loader {

        /** Loads an ad for the request. */
        public void a(Object request) {
        }

        /** Shows the loaded ad. */
        public void c() {
        }
    }
}
