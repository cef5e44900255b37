/*
 * On a successful image upload, rebuilds the view model's comma-joined list of picture URLs from
 * the response and then runs form validation again.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.ImageUploadEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;

import me.andy.mvvmhabit.base.BaseViewModel;

class ImageUploadObserver extends DefaultObserver<SuccessEntity<ImageUploadEntity>> {

    final SubmitFeedBackViewModel viewModel;

    ImageUploadObserver(SubmitFeedBackViewModel viewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<ImageUploadEntity> result) {
        // The shared builder is emptied first, so each upload replaces the earlier URLs instead of
        // appending; every URL gets a trailing comma, so two URLs a and b become "a,b,".
        viewModel.pictureUrls.get().setLength(0);
        for (ImageUploadEntity.ResultBean resultBean : result.getContent().getResult()) {
            viewModel.pictureUrls.get().append(resultBean.getUrl()).append(",");
        }
        viewModel.validateForm();
    }
}
