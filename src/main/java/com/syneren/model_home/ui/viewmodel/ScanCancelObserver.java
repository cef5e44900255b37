/*
 * Subscriber for the scan-login cancel request. Its successful reply is ignored, since cancelLogin
 * finishes the page without waiting for it.
 */
package com.syneren.model_home.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.BaseEntity;

class ScanCancelObserver extends DefaultObserver {
    final SweepLoginViewModel viewModel;

    ScanCancelObserver(SweepLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseEntity content) {
    }
}
