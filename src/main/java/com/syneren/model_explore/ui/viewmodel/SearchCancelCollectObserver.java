/*
 * Reacts to a successful uncollect request made from the search results: it shows a success tip,
 * redraws the given SearchAdapter and posts a home-list refresh event on RxBus. Unlike the
 * variants for the cached lists, it writes no database rows and overrides neither onError nor
 * onFail.
 */
package com.syneren.model_explore.ui.viewmodel;

import com.syneren.library_res.R;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.model_explore.ui.adapter.SearchAdapter;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.bus.RxBus;

import org.litepal.LitePalApplication;

class SearchCancelCollectObserver extends DefaultObserver<SuccessEntity> {
    final SearchViewModel viewModel;
    final SearchAdapter adapter;

    /**
     * vm is handed to the superclass, and adapter is the one redrawn on success.
     */
    SearchCancelCollectObserver(SearchViewModel viewModel, BaseViewModel vm, SearchAdapter adapter) {
        super(vm);
        this.viewModel = viewModel;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(SuccessEntity successEntity) {
        new TipsPopup(LitePalApplication.getContext(), "已取消收藏", R.mipmap.tips_success_icon).showPopupWindow();
        adapter.notifyDataSetChanged();
        RxBus.getDefault().post("刷新首页服务应用列表数据");
    }
}
