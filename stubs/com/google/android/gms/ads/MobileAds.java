// Stand-in for the Google Mobile Ads SDK (its initialiser); no ad service is reached here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    /**
     * Ignores both arguments, unlike the SDK's initialiser.
     */
    public static void initialize(Context context, String appId) {
    }
}
