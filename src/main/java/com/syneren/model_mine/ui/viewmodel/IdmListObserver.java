/*
 * Replaces the identity view model's user type list with the types returned by the server, then
 * notifies the adapter given at construction.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.mine.IDMEntity;
import com.syneren.model_mine.ui.adapter.IDMAdapter;

import java.util.Objects;

// 身份列表观察者
class IdmListObserver extends DefaultObserver<SuccessEntity<IDMEntity>> {

    // 外部类引用
    final IDMViewModel viewModel;
    final IDMAdapter adapter;

    IdmListObserver(IDMViewModel model, IDMAdapter adapter) {
        this.viewModel = model;
        this.adapter = adapter;
    }

    // 成功回调
    @Override
    public void onSuccess(SuccessEntity<IDMEntity> successEntity) {
        // requireNonNull throws if the holder has no list; clearing before addAll makes a reload
        // replace the types instead of repeating them.
        Objects.requireNonNull(viewModel.userTypes.get()).clear();
        Objects.requireNonNull(viewModel.userTypes.get()).addAll(successEntity.getContent().getListUserTypeVO());
        adapter.notifyDataSetChanged();
    }

}
