// Stand-in for FAN, an ad service not served here: the interstitial.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandInAd {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Only the dismiss; FAN also calls onInterstitialDisplayed.
     */
    void shown() {
        ((InterstitialAdListener) listener).onInterstitialDismissed(this);
    }
}
