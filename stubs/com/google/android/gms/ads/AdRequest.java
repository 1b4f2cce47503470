// Stand-in for the Google Mobile Ads SDK (an ad request); no ad service is reached here.
package com.google.android.gms.ads;

/**
 * Unlike the SDK, this is built with new rather than AdRequest.Builder.
 */
public final class AdRequest {
}
