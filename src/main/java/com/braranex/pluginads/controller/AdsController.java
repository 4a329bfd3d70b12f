/*
 * Wraps three ad managers (FAN, Unity, Admob) for one activity, chooses which one shows an ad and
 * relays each manager event to Unity as a message. initAds must run first, since it stores the
 * activity and ids, creates the managers and registers this object as listener of all three. The
 * init methods start loading on a new thread only when isWifiConnected is true. callShowInter and
 * callShowVideo try FAN, then Unity, then Admob. The callbacks reload FAN after a close on any
 * network, and fall back to Admob when FAN fails to load.
 */
package com.braranex.pluginads.controller;

import android.app.Activity;
import android.util.Log;

import com.braranex.pluginads.manager.AdmobManager;
import com.braranex.pluginads.manager.FANManager;
import com.braranex.pluginads.manager.UnityManager;
import com.braranex.pluginads.util.AnotherUtil;
import com.unity3d.player.UnityPlayer;

public class AdsController implements FANManager.OnFanListener, UnityManager.OnUnityListen, AdmobManager.OnAdmobListener {
    private static final String TAG = "PLUGINADS-AdsController";

    //current activity
    public Activity activity;

    //ids
    public String fanInterId, fanVideoId, unityId, admobInterId, admobVideoId;

    //logic
    public FANManager fanManager;
    public UnityManager unityManager;
    public AdmobManager admobManager;

    /**
     * The activity is kept from the first call only, so a later call with another activity leaves
     * the stored one in place, while the five ids are overwritten on every call.
     */
    public void initAds(Activity activity,
                        String FANInterId,
                        String FANVideoId,
                        String UnityId,
                        String admobInterId,
                        String admobVideoId) {
        Log.d(TAG, "initAds: ");
        if (this.activity == null)
            this.activity = activity;

        fanInterId = FANInterId;
        fanVideoId = FANVideoId;
        unityId = UnityId;
        this.admobInterId = admobInterId;
        this.admobVideoId = admobVideoId;

        // Managers are created once and reused across calls, but each call registers this
        // controller as their listener again.
        if (fanManager == null)
            fanManager = new FANManager();
        if (unityManager == null)
            unityManager = new UnityManager();
        if (admobManager == null)
            admobManager = new AdmobManager();

        fanManager.setOnFanListener(this);
        unityManager.setOnUnityListen(this);
        admobManager.setOnAdmobListener(this);
    }

    /**
     * Needs initAds first, since it reads activity and fanInterId; without wifi it only logs and
     * nothing loads. The manager call runs on a new thread, so this method returns before loading
     * begins.
     */
    public void initInterFAN() {
        if (AnotherUtil.isWifiConnected(activity)) {
            new Thread(new Runnable() {
                public void run() {
                    fanManager.initFANInter(activity, fanInterId);
                }
            }).start();
        } else
            Log.d(TAG, "initInterFAN: not contected - not init interFan");
    }

    public void showInterFAN() {
        fanManager.showFANInter(activity);
    }

    /**
     * Same wifi check and background thread as initInterFAN, using fanVideoId.
     */
    public void initVideoFAN() {
        if (AnotherUtil.isWifiConnected(activity)) {
            new Thread(new Runnable() {
                public void run() {
                    fanManager.initFANVideo(activity, fanVideoId);
                }
            }).start();
        } else
            Log.d(TAG, "initVideoFAN: not contected - not init videoFAN");
    }

    public void showVideoFAN() {
        fanManager.showFANVideo(activity);
    }

    /**
     * Same wifi check and background thread as initInterFAN, passing unityId to the Unity manager.
     */
    public void initUnityAds() {
        if (AnotherUtil.isWifiConnected(activity)) {
            new Thread(new Runnable() {
                public void run() {
                    unityManager.initUnityAds(activity, unityId);
                }
            }).start();
        } else
            Log.d(TAG, "initUnityAds: not contected - not init Unity");
    }

    public void showUnityInter() {
        unityManager.showUnityInter(activity);
    }

    public void showUnityVideo() {
        unityManager.showUnityVideo(activity);
    }


    /**
     * Same pattern as initInterFAN; onFanInterLoadFalse also calls it when the Admob inter is not
     * yet initialized.
     */
    public void initInterAdmob() {
        if (AnotherUtil.isWifiConnected(activity)) {
            new Thread(new Runnable() {
                public void run() {
                    admobManager.initAdmobInter(activity, admobInterId);
                }
            }).start();
        } else
            Log.d(TAG, "initInterAdmob: not contected - not init interAdmob");
    }

    /**
     * Same pattern as initInterFAN; onFanVideoLoadFalse calls it as the video fallback.
     */
    public void initVideoAdmob() {
        if (AnotherUtil.isWifiConnected(activity)) {
            new Thread(new Runnable() {
                public void run() {
                    admobManager.initAdmobVideo(activity, admobVideoId);
                }
            }).start();
        } else
            Log.d(TAG, "initVideoAdmob: not contected - not init videoAdmob");
    }

    /**
     * Unlike the FAN and Unity show calls, no activity is passed; callShowInter reaches this from
     * the UI thread.
     */
    public void showAdmobInter() {
        admobManager.showAdmobInter();
    }

    public void showAdmobVideo() {
        admobManager.showAdmobVideo();
    }

    /**
     * Shows the first ready network in fixed order. Example: FAN not loaded, Unity inter ready, so
     * Unity shows and Admob is never checked. The Admob branch is taken whenever admobManager
     * exists, so after initAds the final else is reached only if admobManager is null.
     */
    public void callShowInter() {
        if (fanManager != null && fanManager.isFANInterLoaded()) {
            Log.d(TAG, "callShowInter: fan");
            showInterFAN();
        } else if (unityManager != null && unityManager.isUnityInterLoaded()) {
            Log.d(TAG, "callShowInter: unity");
            showUnityInter();
        } else if (admobManager != null) {
            // The Admob loaded check runs when the runnable runs on the UI thread, not at call
            // time; if it is false then, nothing shows and nothing is logged.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (admobManager.isAdmobInterLoaded()) {
                        Log.d(TAG, "callShowInter: admob");
                        showAdmobInter();
                    }
                }
            });

        } else
            Log.d(TAG, "callShowInter: false to show inter");
    }

    /**
     * Same order and fallthrough as callShowInter, using each network's video readiness check.
     */
    public void callShowVideo() {
        if (fanManager != null && fanManager.isFANVideoLoaded()) {
            Log.d(TAG, "callShowVideo: fan");
            showVideoFAN();
        } else if (unityManager != null && unityManager.isUnityVideoLoaded()) {
            Log.d(TAG, "callShowVideo: unity");
            showUnityVideo();
        } else if (admobManager != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (admobManager.isAdmobVideoLoaded()) {
                        Log.d(TAG, "callShowVideo: admob");
                        showAdmobVideo();
                    }
                }
            });
        } else
            Log.d(TAG, "callShowInter: false to show video");
    }


    //FAN callback
    @Override
    public void onFanInterLoaded() {
        // Each callback sends its own method name as the function to the Unity object
        // PluginAdsReceiver, so the Unity side needs a method with that exact name.
        sendUnityMessage("PluginAdsReceiver", "onFanInterLoaded");
    }

    @Override
    public void onFanInterLoadFalse() {
        // Admob becomes the backup when FAN fails: if it was never initialized, its wifi-gated
        // init starts; otherwise it is reloaded only when not already loaded. Requires initAds
        // first, as admobManager is used directly.
        if (!admobManager.isAdmobInterInitialized())
            initInterAdmob();
        else if (!admobManager.isAdmobInterLoaded())
            admobManager.reloadAdmobInter(activity);

        sendUnityMessage("PluginAdsReceiver", "onFanInterLoadFalse");
    }

    @Override
    public void onFanInterClose() {
        // Closing a FAN inter starts loading the next one for a later callShowInter.
        fanManager.reloadFANInter(activity);
        sendUnityMessage("PluginAdsReceiver", "onFanInterClose");
    }

    @Override
    public void onFanVideoLoaded() {
        sendUnityMessage("PluginAdsReceiver", "onFanVideoLoaded");
    }

    @Override
    public void onFanVideoRewarded() {
        sendUnityMessage("PluginAdsReceiver", "onFanVideoRewarded");
    }

    @Override
    public void onFanVideoClosed() {
        fanManager.reloadFANVideo(activity);
        sendUnityMessage("PluginAdsReceiver", "onFanVideoClosed");
    }

    @Override
    public void onFanVideoLoadFalse() {
        // Same Admob fallback as onFanInterLoadFalse, but the reload also passes admobVideoId.
        if (!admobManager.isAdmobVideoInitialized())
            initVideoAdmob();
        else if (!admobManager.isAdmobVideoLoaded())
            admobManager.reloadAdmobVideo(activity, admobVideoId);

        sendUnityMessage("PluginAdsReceiver", "onFanVideoLoadFalse");
    }


    //Unity callback
    @Override
    public void onUnityInterLoaded() {
        sendUnityMessage("PluginAdsReceiver", "onUnityInterLoaded");
    }

    @Override
    public void onUnityInterLoadFalse() {
        // Unity load failures only notify Unity; no other network is started.
        sendUnityMessage("PluginAdsReceiver", "onUnityInterLoadFalse");
    }

    @Override
    public void onUnityInterClose() {
        // After a Unity inter closes, the FAN inter is reloaded, not the Unity one.
        fanManager.reloadFANInter(activity);
        sendUnityMessage("PluginAdsReceiver", "onUnityInterClose");
    }

    @Override
    public void onUnityVideoLoaded() {
        sendUnityMessage("PluginAdsReceiver", "onUnityVideoLoaded");
    }

    @Override
    public void onUnityVideoLoadFalse() {
        sendUnityMessage("PluginAdsReceiver", "onUnityVideoLoadFalse");
    }

    @Override
    public void onUnityVideoReward() {
        // The FAN video reload hangs on the reward event, not the close; UnityManager sends the
        // reward only on COMPLETED, so a skipped Unity video reloads nothing.
        fanManager.reloadFANVideo(activity);
        sendUnityMessage("PluginAdsReceiver", "onUnityVideoReward");
    }

    @Override
    public void onUnityVideoClose() {
        sendUnityMessage("PluginAdsReceiver", "onUnityVideoClose");
    }

    //Admob callback

    @Override
    public void onAdmobInterLoaded() {
        sendUnityMessage("PluginAdsReceiver", "onAdmobInterLoaded");
    }

    @Override
    public void onAdmobInterClosed() {
        // An Admob close also reloads FAN rather than Admob.
        fanManager.reloadFANInter(activity);
        sendUnityMessage("PluginAdsReceiver", "onAdmobInterClosed");
    }

    @Override
    public void onAdmobInterLoadFalse() {
        // Admob load failures start no other network.
        sendUnityMessage("PluginAdsReceiver", "onAdmobInterLoadFalse");
    }

    @Override
    public void onAdmobVideoLoaded() {
        sendUnityMessage("PluginAdsReceiver", "onAdmobVideoLoaded");
    }

    @Override
    public void onAdmobVideoRewarded() {
        sendUnityMessage("PluginAdsReceiver", "onAdmobVideoRewarded");
    }

    @Override
    public void onAdmobVideoClosed() {
        fanManager.reloadFANVideo(activity);
        sendUnityMessage("PluginAdsReceiver", "onAdmobVideoClosed");
    }

    @Override
    public void onAdmobVideoLoadFalse() {
        sendUnityMessage("PluginAdsReceiver", "onAdmobVideoLoadFalse");
    }


    //method send message to Unity
    public void sendUnityMessage(String objectName, String functionName) {
        // The third argument is the fixed text "message output", so the Unity side can tell events
        // apart only by function name.
        UnityPlayer.UnitySendMessage(objectName, functionName, "message output");
    }
}
