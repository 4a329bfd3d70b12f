/*
 * Drives the Unity Ads SDK for two placement ids, one shown as an interstitial and one as a
 * rewarded video, and turns SDK events into calls on an OnUnityListen. initUnityAds creates the
 * listener the readiness checks require, so they return false before it runs. setOnUnityListen
 * must be called before SDK events arrive, because the nested listener calls it directly. Show
 * calls are posted to the activity's UI thread.
 */
package com.braranex.pluginads.manager;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityManager {
    private static final String TAG = "PLUGINADS-UnityManager";

    /**
     * Stays null until initUnityAds; both readiness checks return false while it is null.
     */
    public UnityAdsListener unityAdsListener;

    public OnUnityListen onUnityListen;

    /**
     * Placement ids passed to the SDK; incoming placement ids are compared against these with
     * equals.
     */
    public static final String unityInter = "video";
    public static final String unityVideo = "rewardedVideo";


    public void initUnityAds(Activity activity, String unityId) {
        // A new listener is made on every call and replaces the one the SDK holds, since
        // initialize runs only while UnityAds is not initialized.
        unityAdsListener = new UnityAdsListener();
        if (!UnityAds.isInitialized())
            UnityAds.initialize(activity, unityId, unityAdsListener);
        else
            UnityAds.setListener(unityAdsListener);
    }

    /**
     * True only if the inter placement is ready and the SDK is initialized; the broader isReady()
     * check only logs and does not affect the result.
     */
    public boolean isUnityInterLoaded() {
        if (unityAdsListener != null) {
            if (UnityAds.isReady())
                Log.d(TAG, "isUnityInterLoaded: ready");
            return UnityAds.isReady(unityInter) && UnityAds.isInitialized();
        }
        return false;
    }

    public boolean isUnityVideoLoaded() {
        if (unityAdsListener != null) {
            return UnityAds.isReady(unityVideo) && UnityAds.isInitialized();
        }
        return false;
    }

    /**
     * Posts the show to the activity's UI thread, so this returns before the ad appears.
     */
    public void showUnityInter(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                UnityAds.show(activity, unityInter);
            }
        });
    }

    public void showUnityVideo(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                UnityAds.show(activity, unityVideo);
            }
        });
    }

    public class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
            Log.d(TAG, "onUnityAdsReady: " + placementId);
            // The two ifs are checked separately; an id that matches neither placement is only
            // logged.
            if (placementId.equals(unityInter)) {
                onUnityListen.onUnityInterLoaded();
            }
            if (placementId.equals(unityVideo)) {
                onUnityListen.onUnityVideoLoaded();
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.d(TAG, "onUnityAdsStart: " + placementId);
            // Start events are logged but send nothing to the listener.
            if (placementId.equals(unityInter)) {
                // On Start Inter
            }
            if (placementId.equals(unityVideo)) {
                // On Start Video
            }
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            Log.d(TAG, "onUnityAdsFinish: " + placementId);
            // For any placement, both skipped and completed count as a close, while ERROR sends
            // nothing. The rewarded one also reports a reward, before the close, on COMPLETED.
            if (placementId.equals(unityInter)) {
                switch (finishState) {
                    case SKIPPED:
                        onUnityListen.onUnityInterClose();
                        break;
                    case COMPLETED:
                        onUnityListen.onUnityInterClose();
                        break;
                    default:
                        break;
                }
            } else {
                // Any placement id other than unityInter is handled here as the video.
                switch (finishState) {
                    case SKIPPED:
                        onUnityListen.onUnityVideoClose();
                        break;
                    case COMPLETED:
                        onUnityListen.onUnityVideoReward();
                        onUnityListen.onUnityVideoClose();
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            // This callback gets no placement id, so an error is reported as a load failure for
            // both inter and video.
            Log.d(TAG, "onUnityAdsError: " + message + " reason: " + unityAdsError.name());
            onUnityListen.onUnityInterLoadFalse();
            onUnityListen.onUnityVideoLoadFalse();
        }
    }

    //callback
    public interface OnUnityListen {
        /**
         * AdsController implements these and forwards each one to Unity as a message.
         */
        void onUnityInterLoaded();

        void onUnityInterLoadFalse();

        void onUnityInterClose();

        void onUnityVideoLoaded();

        void onUnityVideoLoadFalse();

        void onUnityVideoReward();

        void onUnityVideoClose();
    }

    /**
     * Replaces any earlier listener, so only the last one set receives events.
     */
    public void setOnUnityListen(OnUnityListen onUnityListen) {
        this.onUnityListen = onUnityListen;
    }
}
