// Stand-in for the Google Mobile Ads SDK (the ad listener base); no ad service is reached here,
// so no callback ever comes.
package c.c.b.a.a;

public abstract class b_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** Loading failed with this error code. */
    public void a(int errorCode) {
    }

    public void d() {
    }

    public void e() {
    }
}
