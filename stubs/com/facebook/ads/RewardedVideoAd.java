// Stand-in for FAN, an ad service not served here: the rewarded video.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends StandInAd {
    /**
     * The context is ignored here, unlike in FAN.
     */
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    void shown() {
        RewardedVideoAdListener videoListener = (RewardedVideoAdListener) listener;
        videoListener.onRewardedVideoCompleted();
        videoListener.onRewardedVideoClosed();
    }
}
