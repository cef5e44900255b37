/*
 * Shows the user's feedback history as a paged list. initData binds a FeedBackAdapter over
 * viewModel.items, shares the adapter and layouts with the ViewModel, and gives refresh and
 * load-more handling to FeedBackRefreshListener. Each resume resets the page to 1 and reloads, so
 * returning to the screen starts from the first page.
 */
package com.syneren.model_mine.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityFeedbackBinding;
import com.syneren.model_mine.ui.adapter.FeedBackAdapter;
import com.syneren.model_mine.ui.viewmodel.FeedBackViewModel;

import me.andy.mvvmhabit.base.BaseActivity;

@Route(path = "/model_mine/FeedBackActivity")
public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding, FeedBackViewModel> {

    private FeedBackAdapter adapter;
    /**
     * Package-private so other classes in this package can read and set it; onResume puts it back
     * to 1.
     */
    int page = 1;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        viewModel.emptyLayout.set(binding.emptyLayout);
        viewModel.refreshLayout.set(binding.refreshLayout);

        adapter = new FeedBackAdapter(R.layout.item_feedback, viewModel.items);
        viewModel.adapter.set(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setEnableAutoLoadMore(true);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new FeedBackRefreshListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        viewModel.loadPage(page);
    }
}
