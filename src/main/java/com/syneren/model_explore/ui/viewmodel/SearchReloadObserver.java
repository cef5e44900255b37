/*
 * On a successful response, asks SearchViewModel to reload its search history. It overrides
 * nothing else and passes nothing to the superclass constructor.
 */
package com.syneren.model_explore.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;

class SearchReloadObserver extends DefaultObserver<SuccessEntity> {
    final SearchViewModel viewModel;

    SearchReloadObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity successEntity) {
        viewModel.loadSearchHistory();
    }
}
