/*
 * Reloads the interstitial owned by an ElderexListFragment after it closes, reading the fragment's
 * public interstitialAd field at callback time; only onAdClosed does any work.
 */
package app.status;

import app.common.AdRequestBuilder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class HomeAdListener2 extends AdListener {

    public final ElderexListFragment fragment;

    public HomeAdListener2(ElderexListFragment fragment) {
        this.fragment = fragment;
    }

    // Requests a new interstitial when none is loaded.
    @Override
    public void onAdClosed() {
        if (fragment.interstitialAd != null && !fragment.interstitialAd.isLoaded()) {
            AdRequest adRequest = AdRequestBuilder.buildAdRequest();
            fragment.interstitialAd.loadAd(adRequest);
        }
    }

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
