package app.status;

import app.common.AdRequestBuilder;
import com.google.android.gms.ads.AdListener;
import com.elderex.saxshayari.SplashScreen;

/**
 * Callback holder for the splash screen's ad events. Only onAdClosed() acts; the other overrides
 * are deliberately empty.
 */
public class SplashAdTask extends AdListener {

    public final SplashScreen screen;

    public SplashAdTask(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void d() {

    }

    @Override
    public void onAdClosed() {

        // Request a new interstitial when none is loaded yet
        if (screen.interstitialAdHelper != null && !screen.interstitialAdHelper.isLoaded()){
            screen.interstitialAdHelper.loadAd(AdRequestBuilder.buildAdRequest());
        }

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void e() {

    }

}
