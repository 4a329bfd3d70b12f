// Stand-in for AdMob, an ad service not served here: the reward a watched video earns.
package com.google.android.gms.ads.reward;

/**
 * AdMob's RewardItem has getType and getAmount.
 */
public interface RewardItem {
}
