/*
 * Binds application list entries into grid cells: icon, intranet and newest tags, name, and a
 * handler on the parent layout that opens the application. The Context given to the constructor is
 * used for both image loading and launching.
 */
package com.syneren.model_home.ui.adapter;

import a.d.a.b.a_2;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.home.ApplicationListEntity;
import com.syneren.librarybase.util.ApplicationLauncher;
import com.syneren.model_home.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.image.ImageLoader;

public class GridViewAdapter extends BaseQuickAdapter<ApplicationListEntity.ListBeanX.ListBean, BaseViewHolder> {

    private Context context;
    public GridViewAdapter(int layoutResId, @Nullable List<ApplicationListEntity.ListBeanX.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationListEntity.ListBeanX.ListBean item) {

        // Uses the stored context rather than the cell's own, so that context must stay usable for
        // as long as the adapter binds rows.
        ImageLoader.getInstance().loadImage(context, item.getIconPath(), helper.getView(R.id.item_gv_iv), 0);

        if ("内网".equals(item.getVisitWay())) {
            helper.getView(R.id.item_gv_intranet_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_gv_intranet_tv).setVisibility(View.GONE);
        }

//              最新
        if ("LATEST".equals(item.getRecommendType())) {
            helper.getView(R.id.item_gv_new_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_gv_new_tv).setVisibility(View.GONE);
        }

        helper.setText(R.id.item_gv_tv, item.getApplicationName());
        // The lambda handed to c launches the application with the stored context and the item's
        // service type, code and name. The values 2 and SECONDS are passed to b.
        a_2.a(helper.getView(R.id.item_gv_parent_ll)).b(2, TimeUnit.SECONDS).c(o -> {

            ApplicationLauncher.getInstance().openApplication(context, item.getServiceType(), item.getApplicationCode(), item.getApplicationName());
        });


    }

}
