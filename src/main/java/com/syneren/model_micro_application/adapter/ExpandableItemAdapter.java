/*
 * Shows bus routes as an expandable two-level list. Level 0 rows carry a route's start, end and
 * time, and tapping one expands or collapses it. Level 1 rows show the route's stops in a custom
 * stop view sized to the longest stop name, with departure times in a five-column grid. Both row
 * types show a bottom line image only when their adapter position equals the last index of the
 * stored list.
 */
package com.syneren.model_micro_application.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.bean.Level0Item;
import com.syneren.model_micro_application.bean.Level1Item;
import com.syneren.model_micro_application.view.BusTimeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type ids registered in the constructor against the level 0 and level 1 layouts; convert
     * switches on them to choose the binding.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private int level0Pos = 0;
    private int level1Pos = 0;

    private List<MultiItemEntity> data;
    private Context context;

    public ExpandableItemAdapter(List<MultiItemEntity > data,Context context) {
        super(data);
        this.context = context;
        this.data = data;
        addItemType(TYPE_LEVEL_0, R.layout.item_bus_query_level0);
        addItemType(TYPE_LEVEL_1, R.layout.item_bus_query_level1);
    }

    /**
     * list集合中字符串长度最大值
     */
    private int getStringMaxLength(List<String> list){
        // Returns the character count of the longest string, or 0 for an empty list; for example,
        // stop names of lengths 2 and 4 give 4, and a null list throws.
        int maxPosition = 0;
        if (list.size()>0){
            List<Integer> integers = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                integers.add(list.get(i).length());
            }
            maxPosition = Collections.max(integers);
        }

        return maxPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
//            Item Level 0
            case TYPE_LEVEL_0:
                Level0Item level0Item = (Level0Item) item;
                helper.setText(R.id.item_bus_query_level0_start_text, level0Item.startSite)
                        .setText(R.id.item_bus_query_level0_end_text, level0Item.endSite)
                        .setText(R.id.item_bus_query_level0_time_text, level0Item.time)
                        .setVisible(R.id.item_bus_query_level0_sites_text, level0Item.multipleSites)
                        .setImageResource(R.id.item_bus_query_level0_image, level0Item.isExpanded() ? R.mipmap.start_end_arrows2 : R.mipmap.start_end_arrows1);
                Log.d(TAG, "convert: "+helper.getAdapterPosition());

                if (helper.getAdapterPosition() == data.size()-1){
                    helper.setVisible(R.id.item_bus_query_level0_line_image,true);
                }else {
                    helper.setVisible(R.id.item_bus_query_level0_line_image,false);
                }


                helper.itemView.setOnClickListener(v -> {
                    // The position is read at tap time rather than at bind time, because expanding
                    // or collapsing earlier groups shifts the positions of later rows.
                    level0Pos = helper.getAdapterPosition();
                    Log.d(TAG, "Level 0 item pos: " + level0Pos);
                    if (level0Item.isExpanded()) {
                        collapse(level0Pos);
                    } else {
                        expand(level0Pos);
                    }
                });
                break;
//            Item Level 1
            case TYPE_LEVEL_1:
                Level1Item level1Item = (Level1Item) item;
                BusTimeView busTimeView = helper.getView(R.id.item_level1_busView);

                // Height is the longest name times 15 dp, plus 28 dp, 6 dp and half of (18 dp
                // minus 6 dp); a longest name of 4 characters gives about 60 + 28 + 6 + 6 = 100
                // dp, with each term rounded to pixels separately.
                int height = getStringMaxLength(level1Item.siteList)*DensityUtil.dp2px(15.0F)+
                            DensityUtil.dp2px(28.0F)+DensityUtil.dp2px(6.0F)+( DensityUtil.dp2px(18.0F)- DensityUtil.dp2px(6.0F))/2;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = height;

                busTimeView.setLayoutParams(params);
                Log.d(TAG, "convert: "+height);

                final RecyclerView rec = helper.getView(R.id.item_level1_rec);
                rec.setLayoutManager(new GridLayoutManager(context,5));
                // A new time adapter is built on every bind, so the grid always shows this row's
                // own time list.
                BusTimeAdapter adapter = new BusTimeAdapter(R.layout.item_bus_time, level1Item.timeList);
                rec.setAdapter(adapter);
                busTimeView.setData(level1Item.siteList);

                if (helper.getAdapterPosition() == data.size()-1){
                    helper.setVisible(R.id.item_bus_query_level1_line_image,true);
                }else {
                    helper.setVisible(R.id.item_bus_query_level1_line_image,false);
                }
                break;
        }
    }

    public ExpandableItemAdapter(List<MultiItemEntity> list) {
        // Delegates with a null context; the context is read only when binding level 1 rows.
        this(list, null);
    }
}
