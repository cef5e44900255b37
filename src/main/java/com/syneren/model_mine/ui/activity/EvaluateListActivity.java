/*
 * Lists applications or services for the user to evaluate, chosen by the applicationType extra.
 * initData hands the refresh and empty layouts to the ViewModel, disables load-more and binds a
 * sectioned adapter over viewModel.groupItems to a linear list. onResume reloads on every return:
 * applications hide the index bar and refresh with loadApplications(true), while services get the
 * index bar, a list rebuild, loadServices and a scroll listener that keeps the bar's tag in step
 * with the first visible row.
 */
package com.syneren.model_mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityEvaluateListBinding;
import com.syneren.model_mine.ui.adapter.EvaluateApplicationAdapter;
import com.syneren.model_mine.ui.viewmodel.EvaluateListViewModel;

import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.view.MyVerticalDecoration;

@Route(path = "/model_mine/EvaluateListActivity")
public class EvaluateListActivity extends BaseActivity<ActivityEvaluateListBinding, EvaluateListViewModel> {
    /**
     * The same instance is given to the index bar in onResume, so the list and the bar work on one
     * layout.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Added to the list once, on the first resume that shows services.
     */
    private EvaluateListScrollListener scrollListener;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_evaluate_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        viewModel.refreshLayout.set(binding.refreshLayout);
        viewModel.emptyLayout.set(binding.emptyLayout);
        binding.refreshLayout.setEnableLoadMore(false);

        // Read before the adapter is built, because the adapter takes the type as an argument.
        viewModel.applicationType = getIntent().getExtras().getString("applicationType");

        viewModel.adapter = new EvaluateApplicationAdapter(R.layout.item_evaluate_list, R.layout.item_evaluate_application_header,
                viewModel.groupItems, this, viewModel.applicationType);

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new MyVerticalDecoration(this, ContextCompat.getColor(this, R.color.color_F2F5F5),
                1, 80, 0, true));
        binding.recyclerView.setAdapter(viewModel.adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the list reloads each time the activity returns to the
        // foreground and the refresh listener is set again.
        if ("APPLICATION".equals(viewModel.applicationType)) {
            binding.indexBar.setVisibility(View.GONE);
            viewModel.title.set("评价应用");
            viewModel.loadApplications(false);
            binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> viewModel.loadApplications(true));
        } else {
            viewModel.indexBar.set(binding.indexBar);
            viewModel.title.set("评价服务");

            viewModel.refreshList();
            viewModel.loadServices();
            binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> viewModel.loadServices());

            binding.indexBar.setNeedRealIndex(true).setLayoutManager(layoutManager);

            // Without this check each resume would register one more listener, and every scroll
            // would run the tag update once per listener.
            if (scrollListener == null) {
                scrollListener = new EvaluateListScrollListener(this);
                binding.recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }
}
