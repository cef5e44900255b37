/*
 * After an identity setting is saved, it reloads the user types through the view model with the
 * same adapter. It then shows a toast saying a switch of identity needs a new login.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.util.ToastUtil;
import com.syneren.model_mine.ui.adapter.IDMAdapter;

import me.andy.mvvmhabit.base.BaseApplication;

// 身份设置观察者，成功后刷新身份列表
class IdmSettingObserver extends DefaultObserver<SuccessEntity> {

    // 外部类引用
    final IDMViewModel viewModel;
    final IDMAdapter adapter;

    IdmSettingObserver(IDMViewModel model, IDMAdapter adapter) {
        this.viewModel = model;
        this.adapter = adapter;
    }

    // 成功回调
    @Override
    public void onSuccess(SuccessEntity response) {
        // The adapter held since construction is passed on, so the reloaded types go to the same
        // list view.
        viewModel.loadUserTypes(adapter);
        ToastUtil.showToast(BaseApplication.getInstance().getBaseContext(), "设置成功，如需切换身份请退出重新登录");
    }

}
