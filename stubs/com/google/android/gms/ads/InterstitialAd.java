// Stand-in for the Google Mobile Ads SDK (an interstitial); no ad service is reached here, so no
// ad ever loads: isLoaded() answers false and showing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Never calls the listener, unlike the SDK's load callbacks.
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
