// Stand-in for Unity Ads 3.x, an ad service not served here: the members UnityManager calls. A
// game id makes its two placements ready; an empty one is an error. Answers come on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState {ERROR, SKIPPED, COMPLETED}

    /**
     * Unity Ads' UnityAdsError has more values, such as NOT_INITIALIZED.
     */
    public enum UnityAdsError {INVALID_ARGUMENT}

    /** The placements a new Unity Ads game has. */
    private static final String[] placements = {"video", "rewardedVideo"};
    private static final Set<String> ready = new HashSet<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile boolean initialized;
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, final String gameId, final IUnityAdsListener listener) {
        UnityAds.listener = listener;
        main.post(new Runnable() {
            public void run() {
                if (gameId.isEmpty()) {
                    listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty game id");
                    return;
                }
                initialized = true;
                for (String placement : placements) {
                    ready.add(placement);
                    listener.onUnityAdsReady(placement);
                }
            }
        });
    }

    public static void setListener(IUnityAdsListener listener) {
        UnityAds.listener = listener;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Any ready placement counts here; Unity Ads checks the default placement.
     */
    public static boolean isReady() {
        return !ready.isEmpty();
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        main.post(new Runnable() {
            public void run() {
                if (!ready.contains(placementId)) {
                    listener.onUnityAdsFinish(placementId, FinishState.ERROR);
                    return;
                }
                listener.onUnityAdsStart(placementId);
                // Always COMPLETED here; Unity Ads reports SKIPPED when the player skips.
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
