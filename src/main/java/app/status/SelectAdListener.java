package app.status;

import app.common.AdRequestBuilder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.elderex.saxshayari.SelectLanguage;

public class SelectAdListener extends AdListener {

    public final SelectLanguage selectLanguageActivity;

    public SelectAdListener(SelectLanguage selectLanguageActivity) {
        this.selectLanguageActivity = selectLanguageActivity;
    }

    // Requests a new interstitial when none is loaded.
    @Override
    public void onAdClosed() {
        // Reads interstitialAdHelper from the language screen at callback time. The null check
        // covers it not being assigned yet.
        if (selectLanguageActivity.interstitialAdHelper != null && !selectLanguageActivity.interstitialAdHelper.isLoaded()) {
            AdRequest adRequest = AdRequestBuilder.buildAdRequest();
            selectLanguageActivity.interstitialAdHelper.loadAd(adRequest);
        }
    }

    /**
     * The error code is ignored, so a failed load is not retried from this listener.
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
