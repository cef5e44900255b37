/*
 * Shows the recommend list. initData hands the refresh and empty-state views to the view model,
 * binds a RecommendAdapter over the view model's items, and calls loadData both at start and on
 * every pull-to-refresh.
 */
package com.syneren.model_home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syneren.model_home.BR;
import com.syneren.model_home.R;
import com.syneren.model_home.databinding.FragmentRecommendBinding;
import com.syneren.model_home.ui.adapter.RecommendAdapter;
import com.syneren.model_home.ui.viewmodel.RecommendViewModel;

import me.andy.mvvmhabit.base.BaseLazyFragment;

public class RecommendFragment extends BaseLazyFragment<FragmentRecommendBinding, RecommendViewModel> {

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initData() {
        // These views are assigned before the first loadData call, so the view model already holds
        // them when results arrive.
        viewModel.refreshLayout = binding.refreshLayout;
        viewModel.emptyLayout = binding.emptyLayout;

        // The adapter wraps viewModel.items, the list object held by the view model.
        viewModel.adapter = new RecommendAdapter(R.layout.foot_recommend, R.layout.head_recommend, viewModel.items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(viewModel.adapter);

        viewModel.loadData();

        // Pull-to-refresh reuses the same loadData as the initial load.
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> viewModel.loadData());


    }
}
