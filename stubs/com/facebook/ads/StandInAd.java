// Stand-in for FAN, an ad service not served here: what its two ad formats share. An empty
// placement id fails to load, any other loads; a show uses the ad up.
// Answers come on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class StandInAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    AdListener listener;
    private boolean loaded;

    StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        main.post(new Runnable() {
            public void run() {
                // Decided only by an empty placement id here; FAN requests an ad over the network.
                loaded = !placementId.isEmpty();
                if (loaded)
                    listener.onAdLoaded(StandInAd.this);
                else
                    listener.onError(StandInAd.this, new AdError("No fill for " + placementId));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded)
            return false;
        loaded = false;
        main.post(new Runnable() {
            public void run() {
                shown();
            }
        });
        return true;
    }

    /** Reports the end of a show to the format's own listener. */
    abstract void shown();
}
