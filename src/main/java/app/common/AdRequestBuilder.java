/*
 * Gives each ad load a new, empty AdRequest with no targeting set.
 */
package app.common;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the ad requests that the screens and ad listeners load.
 */
public class AdRequestBuilder {

    public static AdRequest buildAdRequest() {
        return new AdRequest();
    }
}
