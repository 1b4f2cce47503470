package app.status;

import app.common.LinkBuilder;

import com.elderex.saxshayari.SelectLanguage;

public class SelectAdListener extends c.c.b.a.a.b_2 {

    public final SelectLanguage selectLanguageActivity;

    public SelectAdListener(SelectLanguage selectLanguageActivity) {
        this.selectLanguageActivity = selectLanguageActivity;
    }

    // Requests a new interstitial when none is loaded.
    @Override
    public void a() {
        // Reads interstitialAdHelper from the language screen at callback time. The null check
        // covers it not being assigned yet.
        if (selectLanguageActivity.interstitialAdHelper != null && !selectLanguageActivity.interstitialAdHelper.a()) {
            c.c.b.a.a.d_2 adRequest = LinkBuilder.buildAdRequest();
            selectLanguageActivity.interstitialAdHelper.a.a(adRequest.a);
        }
    }

    /**
     * The error code is ignored, so a failed load is not retried from this listener.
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
