/*
 * Reports whether the application's active network is currently connected.
 */
package com.syneren.librarybase.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import me.andy.mvvmhabit.base.BaseApplication;

/**
 * 网络状态
 */
public class NetworkUtil {
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the service or the active network is missing, the result is false rather than an
        // exception.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
