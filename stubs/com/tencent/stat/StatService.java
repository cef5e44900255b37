// Stand-in for Tencent MTA statistics (a statistics service, not served): the app registers its
// activity callbacks here; nothing is sent anywhere.
package com.tencent.stat;

import android.app.Application;

public class StatService {
    public static void registerActivityLifecycleCallbacks(Application application) {
    }
}
