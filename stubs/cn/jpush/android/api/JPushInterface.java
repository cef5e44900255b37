// Stand-in for the JPush SDK (a push service, not served): keeps the alias and the init state on
// this device; no push server is reached from here.
package cn.jpush.android.api;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class JPushInterface {
    private static String alias;

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /**
     * The alias the app set last, or null; what the push server would hold.
     */
    public static String getAlias() {
        return alias;
    }

    public static void clearAllNotifications(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    /**
     * 1 when the app's notifications are on, 0 when they are off.
     */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
    }
}
