// Stand-in for AdMob, an ad service not served here: the callbacks AdmobManager uses.
package com.google.android.gms.ads;

/**
 * AdMob's AdListener also has onAdOpened, onAdClicked and onAdLeftApplication.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
