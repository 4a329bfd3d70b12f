// Stand-in for AdMob, an ad service not served here: the interstitial. An empty ad unit id fails
// to load, any other loads; a show uses the ad up. Answers come on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Settable again here; AdMob's InterstitialAd throws IllegalStateException on a second set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        main.post(new Runnable() {
            public void run() {
                loaded = !adUnitId.isEmpty();
                if (loaded)
                    adListener.onAdLoaded();
                else
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        main.post(new Runnable() {
            public void run() {
                // AdMob calls onAdOpened before onAdClosed; here only the close comes.
                adListener.onAdClosed();
            }
        });
    }
}
