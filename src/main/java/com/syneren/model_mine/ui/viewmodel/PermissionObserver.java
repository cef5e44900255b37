/*
 * Receives the result of a permission request on the feedback submit screen. When the permission
 * is granted, it opens the picture selector; when it is denied or the request errors, it shows an
 * error toast in the activity context.
 */
package com.syneren.model_mine.ui.viewmodel;

import io.reactivex.observers.DisposableObserver;

import com.syneren.librarybase.util.ToastUtil;

// 权限观察者
class PermissionObserver extends DisposableObserver<Boolean> {

    // 外部类引用
    final SubmitFeedBackViewModel viewModel;

    PermissionObserver(SubmitFeedBackViewModel model) {
        this.viewModel = model;
    }

    // 权限回调
    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            viewModel.openPictureSelector();
        } else {
            ToastUtil.showError(viewModel.activityContext.get(), "获取权限失败", false);
        }
    }

    /**
     * Completion needs no action, because the result arrives through onNext.
     */
    @Override
    public void onComplete() {

    }

    // 权限错误回调
    @Override
    public void onError(Throwable throwable) {
        ToastUtil.showError(viewModel.activityContext.get(), "获取权限失败", false);
    }

}
