// Stand-in for the Google Mobile Ads SDK (an ad request); no ad service is reached here.
package c.c.b.a.a;

public final class d_2 {

    /** The request as the interstitial loads it. */
    public final Object a = new Object();
}
