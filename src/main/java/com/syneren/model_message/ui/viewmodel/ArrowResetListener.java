/*
 * Turns the message-type arrow back up through rotateArrow when the popup it is attached to is
 * dismissed.
 */
package com.syneren.model_message.ui.viewmodel;

import android.view.View;

import razerdp.basepopup.BasePopupWindow;

class ArrowResetListener extends BasePopupWindow.OnDismissListener {
    AllMessageViewModel viewModel;
    View arrow;
    ArrowResetListener(AllMessageViewModel viewModel,View arrow){
        this.viewModel = viewModel;
        this.arrow = arrow;
    }

    @Override
    public void onDismiss() {
        viewModel.rotateArrow(arrow,true);
    }
}
