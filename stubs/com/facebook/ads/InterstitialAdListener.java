// Stand-in for FAN, an ad service not served here: the callbacks FANManager uses.
package com.facebook.ads;

/**
 * Lacks FAN's onInterstitialDisplayed.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
