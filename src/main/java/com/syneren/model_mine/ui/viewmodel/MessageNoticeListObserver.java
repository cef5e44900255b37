/*
 * Appends the applications returned by the server to the message notice view model's list and
 * notifies the adapter given at construction.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.ApplicationGroupEntity;
import com.syneren.model_mine.ui.adapter.MessageNoticeAdapter;

// 消息列表观察者
class MessageNoticeListObserver extends DefaultObserver<SuccessEntity<ApplicationGroupEntity>> {

    // 外部类引用
    final MessageNoticeViewModel viewModel;
    final MessageNoticeAdapter adapter;

    MessageNoticeListObserver(MessageNoticeViewModel model, MessageNoticeAdapter messageNoticeAdapter) {
        this.viewModel = model;
        this.adapter = messageNoticeAdapter;
    }

    // 成功回调
    @Override
    public void onSuccess(SuccessEntity<ApplicationGroupEntity> successEntity) {
        // Applications are added without clearing, so entries already in the list are kept and the
        // new ones follow them.
        viewModel.applications.get().addAll(successEntity.getContent().getApplications());
        adapter.notifyDataSetChanged();
    }
}
