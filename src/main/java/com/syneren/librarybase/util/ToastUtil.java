/*
 * Static wrappers that show short Toasty toasts, either in error style with an optional icon or in
 * normal style. Any exception thrown while creating or showing a toast is logged and not rethrown.
 */
package com.syneren.librarybase.util;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import me.andy.mvvmhabit.util.LogUtils;

public class ToastUtil {

    public static void showError(Context context, String msg, boolean withIcon) {
        try {
            Toasty.error(context, msg, Toast.LENGTH_SHORT, withIcon).show();
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
    }

    public static void showToast(Context context, String msg) {
        try {
            Toasty.normal(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
    }
}
