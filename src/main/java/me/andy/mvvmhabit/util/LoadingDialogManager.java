package me.andy.mvvmhabit.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class LoadingDialogManager {

    private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();
    private MaterialDialog dialog;
    private Context dialogContext;

    private LoadingDialogManager() {
    }

    public static LoadingDialogManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String message) {
        // A dialog is built from context and message on the first call or when the context
        // changes. Later calls with the same context reshow that same dialog, and
        // any failure is only logged.
        try {
            //不是第一次请求
            if (dialog != null && dialogContext == context) {
                dialog.show();
            } else {
                dialog = MaterialDialogFactory.createDialog(context, message, true)
                        .show();
                dialogContext = context;
            }
        } catch (Exception e) {
            LogUtils.log(e.toString());
        }
    }

    public void dismiss() {
        LogUtils.log(dialog);

        // Does nothing before the first show or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
