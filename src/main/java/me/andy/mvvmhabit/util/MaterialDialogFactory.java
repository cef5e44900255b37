/*
 * Applies one shared setup to progress dialogs. It returns the builder unshown, so callers can
 * still change it or call show().
 */
package me.andy.mvvmhabit.util;

import android.content.Context;
import android.graphics.Color;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 统一配置
 */
public class MaterialDialogFactory {

    public static MaterialDialog.Builder createDialog(Context context, String message, boolean cancelable) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.content(message);
        // true makes the progress indeterminate, so the max of 0 is not used.
        builder.progress(true, 0);
        builder.cancelable(cancelable);
        builder.canceledOnTouchOutside(false);
        builder.widgetColor(Color.parseColor("#0A82E6"));
        // 按键事件不做处理
        builder.keyListener((dialog, keyCode, event) -> {
            // Returning false leaves every key, back included, to default handling, so cancelable
            // still decides whether back closes the dialog.
            return false;
        });
        return builder;
    }
}
