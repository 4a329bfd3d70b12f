// Stand-in for AdMob, an ad service not served here: the rewarded video, which takes its ad unit
// id at each load. It runs on the interstitial stand-in.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A class here; in AdMob RewardedVideoAd is an interface.
 */
public class RewardedVideoAd {
    private final InterstitialAd ad = new InterstitialAd(null);

    public void setRewardedVideoAdListener(final RewardedVideoAdListener listener) {
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onRewardedVideoAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                // Every close brings a reward here; AdMob rewards only an earned view.
                listener.onRewarded(new RewardItem() {
                });
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        ad.setAdUnitId(adUnitId);
        ad.loadAd(adRequest);
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    public void show() {
        ad.show();
    }
}
