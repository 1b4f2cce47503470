// Stand-in for the Audience Network SDK; no ad service is reached here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    /**
     * Does nothing here, unlike the SDK's initialize.
     */
    public static void initialize(Context context) {
    }
}
