/*
 * Searches applications or services to evaluate, according to the applicationType extra. initData
 * gives the search box and empty layout to the ViewModel, opens the keyboard half a second later,
 * sets the hint by type and binds an EvaluateSearchAdapter over viewModel.results. Pressing search
 * on the keyboard runs viewModel.search, and EvaluateSearchTextWatcher clears the results when the
 * box is emptied.
 */
package com.syneren.model_mine.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syneren.librarybase.util.MyLinearLayoutManager;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityEvaluateSearchBinding;
import com.syneren.model_mine.ui.adapter.EvaluateSearchAdapter;
import com.syneren.model_mine.ui.viewmodel.EvaluateSearchViewModel;

import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.view.MyVerticalDecoration;

public class EvaluateSearchActivity extends BaseActivity<ActivityEvaluateSearchBinding, EvaluateSearchViewModel> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_evaluate_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.searchEditText.set(binding.searchEdit);
        viewModel.emptyLayout.set(binding.emptyLayout);

        // The keyboard request runs 500 ms after initData, through a Handler on the calling
        // thread's looper.
        new Handler().postDelayed(() -> {
            KeyboardUtils.showSoftInput(binding.searchEdit);
        }, 500);

        viewModel.searchType = getIntent().getExtras().getString("applicationType");
        // Exact match on APPLICATION; any other value, null included, gives the service hint.
        if ("APPLICATION".equals(viewModel.searchType)) {
            viewModel.searchHint.set("搜索应用用于评价");
        } else {
            viewModel.searchHint.set("搜索服务用于评价");
        }

        viewModel.adapter = new EvaluateSearchAdapter(R.layout.item_evaluate_list, viewModel.results, viewModel.searchType);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new MyVerticalDecoration(this, ContextCompat.getColor(this,
                R.color.color_F2F5F5), 1, 80, 0, true));
        binding.recyclerView.setAdapter(viewModel.adapter);

        // Every editor action hides the keyboard, but only IME_ACTION_SEARCH runs the search;
        // returning false leaves the action to the default handling as well.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.search();
            }
            KeyboardUtils.hideSoftInput(this);
            return false;
        });

        binding.searchEdit.addTextChangedListener(new EvaluateSearchTextWatcher(this));
    }
}
