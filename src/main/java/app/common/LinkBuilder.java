package app.common;

import c.c.b.a.a.d_2;

/**
 * Builds the ad requests that the screens and ad listeners load.
 */
public class LinkBuilder {

    public static d_2 buildAdRequest() {
        return new d_2();
    }
}
