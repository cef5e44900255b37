/*
 * Renders application search results for evaluation. Each row shows star score, icon, name and a
 * marker when the application has been commented on. Tapping a row opens EvaluateActivity with the
 * application's code, name and icon path, plus the applicationType given at construction. Unlike
 * the sectioned evaluation list, it takes its context from the row view and does not throttle
 * taps.
 */
package com.syneren.model_mine.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.mine.EvaluateApplicationEntity;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.activity.EvaluateActivity;
import com.syneren.model_mine.ui.view.StarBar;

import java.util.List;

import me.andy.mvvmhabit.image.ImageLoader;

public class EvaluateSearchAdapter extends BaseQuickAdapter<EvaluateApplicationEntity.ListBean.AppListBean, BaseViewHolder> {

    /**
     * Forwarded unchanged to EvaluateActivity as the "applicationType" extra.
     */
    private String applicationType;
    public EvaluateSearchAdapter(int layoutResId, @Nullable List<EvaluateApplicationEntity.ListBean.AppListBean> data,String applicationType) {
        super(layoutResId, data);
        this.applicationType = applicationType;
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluateApplicationEntity.ListBean.AppListBean item) {
        ((StarBar) holder.getView(R.id.starBar)).setStarMark((float) item.getScore());

        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.getIconPath(), (ImageView) holder.getView(R.id.item_evaluate_iv), 0);
        // Only exactly "YES" shows the marker. Setting GONE in the else branch clears a marker
        // left on a recycled row.
        if("YES".equals(item.getIsCommented())){
            holder.getView(R.id.item_evaluate_intranet_tv).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.item_evaluate_intranet_tv).setVisibility(View.GONE);
        }
        holder.setText(R.id.item_evaluate_name, item.getApplicationName());
        // The listener is set again on each bind, so it always captures the item currently shown
        // in this row.
        holder.getView(R.id.item_evaluate_collect_rl).setOnClickListener(v->{
            Intent intent=new Intent(holder.itemView.getContext(), EvaluateActivity.class);
            intent.putExtra("applicationCode",item.getApplicationCode());
            intent.putExtra("applicationName",item.getApplicationName());
            intent.putExtra("iconPath", item.getIconPath());
            intent.putExtra("applicationType",applicationType);
            holder.itemView.getContext().startActivity(intent);
        });
    }

}
