// Stand-in for FAN, an ad service not served here: the callbacks FANManager uses.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
