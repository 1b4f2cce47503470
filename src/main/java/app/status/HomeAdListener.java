package app.status;

import app.common.LinkBuilder;

import com.elderex.saxshayari.MainActivity;

public class HomeAdListener extends c.c.b.a.a.b_2 {

    public final MainActivity mainActivity;

    public HomeAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // Requests a new interstitial when none is loaded.
    @Override
    public void a() {
        // Reads interstitialAdHelper from the activity at callback time. The null check covers it
        // not being assigned.
        if (mainActivity.interstitialAdHelper != null && !mainActivity.interstitialAdHelper.a()) {
            c.c.b.a.a.d_2 adRequest = LinkBuilder.buildAdRequest();
            mainActivity.interstitialAdHelper.a.a(adRequest.a);
        }
    }

    /**
     * Errors are ignored, so a failed load is not retried here.
     */
    @Override
    public void a(int errorCode) {
    }

    @Override
    public void e() {
    }

    @Override
    public void d() {
    }
}
