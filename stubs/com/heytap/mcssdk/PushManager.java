// Stand-in for OPPO's (heytap) push SDK (not served): the members the app calls. No device push
// service runs here, so there are no notifications of its own to clear.
package com.heytap.mcssdk;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void clearNotifications() {
    }
}
