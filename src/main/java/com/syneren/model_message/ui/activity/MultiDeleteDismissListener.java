/*
 * Sets AllMessageActivity's deletePopupShowing back to 0 when the multi-delete confirm popup
 * closes, so a later delete click can open a new one.
 */
package com.syneren.model_message.ui.activity;

import razerdp.basepopup.BasePopupWindow;

class MultiDeleteDismissListener extends BasePopupWindow.OnDismissListener {
    final AllMessageActivity activity;

    MultiDeleteDismissListener(AllMessageActivity allMessageActivity) {
        this.activity = allMessageActivity;
    }

    @Override
    public void onDismiss() {
        this.activity.deletePopupShowing = 0;
    }
}
