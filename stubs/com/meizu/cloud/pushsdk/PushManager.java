// Stand-in for Meizu's push SDK (not served): the one member the app calls. No device push service
// runs here, so there are no notifications of its own to clear.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void clearNotification(Context context) {
    }
}
