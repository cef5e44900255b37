/*
 * Rebuilds SearchViewModel.hotItems from a successful hot-search response, mapping each entry's
 * application code and name into a HotSearchItem. It then sets resultVisibility from the item
 * count and calls notifyDataSetChanged on historyAdapter.
 */
package com.syneren.model_explore.ui.viewmodel;

import android.view.View;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.explore.HotSearchEntity;
import com.syneren.model_explore.data.entity.HotSearchItem;

class HotSearchObserver extends DefaultObserver<SuccessEntity<HotSearchEntity>> {
    final SearchViewModel viewModel;

    HotSearchObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<HotSearchEntity> hotList) {
        // The list is cleared first so that repeated responses replace the entries rather than add
        // to them.
        viewModel.hotItems.clear();
        for (HotSearchEntity.ListBean listBean : hotList.getContent().getList()) {
            viewModel.hotItems.add(new HotSearchItem(listBean.getApplicationCode(), listBean.getApplicationName(), false));
        }
        // For example, three hot entries set resultVisibility to GONE, while an empty list sets it
        // to VISIBLE.
        if (viewModel.hotItems.size() > 0) {
            viewModel.resultVisibility.set(View.GONE);
        } else {
            viewModel.resultVisibility.set(View.VISIBLE);
        }
        viewModel.historyAdapter.get().notifyDataSetChanged();
    }
}
