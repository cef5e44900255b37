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
 * Shows one guide page. The constructor values are kept in the arguments, so a page the system
 * re-creates has them too, and are only copied into the view model in initData, so the layout sees
 * them from that point on.
 */
public class GuideFragment extends BaseFragment<FragmentGuideBinding,GuideFragmentViewModel> {

    public GuideFragment() {
    }

    public GuideFragment(int pageIndex, String title, String description) {
        Bundle arguments = new Bundle();
        arguments.putInt("pageIndex", pageIndex);
        arguments.putString("title", title);
        arguments.putString("description", description);
        setArguments(arguments);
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
        viewModel.pageIndex.set(getArguments().getInt("pageIndex"));
        viewModel.title.set(getArguments().getString("title"));
        viewModel.description.set(getArguments().getString("description"));
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
