/*
 * After a message notice setting is saved, it reloads the application groups through the view
 * model with the same adapter. The base view model is passed to the base observer, and the
 * response content is not read.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.ApplicationGroupEntity;
import com.syneren.model_mine.ui.adapter.MessageNoticeAdapter;

import me.andy.mvvmhabit.base.BaseViewModel;

// 消息设置观察者，成功后刷新列表
class MessageNoticeSettingObserver extends DefaultObserver<SuccessEntity<ApplicationGroupEntity>> {

    // 外部类引用
    final MessageNoticeViewModel viewModel;
    final MessageNoticeAdapter adapter;

    MessageNoticeSettingObserver(MessageNoticeViewModel model, BaseViewModel baseViewModel, MessageNoticeAdapter messageNoticeAdapter) {
        super(baseViewModel);
        this.viewModel = model;
        this.adapter = messageNoticeAdapter;
    }

    // 成功回调
    @Override
    public void onSuccess(SuccessEntity<ApplicationGroupEntity> successEntity) {
        // The saved state is shown by reloading the groups rather than by reading this response
        // body.
        viewModel.loadApplicationGroups(adapter);
    }
}
