/*
 * Shows sections with a header row. Each content item gets a nested four-column grid whose cells
 * CollectAdapter draws from the item's t list.
 */
package com.syneren.model_home.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.model_home.R;
import com.syneren.model_home.entity.SectionListEntity;

import java.util.List;

public class RecommendAdapter extends BaseSectionQuickAdapter<SectionListEntity, BaseViewHolder> {

    public RecommendAdapter(int layoutResId, int sectionHeadResId, List<SectionListEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionListEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.fr_rv);
        // A new CollectAdapter and GridLayoutManager are built on every bind, replacing whatever
        // the recycled row's grid held.
        CollectAdapter mAdapter = new CollectAdapter(R.layout.item_grid_view, item.t);

        recyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 4));
        recyclerView.setAdapter(mAdapter);

    }


    @Override
    protected void convertHead(BaseViewHolder helper, SectionListEntity item) {
        helper.setText(R.id.hr_tv, item.header);
    }
}
