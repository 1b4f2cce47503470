package app.status;

import app.common.LinkBuilder;
import c.c.b.a.a.b_2;
import com.elderex.saxshayari.SplashScreen;

/**
 * Callback holder for the splash screen's ad events. Only a() acts; the other overrides are
 * deliberately empty.
 */
public class SplashAdTask extends b_2 {

    public final SplashScreen screen;

    public SplashAdTask(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void d() {

    }

    @Override
    public void a() {

        // Request a new interstitial when none is loaded yet
        if (screen.interstitialAdHelper != null && !screen.interstitialAdHelper.a()){
            screen.interstitialAdHelper.a.a(LinkBuilder.buildAdRequest().a);
        }

    }

    @Override
    public void a(int errorCode) {

    }

    @Override
    public void e() {

    }

}
