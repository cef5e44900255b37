/*
 * Turns the loaded bound-account list into row view models held in BindingAccountViewModel's
 * items.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.mine.BindingAccountEntity;

class BindingAccountListObserver extends DefaultObserver<SuccessEntity<BindingAccountEntity>> {
    final BindingAccountViewModel viewModel;

    BindingAccountListObserver(BindingAccountViewModel viewModel){
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<BindingAccountEntity> entity) {
        // Each entry is appended as a new BindingAccountItemViewModel in response order; an empty
        // list adds nothing.
        for (BindingAccountEntity.ListBean item :
                entity.getContent().getList()) {
            viewModel.items.add(new BindingAccountItemViewModel(viewModel, item));
        }
    }
}
