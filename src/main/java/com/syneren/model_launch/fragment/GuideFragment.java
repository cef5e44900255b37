package com.syneren.model_launch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.syneren.model_launch.BR;
import com.syneren.model_launch.R;
import com.syneren.model_launch.databinding.FragmentGuideBinding;
import com.syneren.model_launch.viewmodel.GuideFragmentViewModel;

import me.andy.mvvmhabit.base.BaseFragment;

/**
 * Shows one guide page. The constructor values are only copied into the view model in initData, so
 * the layout sees them from that point on.
 */
public class GuideFragment extends BaseFragment<FragmentGuideBinding,GuideFragmentViewModel> {

    private int pageIndex;
    private String title;
    private String description;

    public GuideFragment(int pageIndex, String title, String description) {
        this.pageIndex = pageIndex;
        this.title = title;
        this.description = description;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_guide;
    }

    @Override
    public void initData() {
        super.initData();
        // The layout reads these observable fields through the viewModel variable id returned by
        // initVariableId.
        viewModel.pageIndex.set(pageIndex);
        viewModel.title.set(title);
        viewModel.description.set(description);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
