package me.andy.mvvmhabit.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The app's open activities, newest last. BaseApplication adds each activity when it is created
 * and removes it when it is destroyed.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The open activities, oldest first (a copy).
     */
    public List<Activity> getActivities() {
        return new ArrayList<>(activityStack);
    }

    /**
     * Finishes the newest activity, if any.
     */
    public void finishCurrentActivity() {
        if (!activityStack.isEmpty()) {
            finish(activityStack.lastElement());
        }
    }

    /**
     * Finishes every open activity of the class cls.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : getActivities()) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    public void finishAllActivities() {
        for (Activity activity : getActivities()) {
            finish(activity);
        }
    }

    /**
     * Leaves the app by finishing all its activities.
     */
    public void appExit() {
        finishAllActivities();
    }

    /**
     * Whether the app packageName is running: for this app, whether it has an open activity; for
     * another, whether it has a running process.
     */
    public boolean isAppRunning(Context context, String packageName) {
        if (packageName.equals(context.getPackageName())) {
            return !activityStack.isEmpty();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (packageName.equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void finish(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
