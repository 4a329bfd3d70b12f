/*
 * Keeps one FAN interstitial and one rewarded video, creates each with its placement id, loads it
 * at once on the caller's thread, and passes loads, failures, the reward and closes on to the one
 * OnFanListener. Only show is posted to the UI thread. Reloads skip an ad that was never created,
 * while show needs init first, since its posted Runnable uses the field as it is when it runs. The
 * listener must be set before any ad answers.
 */
package com.braranex.pluginads.manager;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Wraps FAN with one interstitial and one rewarded video. SDK events are forwarded to
 * OnFanListener.
 */
public class FANManager {
    private static final String TAG = "PLUGINADS-FANManager";

    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedVideoAd;

    public OnFanListener onFanListener;

    /**
     * The field is set before this returns, so isFANInterLoaded sees the ad at once, still false
     * until the load answers.
     */
    public void initFANInter(Activity activity, String placementId) {
        interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "onError inter: " + adError.getErrorMessage());
                onFanListener.onFanInterLoadFalse();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                onFanListener.onFanInterLoaded();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // A dismiss is what the listener sees as the interstitial's close.
                onFanListener.onFanInterClose();
            }
        });
        interstitialAd.loadAd();
    }

    public void initFANVideo(Activity activity, String placementId) {
        rewardedVideoAd = new RewardedVideoAd(activity, placementId);
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "onError video: " + adError.getErrorMessage());
                onFanListener.onFanVideoLoadFalse();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                onFanListener.onFanVideoLoaded();
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion of the video is what counts as the reward.
                onFanListener.onFanVideoRewarded();
            }

            @Override
            public void onRewardedVideoClosed() {
                onFanListener.onFanVideoClosed();
            }
        });
        rewardedVideoAd.loadAd();
    }

    /**
     * Returns false until initFANInter has run.
     */
    public boolean isFANInterLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public boolean isFANVideoLoaded() {
        return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded();
    }

    /**
     * Posted, so this returns before the ad shows; initFANInter must have run, as the Runnable
     * reads the field when it runs.
     */
    public void showFANInter(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd.show();
            }
        });
    }

    public void showFANVideo(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                rewardedVideoAd.show();
            }
        });
    }

    /**
     * Loads the same ad again. Before init there is nothing to load, though a Unity or AdMob close
     * still calls it.
     */
    public void reloadFANInter(Activity activity) {
        if (interstitialAd != null)
            interstitialAd.loadAd();
    }

    /**
     * Same guard as reloadFANInter: before initFANVideo the call does nothing and no answer comes.
     */
    public void reloadFANVideo(Activity activity) {
        if (rewardedVideoAd != null)
            rewardedVideoAd.loadAd();
    }

    //callback
    public interface OnFanListener {
        void onFanInterLoaded();

        void onFanInterLoadFalse();

        void onFanInterClose();

        void onFanVideoLoaded();

        void onFanVideoRewarded();

        void onFanVideoClosed();

        void onFanVideoLoadFalse();
    }

    /**
     * Read at each callback, so a later call redirects the answers of ads already loading.
     */
    public void setOnFanListener(OnFanListener onFanListener) {
        this.onFanListener = onFanListener;
    }
}
