/*
 * Forwards a successful content-list reply unchanged to the RxBus default bus so subscribers
 * elsewhere receive it; the held view model is not touched.
 */
package com.syneren.model_home.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.home.ContentListEntity;

import me.andy.mvvmhabit.bus.RxBus;

class InformationObserver extends DefaultObserver<ContentListEntity> {
    final InformationViewModel viewModel;

    InformationObserver(InformationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(ContentListEntity contentListEntity) {
        RxBus.getDefault().post(contentListEntity);
    }
}
