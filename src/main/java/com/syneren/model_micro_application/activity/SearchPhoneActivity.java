/*
 * Contact search screen whose results are fetched page by page through
 * SearchPhoneViewModel.searchPhone into the view model's shared searchBeans list. The activity
 * keeps the current page and the last non-empty input. The keyboard search action and
 * pull-to-refresh restart at page 1, and load-more advances the page. Clearing the field hides the
 * refresh layout, empties the list and resets the empty layout.
 */
package com.syneren.model_micro_application.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.ToastUtil;
import com.syneren.model_micro_application.BR;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.adapter.SearchPhoneAdapter;
import com.syneren.model_micro_application.databinding.ActivitySearchPhoneBinding;
import com.syneren.model_micro_application.viewmodel.SearchPhoneViewModel;

import me.andy.mvvmhabit.base.BaseActivity;

/**
 * 搜索通讯录Activity
 */
public class SearchPhoneActivity extends BaseActivity<ActivitySearchPhoneBinding, SearchPhoneViewModel> {

    /**
     * One-based page counter; for example, a search followed by two load-mores leaves it at 3.
     */
    private int pageNum = 1;
    /**
     * Updated only for non-empty text, so after the field is cleared it keeps the previous query
     * until new text is typed.
     */
    private String searchContent = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void initEd() {

        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing empties the shared list and notifies the adapter so the rows vanish; it
                // relies on the empty layout having been set in initData beforehand.
                if (EmptyChecker.getInstance().isEmpty(s)) {
                    binding.srl.setVisibility(View.GONE);
                    viewModel.searchBeans.clear();
                    viewModel.searchPhoneAdapter.notifyDataSetChanged();
                    viewModel.emptyLayoutObservableField.get().reset();
                    viewModel.showDelete.set(View.GONE);
                } else {
                    binding.srl.setVisibility(View.VISIBLE);
                    // Typing never searches by itself; it only records the text for the next
                    // search, refresh or load-more.
                    searchContent = s.toString();
                    viewModel.showDelete.set(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {

        //显示输入法
        new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(binding.searchEt), 500);

        viewModel.emptyLayoutObservableField.set(binding.el);
        viewModel.refreshLayoutObservableField.set(binding.srl);
        viewModel.editText = binding.searchEt;

        // The view model fields are set before these calls, and the adapter is created before
        // initEd, whose listener notifies it.
        initRefresh();
        initRecycleView();
        initEd();

        //软件盘搜索
        binding.searchEt.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Checks the untrimmed text, so spaces alone pass and are searched as
                // searchContent.
                if (!EmptyChecker.getInstance().isEmpty(binding.searchEt.getText().toString())) {
                    pageNum = 1;
                    viewModel.searchPhone(pageNum, searchContent);
                } else {
                    ToastUtil.showToast(this, "请输入点什么吧~");
                }
            }
            // Hides the keyboard for any editor action, not only search; returning false lets
            // default handling continue.
            KeyboardUtils.hideSoftInput(this);
            return false;
        });
    }

    private void initRecycleView() {
        // The adapter is stored on the view model and shares searchBeans, so the view model's
        // changes to that list feed the rows.
        viewModel.searchPhoneAdapter = new SearchPhoneAdapter(R.layout.item_search_phone, viewModel.searchBeans);
        binding.spRv.setLayoutManager(new LinearLayoutManager(this));
        binding.spRv.setAdapter(viewModel.searchPhoneAdapter);
    }

    private void initRefresh() {
        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull  RefreshLayout refreshLayout) {
                // Advances before requesting, so from page 2 this asks for page 3.
                pageNum++;
                viewModel.searchPhone(pageNum, searchContent);
            }

            @Override
            public void onRefresh(@NonNull  RefreshLayout refreshLayout) {
                // Refresh restarts the same query at page 1.
                pageNum = 1;
                viewModel.searchPhone(pageNum, searchContent);
            }
        });
    }
}
