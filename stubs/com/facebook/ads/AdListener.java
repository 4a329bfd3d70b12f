// Stand-in for FAN, an ad service not served here: the callbacks of a load.
package com.facebook.ads;

/**
 * Lacks onAdClicked and onLoggingImpression, which FAN's AdListener also declares.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
