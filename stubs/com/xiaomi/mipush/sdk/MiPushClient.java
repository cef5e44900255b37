// Stand-in for Xiaomi's MiPush SDK (not served): the one member the app calls. No device push
// service runs here, so there are no notifications of its own to clear.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void clearNotification(Context context) {
    }
}
