/*
 * Records itself as the running application when created, and tracks activities in AppManager
 * through lifecycle callbacks: each created activity is added and each destroyed one removed.
 * getInstance prefers the context LitePalApplication holds and falls back on the stored field.
 */
package me.andy.mvvmhabit.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.litepal.LitePalApplication;

/**
 * The app's Application. getInstance() is the running application, the same one whose context
 * LitePalApplication.getContext() returns; every activity is kept in AppManager while it lives.
 */
public class BaseApplication extends LitePalApplication {

    /**
     * Set in onCreate; stays null until then.
     */
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Only creation and destruction are used; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }

    public static BaseApplication getInstance() {
        Context context = getContext();
        if (context instanceof BaseApplication) {
            return (BaseApplication) context;
        }
        // Reached when LitePal's context is not this class and no BaseApplication has run
        // onCreate, so there is nothing to return.
        if (instance == null) {
            throw new IllegalStateException("the application does not extend BaseApplication");
        }
        return instance;
    }
}
