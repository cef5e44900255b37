/*
 * Handles taps on history chips. The tapped entry's name fills the search box with the cursor at
 * its end, and then a search runs. Icon taps and long presses do nothing.
 */
package com.syneren.model_explore.ui.activity;

import com.syneren.model_explore.ui.adapter.SearchHotAdapter;

class HistorySearchItemListener implements SearchHotAdapter.OnHotItemListener {
    final SearchActivity activity;

    HistorySearchItemListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes viewModel.historyList, so it must be within that list's bounds or get
        // throws.
        activity.binding.searchEditText.setText(activity.viewModel.historyList.get(position).getName());
        activity.binding.searchEditText.setSelection(activity.viewModel.historyList.get(position).getName().length());
        activity.viewModel.search();
    }

    @Override
    public void onIconClick(int position) {}

    @Override
    public void onItemLongClick(int position) {}
}
