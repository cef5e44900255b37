/*
 * Shows the name and icon of each ServerItem in a horizontal row layout. Apart from display, the
 * only behaviour is the row tap, which hands six of the item's fields to ExploreSaver. The context
 * comes from the bound view on every bind rather than from a constructor argument. The protected
 * constructor fixes the layout, so callers supply only the data.
 */
package com.syneren.model_explore.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.sqlite.litepal.store.ExploreSaver;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.ServerItem;

import me.andy.mvvmhabit.image.ImageLoader;

/**
 * Horizontal strip of services (item_fs_horizontal). A tap records the service as recently used.
 */
public class FragmentServerHorizontalAdapter extends BaseQuickAdapter<ServerItem, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ServerItem item) {
        helper.setText(R.id.item_fsh_tv, item.getName());
        // Refreshed from the item view on each bind before the image load that uses it.
        context = helper.itemView.getContext();
        ImageLoader.getInstance().loadImage(context, item.getIconPath(), helper.getView(R.id.item_fsh_iv), 0);
        // A plain listener with no throttle, so every tap, however quick, calls saveRecentlyUse
        // once.
        helper.getView(R.id.item_fsh_parent_rl)
                .setOnClickListener(v -> {
                    ExploreSaver.getInstance().saveRecentlyUse(item.getCode(), item.getName(), item.getServiceType(), item.getIconPath(), item.getListType(), item.getVisitWay());
                });
    }

    protected FragmentServerHorizontalAdapter() {
        super(R.layout.item_fs_horizontal);
    }
}
