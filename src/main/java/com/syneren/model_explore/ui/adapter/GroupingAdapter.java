/*
 * Builds a filter panel from two row types. Type 0 rows show a GroupingHeader title. Type 1 rows
 * show a GroupingItem as a three-column grid of FiltrateAdapter labels. The grid's listener keeps
 * at most one label selected per group. It does this by changing the flags on the group's own
 * FilterItem list, so a selection survives rebinding and can be read back from the data list.
 */
package com.syneren.model_explore.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.GroupingHeader;
import com.syneren.model_explore.data.entity.GroupingItem;

import java.util.List;

public class GroupingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private List<MultiItemEntity> items;
    private Context context;

    public GroupingAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        this.context = context;
        this.items = data;
        // Type 0 must come from GroupingHeader entities and type 1 from GroupingItem entities,
        // because convert casts by view type. A mismatch throws ClassCastException.
        addItemType(0, R.layout.grouping_header);
        addItemType(1, R.layout.grouping_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                GroupingHeader header = (GroupingHeader) item;
                helper.setText(R.id.gh_tv, header.title);
                break;
            case 1:
                GroupingItem groupingItem = (GroupingItem) item;
                RecyclerView labelsView = helper.getView(R.id.gi_rv);
                // A new inner adapter is built on every bind, but over groupingItem.items itself,
                // so the grid is always drawn from the model's flags.
                FiltrateAdapter adapter = new FiltrateAdapter(R.layout.item_grouping_item, groupingItem.items);
                // Single selection within a group; clicking the selected item again deselects it
                adapter.setListener(position -> {
                    // Example with labels A, B, C and B selected. Tapping C (position 2) clears A
                    // and B, then finds C unselected and selects it. Tapping C again clears the
                    // others and switches C off, leaving nothing selected.
                    for (int i = 0; i < groupingItem.items.size(); i++) {
                        if (i != position) {
                            groupingItem.items.get(i).setSelected(false);
                        }
                    }
                    if (groupingItem.items.get(position).isSelected()) {
                        groupingItem.items.get(position).setSelected(false);
                    } else {
                        groupingItem.items.get(position).setSelected(true);
                    }
                    // Redraws the whole inner grid, since up to two labels change colour. The
                    // outer adapter is not notified.
                    adapter.notifyDataSetChanged();
                });
                // Three labels per grid row. The layout manager is replaced on each bind along
                // with the adapter.
                labelsView.setLayoutManager(new GridLayoutManager(context,3));
                labelsView.setAdapter(adapter);
                break;
        }

    }
}
