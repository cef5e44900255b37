/*
 * Keeps the application context in a static field so code without a Context can reach it. init
 * must run first, or getContext throws NullPointerException; storing getApplicationContext avoids
 * holding an Activity statically.
 */
package me.andy.mvvmhabit.util;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

public final class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void init(@NonNull Context applicationContext) {
        appContext = applicationContext.getApplicationContext();
    }

    public static Context getContext() {
        if (appContext == null) {
            throw new NullPointerException("should be initialized in application");
        }

        return appContext;
    }
}
