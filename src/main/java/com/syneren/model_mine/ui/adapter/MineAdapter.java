/*
 * Builds the mine page as sections, where each content item's t holds a list of ConfigItem
 * entries. Each section row hosts its own vertical RecyclerView, filled by a new
 * MineGroupingAdapter on every bind. Header rows show nothing.
 */
package com.syneren.model_mine.ui.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.model_mine.R;
import com.syneren.model_mine.entity.AppGroupSectionEntity;

import java.util.List;

import me.andy.mvvmhabit.view.MyVerticalDecoration;

public class MineAdapter extends BaseSectionQuickAdapter<AppGroupSectionEntity, BaseViewHolder> {

    public MineAdapter(int layoutResId, int sectionHeadResId, List<AppGroupSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final AppGroupSectionEntity item) {
        RecyclerView rv = holder.getView(R.id.im_rv);
        // The raw List cast hands item.t to MineGroupingAdapter as its ConfigItem data; elements
        // of any other type would fail when that adapter binds them.
        MineGroupingAdapter adapter=new MineGroupingAdapter(R.layout.item_mine_grouping,(List) item.t);
        rv.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // A recycled row keeps the decorations already added to its inner RecyclerView. Checking
        // for zero adds the divider only once instead of stacking one per bind.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new MyVerticalDecoration(holder.itemView.getContext(), ContextCompat.getColor(holder.itemView.getContext(),R.color.color_F2F5F5),1,60,0,true));
        }
        rv.setAdapter(adapter);

    }

    /**
     * Left empty, so header rows draw only what their layout defines.
     */
    @Override
    protected void convertHead(final BaseViewHolder helper, final AppGroupSectionEntity item) {
    }

}
