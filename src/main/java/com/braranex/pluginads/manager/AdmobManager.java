/*
 * Keeps one AdMob interstitial and one rewarded video, creates and loads each when the UI thread
 * runs the posted init, and passes every load, failure, reward and close on to the one
 * OnAdmobListener. The listener must be set before any ad answers, since each callback calls it
 * without a check. Show and reload use the fields as they are, so init must have run first; the
 * is... methods let a caller ask. Because init is posted, the fields stay null for a while even
 * after initAdmobInter returns.
 */
package com.braranex.pluginads.manager;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Wraps AdMob with one interstitial and one rewarded video. SDK events are forwarded to
 * OnAdmobListener. AdMob is called on the UI thread only, so init and reload are posted there.
 */
public class AdmobManager {
    private static final String TAG = "PLUGINADS-AdmobManager";

    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedVideoAd;

    public OnAdmobListener onAdmobListener;

    public void initAdmobInter(final Activity activity, final String adUnitId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd = new InterstitialAd(activity);
                interstitialAd.setAdUnitId(adUnitId);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        onAdmobListener.onAdmobInterLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.d(TAG, "onAdFailedToLoad inter: " + errorCode);
                        onAdmobListener.onAdmobInterLoadFalse();
                    }

                    @Override
                    public void onAdClosed() {
                        onAdmobListener.onAdmobInterClosed();
                    }
                });
                // The listener is attached just above, before this first load starts, so the
                // answer has somewhere to go.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void initAdmobVideo(final Activity activity, final String adUnitId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // No ad unit id is given here; the rewarded video's loadAd takes it on every call,
                // which is why reloadAdmobVideo needs it again.
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
                rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        onAdmobListener.onAdmobVideoLoaded();
                    }

                    @Override
                    public void onRewardedVideoAdFailedToLoad(int errorCode) {
                        Log.d(TAG, "onRewardedVideoAdFailedToLoad: " + errorCode);
                        onAdmobListener.onAdmobVideoLoadFalse();
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        // The RewardItem's contents are dropped; the listener learns only that a
                        // reward was earned.
                        onAdmobListener.onAdmobVideoRewarded();
                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        onAdmobListener.onAdmobVideoClosed();
                    }
                });
                rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
            }
        });
    }

    /**
     * The ad has been created by init, whether or not it has loaded.
     */
    public boolean isAdmobInterInitialized() {
        return interstitialAd != null;
    }

    public boolean isAdmobVideoInitialized() {
        return rewardedVideoAd != null;
    }

    public boolean isAdmobInterLoaded() {
        // Null-safe, so it can be asked before init; it is also false while the posted init has
        // not yet run.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public boolean isAdmobVideoLoaded() {
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    /**
     * Runs on the caller's thread and uses the field directly, so init must have run and the
     * caller must be on the UI thread.
     */
    public void showAdmobInter() {
        interstitialAd.show();
    }

    public void showAdmobVideo() {
        rewardedVideoAd.show();
    }

    /**
     * Loads again into the same InterstitialAd, so the listener attached by init still gets the
     * answer; init must have run first.
     */
    public void reloadAdmobInter(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void reloadAdmobVideo(Activity activity, final String adUnitId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
            }
        });
    }

    //callback
    public interface OnAdmobListener {
        void onAdmobInterLoaded();

        void onAdmobInterLoadFalse();

        void onAdmobInterClosed();

        void onAdmobVideoLoaded();

        void onAdmobVideoLoadFalse();

        void onAdmobVideoRewarded();

        void onAdmobVideoClosed();
    }

    /**
     * Replaces any earlier listener; the callbacks read this field when each answer arrives, not
     * when the ad was made.
     */
    public void setOnAdmobListener(OnAdmobListener onAdmobListener) {
        this.onAdmobListener = onAdmobListener;
    }
}
