package com.syneren.model_mine.ui.viewmodel;

import android.view.View;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.mine.ConfigSettingEntity;
import com.syneren.librarybase.util.EmptyChecker;

// 评论配置观察者
class CommentConfigObserver extends DefaultObserver<SuccessEntity<ConfigSettingEntity>> {

    // 外部类引用
    final EvaluateViewModel viewModel;

    /**
     * Keeps the view model whose applicationType picks the switch and whose starVisibility gets set.
     */
    CommentConfigObserver(EvaluateViewModel model) {
        this.viewModel = model;
    }

    // 成功回调
    @Override
    public void onSuccess(SuccessEntity<ConfigSettingEntity> successEntity) {
        // Without an applicationType there is no way to choose a switch, so visibility stays as it
        // was.
        if (EmptyChecker.getInstance().isEmpty(viewModel.applicationType)) {
            return;
        }
        // Only the exact id "APPLICATION" reads APPLICATION_COMMENT; any other id reads
        // SERVICE_COMMENT.
        if ("APPLICATION".equals(viewModel.applicationType)) {
            // Only the exact value "ON" shows the stars; null or any other value hides them.
            if (!("ON").equals(successEntity.getContent().getAPPLICATION_COMMENT())) {
                viewModel.starVisibility.set(View.GONE);
            } else {
                viewModel.starVisibility.set(View.VISIBLE);
            }
        } else {
            if (!("ON").equals(successEntity.getContent().getSERVICE_COMMENT())) {
                viewModel.starVisibility.set(View.GONE);
            } else {
                viewModel.starVisibility.set(View.VISIBLE);
            }
        }
    }

    // 错误回调
    @Override
    public void onError(Throwable e) {
    }

    // 失败回调
    @Override
    public void onFail(SuccessEntity<ConfigSettingEntity> successEntity) {


    }

}
