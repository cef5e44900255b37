package com.syneren.librarybase.util;

import android.content.Context;
import android.content.Intent;

/**
 * Opens an activity by its class from any context (a receiver's too, hence a new task).
 */
public class ActivityNavigator {
    private static final ActivityNavigator instance = new ActivityNavigator();

    public static ActivityNavigator getInstance() {
        return instance;
    }

    public void navigate(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
