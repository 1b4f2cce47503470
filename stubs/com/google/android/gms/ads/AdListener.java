// Stand-in for the Google Mobile Ads SDK (the ad listener base); no ad service is reached here,
// so no callback ever comes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** Two more callbacks that the listeners override empty; no use shows which events they are. */
    public void d() {
    }

    public void e() {
    }
}
