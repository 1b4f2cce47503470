package app.status;

import app.common.LinkBuilder;

public class HomeAdListener2 extends c.c.b.a.a.b_2 {

    public final ElderexListFragment fragment;

    public HomeAdListener2(ElderexListFragment fragment) {
        this.fragment = fragment;
    }

    // Requests a new interstitial when none is loaded.
    @Override
    public void a() {
        // Reads the field through the fragment at callback time. The null check covers it not
        // being assigned.
        if (fragment.interstitialAd != null && !fragment.interstitialAd.a()) {
            c.c.b.a.a.d_2 adRequest = LinkBuilder.buildAdRequest();
            fragment.interstitialAd.a.a(adRequest.a);
        }
    }

    /**
     * Errors are ignored; no new request is made here.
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
