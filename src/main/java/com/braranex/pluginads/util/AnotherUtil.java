/*
 * Tells whether the device's Wi-Fi network is connected.
 */
package com.braranex.pluginads.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AnotherUtil {
    /**
     * True only while Wi-Fi is connected. Every init of AdsController loads only then.
     */
    public static boolean isWifiConnected(Activity activity) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo gives null where the device has no Wi-Fi, hence the check; mobile data
        // never counts.
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi != null && wifi.isConnected();
    }
}
