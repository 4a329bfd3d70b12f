/*
 * Gives PluginAdsTest its three helpers, launch, setWifi and settle, and uses them itself in one
 * printed run. launch sets Wi-Fi before the activity starts, setWifi changes it in Robolectric's
 * ConnectivityManager, and settle lets answers posted from other threads and the main looper run.
 */
package com.braranex.pluginads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.braranex.pluginads.controller.AdsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start (README): does the host's part and no more. Android, here Robolectric, starts
 * MainActivity with Wi-Fi connected; then, as the Unity game would, the FAN and AdMob ads are
 * started and both buttons clicked. Prints what reached "PluginAdsReceiver".
 */
@RunWith(RobolectricTestRunner.class)
public class RunTestScreen {
    @Test
    public void run() throws InterruptedException {
        MainActivity activity = launch(true);
        AdsController adsController = activity.adsController;
        adsController.initInterFAN();
        adsController.initVideoFAN();
        adsController.initInterAdmob();
        adsController.initVideoAdmob();
        settle();
        activity.findViewById(R.id.btn_inter).performClick();
        settle();
        activity.findViewById(R.id.btn_video).performClick();
        settle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
            System.out.println(item.msg);
    }

    static MainActivity launch(boolean wifi) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Must come before setup, since MainActivity's create and start run inside setup and read
        // Wi-Fi then.
        setWifi(controller.get(), wifi);
        return controller.setup().get();
    }

    static void setWifi(Activity activity, boolean connected) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Replaces the Wi-Fi entry in Robolectric's shadow, marked available, so
        // AnotherUtil.isWifiConnected follows the chosen state.
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    /** Lets the controller's background threads post their answers, and runs them. */
    static void settle() throws InterruptedException {
        // Forty rounds of 20 ms give about 800 ms; idling again each round also runs answers that
        // earlier answers posted, such as a reload after a close.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
