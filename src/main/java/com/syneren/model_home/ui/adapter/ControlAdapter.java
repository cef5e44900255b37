/*
 * Shows application cards whose height is fixed by the constructor. Each bind sizes the card view,
 * loads the application icon and opens the application on a throttled click.
 */
package com.syneren.model_home.ui.adapter;

import com.jakewharton.rxbinding2.view.RxView;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.home.HomeCardListEntity;
import com.syneren.librarybase.util.ApplicationLauncher;
import com.syneren.model_home.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.image.ImageLoader;
import me.andy.mvvmhabit.util.DensityUtils;
import me.andy.mvvmhabit.view.shape.RadiusRelativeLayoutDefaultImage;

public class ControlAdapter extends BaseQuickAdapter<HomeCardListEntity.ContentBean.ListBeanX.ListBean, BaseViewHolder> {

    /**
     * Card height that is passed to DensityUtils.dp2px on every bind.
     */
    private int itemHeight;

    public ControlAdapter(int layoutResId, @Nullable List<HomeCardListEntity.ContentBean.ListBeanX.ListBean> data, int height) {
        super(layoutResId, data);
        itemHeight = height;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeCardListEntity.ContentBean.ListBeanX.ListBean item) {

        // A new LayoutParams is built on each bind. Its WRAP_CONTENT height is replaced just below
        // by the converted card height, with 5 dp margins on both sides.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RadiusRelativeLayoutDefaultImage cardRrl = helper.getView(R.id.ihc_drl);
        layoutParams.height = DensityUtils.dp2px(itemHeight);
        layoutParams.leftMargin = DensityUtils.dp2px(5.0F);
        layoutParams.rightMargin = DensityUtils.dp2px(5.0F);
        cardRrl.setLayoutParams(layoutParams);

        // 加载图标
         ImageLoader.getInstance().loadImage(helper.itemView.getContext(), item.getApplicationIconPath(), helper.getView(R.id.iv), 0);

        RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // Passes an empty string for the name. throttleFirst drops clicks within two seconds
            // of one that got through.
            ApplicationLauncher.getInstance().openApplication(helper.itemView.getContext(), item.getServiceType(), item.getApplicationCode(), "");
        });
    }
}
