package com.syneren.librarybase.util;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Null and empty checks used across the app.
 */
public class EmptyChecker {
    private static final EmptyChecker instance = new EmptyChecker();

    public static EmptyChecker getInstance() {
        return instance;
    }

    /**
     * Null, an empty text, collection, map or array.
     */
    public boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        return object.getClass().isArray() && Array.getLength(object) == 0;
    }

    public boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }

    /**
     * The text, or "" for null.
     */
    public String check(String text) {
        return text == null ? "" : text;
    }

    /**
     * A context that can no longer show anything: null, or a finishing or destroyed activity.
     */
    public boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
