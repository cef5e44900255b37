/*
 * After the clear-history request succeeds, empties SearchViewModel.historyItems, refreshes
 * hotAdapter and updates searchVisibility.
 */
package com.syneren.model_explore.ui.viewmodel;

import android.view.View;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;

class ClearHistoryObserver extends DefaultObserver<SuccessEntity> {
    final SearchViewModel viewModel;

    ClearHistoryObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity successEntity) {
        viewModel.historyItems.clear();
        viewModel.hotAdapter.get().notifyDataSetChanged();
        // The list was just cleared, so its size is 0 here and searchVisibility is set to VISIBLE.
        if (viewModel.historyItems.size() > 0) {
            viewModel.searchVisibility.set(View.GONE);
        } else {
            viewModel.searchVisibility.set(View.VISIBLE);
        }
    }
}
