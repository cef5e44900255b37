package me.andy.mvvmhabit.util;

import android.util.Log;

/**
 * The app's log. Nothing is written once setDebug(false) has been called. The members are the
 * names the code calls; each writes at the level its name says (plain, object, message and text
 * forms are debug).
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void log(Object msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void logObject(Object msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void logMessage(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void logText(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void debug(Object msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void d(Object msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void info(Object msg) {
        print(Log.INFO, TAG, msg);
    }

    public static void logInfo(Object msg) {
        print(Log.INFO, TAG, msg);
    }

    public static void w(Object msg) {
        print(Log.WARN, TAG, msg);
    }

    public static void e(Object msg) {
        print(Log.ERROR, TAG, msg);
    }

    public static void error(Object msg) {
        print(Log.ERROR, TAG, msg);
    }

    public static void logError(Object msg) {
        print(Log.ERROR, TAG, msg);
    }

    private static void print(int priority, String tag, Object msg) {
        if (debug) {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
