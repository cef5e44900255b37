/*
 * Handles the result of an image upload on the profile screen. For each uploaded image returned,
 * it sends a signed change-head request carrying that image's URL and hands the request's result
 * to HeadChangeObserver. Each request is bound to the view model's lifecycle provider, and it runs
 * on an IO thread with results delivered on the main thread. On error or failure, the base
 * handling runs and the view model's dialog is then dismissed.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.ImageUploadEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;

import java.util.Map;

// 图片上传观察者
class AvatarUploadObserver extends DefaultObserver<SuccessEntity<ImageUploadEntity>> {

    // 外部类引用
    final ProfileViewModel viewModel;

    AvatarUploadObserver(ProfileViewModel model) {
        this.viewModel = model;
    }

    // 成功回调
    @Override
    public void onSuccess(SuccessEntity<ImageUploadEntity> successEntity) {
        // One change-head request is subscribed per result bean, so an empty result list sends
        // none and three beans send three separate requests.
        for (ImageUploadEntity.ResultBean bean : successEntity.getContent().getResult()
        ) {
            //表单提交
            Map<String, Object> params = RequestParams.getInstance().getCommonParams();
            // The form holds the common parameters plus headerIcon, and the whole map is signed
            // against the change-head path before the call.
            params.put("headerIcon", bean.getUrl());
            //调用接口
            IdeaApi.getApiService()
                    .changeHead(RequestParams.getInstance().signParams(params, "/ump/user/front/changeHead"))
                    .compose(
                            RxUtils.bindLifecycle(viewModel.getLifecycleProvider())
                    )
                    .compose(RxUtils.ioToMainTransformer())
                    .subscribe(
                            new HeadChangeObserver(this, viewModel, bean)
                    );
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Base handling runs first, then the dialog is closed so it does not stay up after the
        // upload fails.
        viewModel.dismissDialog();
    }

    @Override
    public void onFail(SuccessEntity<ImageUploadEntity> successEntity) {
        super.onFail(successEntity);
        viewModel.dismissDialog();
    }

}
