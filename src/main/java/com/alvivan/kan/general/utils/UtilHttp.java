/*
 * Reports whether the device can reach the internet, asking ConnectivityManager through whichever
 * API the running Android version offers.
 */
package com.alvivan.kan.general.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class UtilHttp {

    /**
     * True when the device has a connected network that offers internet access. A missing
     * ConnectivityManager counts as no network.
     */
    public static boolean isNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // From API 23 the active Network's capabilities are checked, so a network that is up but
        // lacks NET_CAPABILITY_INTERNET counts as offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // Before API 23 only NetworkInfo is available, so any connected active network counts as
        // online.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
