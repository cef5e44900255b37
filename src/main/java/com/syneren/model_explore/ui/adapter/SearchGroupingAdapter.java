/*
 * Shows search results grouped by section. Type 0 rows show a SearchHeader title, with a divider
 * except at the top of the list. Type 1 rows take a SearchGroupingItem and fill a nested vertical
 * list through FragmentServerVerticalAdapter, so row taps, collect toggles and RxBus posts follow
 * that adapter's rules. The adapter starts with null data, so rows must be supplied later through
 * the base adapter's data methods.
 */
package com.syneren.model_explore.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.SearchGroupingItem;
import com.syneren.model_explore.data.entity.SearchHeader;

public class SearchGroupingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context context;

    protected SearchGroupingAdapter() {
        super(null);
        // Type 0 must come from SearchHeader entities and type 1 from SearchGroupingItem entities,
        // because convert casts by view type.
        addItemType(0, R.layout.search_header);
        addItemType(1, R.layout.search_grouping);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                SearchHeader header = (SearchHeader) item;
                helper.setText(R.id.sh_tv, header.title);
                // No divider above the first header
                if (helper.getAdapterPosition() == 0) {
                    helper.getView(R.id.sh_cut_line).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.sh_cut_line).setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                SearchGroupingItem group = (SearchGroupingItem) item;
                // Taken from the row on each bind and handed to the nested adapter, which uses it
                // for image loading.
                context = helper.itemView.getContext();
                RecyclerView servicesView = helper.getView(R.id.ss_rv);
                // Each group nests a vertical list. A new adapter is created on every bind but
                // shares group.items, so collect flags set inside it stay on the group's items.
                FragmentServerVerticalAdapter adapter = new FragmentServerVerticalAdapter(R.layout.item_fs_vertical, group.items, context);
                // A default LinearLayoutManager lays the group's services out vertically. It is
                // replaced on every bind together with the adapter.
                servicesView.setLayoutManager(new LinearLayoutManager(context));
                servicesView.setAdapter(adapter);
                break;
        }

    }
}
