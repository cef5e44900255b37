/*
 * Sets AllMessageActivity's deletePopupShowing back to 0 when the single-delete confirm popup
 * closes, so the next "删除" event can open a new one.
 */
package com.syneren.model_message.ui.activity;

import razerdp.basepopup.BasePopupWindow;

class SingleDeleteDismissListener extends BasePopupWindow.OnDismissListener {
    final AllMessageActivity activity;

    SingleDeleteDismissListener(AllMessageActivity allMessageActivity) {
        this.activity = allMessageActivity;
    }

    @Override
    public void onDismiss() {
        this.activity.deletePopupShowing = 0;
    }
}
