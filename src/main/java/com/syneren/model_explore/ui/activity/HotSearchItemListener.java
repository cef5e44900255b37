/*
 * Handles the hot-search chips. A tap copies the chip's name into the search box and searches. An
 * icon tap passes the position to the view model's deleteHistoryItem, and a long press makes that
 * chip the only selected one.
 */
package com.syneren.model_explore.ui.activity;

import com.syneren.model_explore.data.entity.HotSearchItem;
import com.syneren.model_explore.ui.adapter.SearchHotAdapter;

class HotSearchItemListener implements SearchHotAdapter.OnHotItemListener {
    final SearchActivity activity;
    final SearchHotAdapter adapter;

    HotSearchItemListener(SearchActivity activity, SearchHotAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        activity.binding.searchEditText.setText(activity.viewModel.hotList.get(position).getName());
        activity.binding.searchEditText.setSelection(activity.viewModel.hotList.get(position).getName().length());
        activity.viewModel.search();
    }

    @Override
    public void onIconClick(int position) {
        activity.viewModel.deleteHistoryItem(position);
    }

    @Override
    public void onItemLongClick(int position) {
        // Clearing every item first keeps at most one selected. For example, a long press at
        // position 2 of five leaves only item 2 true, and notifyDataSetChanged then redraws every
        // row.
        for (HotSearchItem hotSearchItem : activity.viewModel.hotList) {
            hotSearchItem.setSelected(false);
        }
        activity.viewModel.hotList.get(position).setSelected(true);
        adapter.notifyDataSetChanged();
    }
}
