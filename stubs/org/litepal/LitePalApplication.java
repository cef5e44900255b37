// Stand-in for LitePal's LitePalApplication, written for this app (LitePal is not served by any registry).
// It keeps the application context that LitePalApplication.getContext() callers and the database use.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static volatile Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        setContext(this);
    }

    /**
     * The application context. The running application, as the framework reports it, comes first
     * (so a context kept from an earlier Application instance, e.g. an earlier Robolectric test, is
     * never handed out); otherwise the one set by onCreate or LitePal.initialize.
     */
    public static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                return (Context) app;
            }
        } catch (Exception ignored) {
            // no framework application available: use the kept context
        }
        return context;
    }

    static void setContext(Context c) {
        if (c == null) {
            return;
        }
        Context app = c.getApplicationContext();
        context = app != null ? app : c;
    }
}
