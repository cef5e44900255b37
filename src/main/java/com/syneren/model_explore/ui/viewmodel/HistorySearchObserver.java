/*
 * Turns a successful history-search response into HotSearchItem entries appended to
 * SearchViewModel.historyItems. Each entry is built from its code and keyword, with false as the
 * third argument. It then refreshes hotAdapter and shows searchVisibility only when the history
 * list is empty.
 */
package com.syneren.model_explore.ui.viewmodel;

import android.view.View;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.explore.HistorySearchEntity;
import com.syneren.model_explore.data.entity.HotSearchItem;

class HistorySearchObserver extends DefaultObserver<SuccessEntity<HistorySearchEntity>> {
    final SearchViewModel viewModel;

    HistorySearchObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<HistorySearchEntity> historyList) {
        // Items are appended without clearing historyItems first, so any entries already present
        // stay ahead of the new ones.
        for (HistorySearchEntity.ListBean listBean : historyList.getContent().getList()) {
            viewModel.historyItems.add(new HotSearchItem(listBean.getCode(), listBean.getKeyWord(), false));
        }
        viewModel.hotAdapter.get().notifyDataSetChanged();
        // One or more history items hides searchVisibility with GONE, and zero items shows it.
        if (viewModel.historyItems.size() > 0) {
            viewModel.searchVisibility.set(View.GONE);
        } else {
            viewModel.searchVisibility.set(View.VISIBLE);
        }
    }
}
