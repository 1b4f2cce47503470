package app.status;

import app.common.AdRequestBuilder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.elderex.saxshayari.MainActivity;

public class HomeAdListener extends AdListener {

    public final MainActivity mainActivity;

    public HomeAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // Requests a new interstitial when none is loaded.
    @Override
    public void onAdClosed() {
        // Reads interstitialAdHelper from the activity at callback time. The null check covers it
        // not being assigned.
        if (mainActivity.interstitialAdHelper != null && !mainActivity.interstitialAdHelper.isLoaded()) {
            AdRequest adRequest = AdRequestBuilder.buildAdRequest();
            mainActivity.interstitialAdHelper.loadAd(adRequest);
        }
    }

    /**
     * Errors are ignored, so a failed load is not retried here.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void e() {
    }

    @Override
    public void d() {
    }
}
