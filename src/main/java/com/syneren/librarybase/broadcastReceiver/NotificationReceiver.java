/*
 * Handles a broadcast by loading the class named in the "className" extra and passing it to
 * ActivityNavigator; a name that doesn't resolve only prints a stack trace and nothing opens.
 */
package com.syneren.librarybase.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syneren.librarybase.util.ActivityNavigator;

import me.andy.mvvmhabit.util.LogUtils;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("进来了");
        Class<?> tClass = null;
        try {
            tClass = Class.forName(intent.getExtras().getString("className"));
            ActivityNavigator.getInstance().navigate(context,tClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
