// Stand-in for AdMob, an ad service not served here: the callbacks AdmobManager uses.
package com.google.android.gms.ads.reward;

/**
 * AdMob's listener also declares onRewardedVideoAdOpened, onRewardedVideoStarted and
 * onRewardedVideoCompleted.
 */
public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdClosed();
}
