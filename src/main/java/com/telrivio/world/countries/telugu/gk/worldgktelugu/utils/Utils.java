package com.telrivio.world.countries.telugu.gk.worldgktelugu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;

public class Utils {

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean IsNetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The request that every banner and the interstitial load.
     */
    public static AdRequest adRequest() {
        return new AdRequest.Builder().build();
    }
}
