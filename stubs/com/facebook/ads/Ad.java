// Stand-in for the Audience Network SDK; no ad service is reached here.
package com.facebook.ads;

/**
 * Declares none of the SDK's methods, such as destroy().
 */
public interface Ad {
}
