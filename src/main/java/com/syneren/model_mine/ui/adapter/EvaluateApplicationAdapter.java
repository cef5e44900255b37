/*
 * Shows applications for evaluation as a sectioned list, where header rows carry a title and
 * content rows wrap an entity in item.t. Each content row shows the entity's score as stars, its
 * icon and name, and a marker when it has already been commented on. A tap, throttled to one per
 * two seconds, opens EvaluateActivity with the application's code, name and icon path, plus the
 * applicationType fixed at construction. That same type also decides where the collect icon sits.
 */
package com.syneren.model_mine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.model_mine.R;
import com.syneren.model_mine.entity.AppSectionEntity;
import com.syneren.model_mine.ui.activity.EvaluateActivity;
import com.syneren.model_mine.ui.view.StarBar;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.image.ImageLoader;

public class EvaluateApplicationAdapter extends BaseSectionQuickAdapter<AppSectionEntity, BaseViewHolder> {

    private Context context;
    /**
     * Passed unchanged to EvaluateActivity and compared with the literal "APPLICATION" to choose
     * the icon layout.
     */
    private String applicationType;

    public EvaluateApplicationAdapter(int layoutResId, int sectionHeadResId, List<AppSectionEntity> data, Context context, String applicationType) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        this.applicationType = applicationType;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AppSectionEntity item) {
        ((StarBar) holder.getView(R.id.starBar)).setStarMark((float) item.t.getScore());

        ImageLoader.getInstance().loadImage(context, item.t.getIconPath(), (ImageView) holder.getView(R.id.item_evaluate_iv), 0);
        // Only exactly "YES" shows the marker; any other value, including null, hides it. The else
        // branch matters because a recycled row keeps the visibility it had before.
        if("YES".equals(item.t.getIsCommented())){
            holder.getView(R.id.item_evaluate_intranet_tv).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.item_evaluate_intranet_tv).setVisibility(View.GONE);
        }
        holder.setText(R.id.item_evaluate_name, item.t.getApplicationName());
        // throttleFirst keeps only the first click in each two-second window, so a quick double
        // tap starts EvaluateActivity once.
        com.jakewharton.rxbinding2.view.RxView.clicks(holder.getView(R.id.item_evaluate_collect_rl)).throttleFirst(2, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {
            Intent intent=new Intent(context,EvaluateActivity.class);
            intent.putExtra("applicationCode",item.t.getApplicationCode());
            intent.putExtra("applicationName",item.t.getApplicationName());
            intent.putExtra("iconPath", item.t.getIconPath());
            intent.putExtra("applicationType",applicationType);
            context.startActivity(intent);
        });
        // For any type other than "APPLICATION", the collect icon gets wrap-content params centred
        // in its RelativeLayout parent. This replaces whatever params the layout file gave it.
        if(!"APPLICATION".equals(applicationType)){
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.getView(R.id.item_evaluate_collect_iv).setLayoutParams(layoutParams);
        }

    }

    /**
     * Header rows only show the section title taken from item.header.
     */
    @Override
    protected void convertHead(final BaseViewHolder helper, final AppSectionEntity item) {
        helper.setText(R.id.item_ah_tv, item.header);
    }

}
