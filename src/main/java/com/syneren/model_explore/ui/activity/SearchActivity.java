/*
 * Runs the search screen. initData hands the edit box, empty page and adapters to the view model,
 * sets up the result list and the hot and history chip lists, starts loading history and hot
 * entries, and subscribes to the app-wide RxBus. Bus events drive collect and uncollect calls,
 * result refreshes and clearing history, and onDestroy removes both subscriptions.
 * SearchTextWatcher switches panels as the user types, and the chip listeners fill the box and
 * call the view model's search.
 */
package com.syneren.model_explore.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.syneren.librarybase.net.entity.explore.SearchEntity;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.model_explore.BR;
import com.syneren.model_explore.R;
import com.syneren.model_explore.databinding.ActivitySearchBinding;
import com.syneren.model_explore.ui.adapter.SearchAdapter;
import com.syneren.model_explore.ui.adapter.SearchHotAdapter;
import com.syneren.model_explore.ui.viewmodel.SearchViewModel;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.view.MyVerticalDecoration;

import io.reactivex.disposables.Disposable;

/**
 * 搜索界面
 */
@Route(path = "/model_explore/SearchActivity")
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {

    /**
     * Shared with the view model. The bus handler passes it to the collect calls and redraws it on
     * the refresh message.
     */
    private SearchAdapter searchAdapter;
    /**
     * Both disposables are kept so onDestroy can remove the same subscriptions that initData adds.
     */
    private Disposable objectSubscription;
    private Disposable clearHistorySubscription;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {

        viewModel.searchEditText.set(binding.searchEditText);
        viewModel.emptyLayout.set(binding.emptyLayout);
        // The keyboard is opened 500 ms later, through a Handler on the calling thread's looper,
        // instead of at once.
        new Handler().postDelayed(()-> KeyboardUtils.showSoftInput(binding.searchEditText), 500);

        initSearchListeners();

        // The adapter wraps whatever list searchData holds at this moment, using item_fs_vertical
        // rows and a search_header header.
        searchAdapter = new SearchAdapter(R.layout.item_fs_vertical,R.layout.search_header,viewModel.searchData.get(),this,viewModel);
        binding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRecyclerView.addItemDecoration(new MyVerticalDecoration(this, ContextCompat.getColor(this, R.color.color_F2F5F5), 1, 80, 0, false));
        binding.searchRecyclerView.setAdapter(searchAdapter);

        viewModel.searchAdapter.set(searchAdapter);

        // Receives every object on the bus and drops empty ones. A ListBean whose isCollect is
        // "YES" goes to collectApplication, and any other value goes to cancelCollectApplication,
        // each with its application code and the adapter. A String equal to the refresh text only
        // redraws the result list, and other types are ignored.
        RxSubscriptions.add(objectSubscription = RxBus.getDefault().toObservable(Object.class).subscribe(o -> {
            if (EmptyChecker.getInstance().isEmpty(o)) {
                return;
            }
            if (o instanceof SearchEntity.ListBeanX.ListBean) {
                SearchEntity.ListBeanX.ListBean bean = (SearchEntity.ListBeanX.ListBean) o;
                if ("YES".equals(bean.getIsCollect())) {
                    viewModel.collectApplication(bean.getApplicationCode(),searchAdapter);
                } else {
                    viewModel.cancelCollectApplication(bean.getApplicationCode(),searchAdapter);
                }
            } else if (o instanceof String) {
                if (((String) o).equals("刷新数据")) {
                    searchAdapter.notifyDataSetChanged();
                }
            }
        }));

        // Receives only Strings. A String such as the delete-all confirmation also reaches the
        // Object subscription above, but only this one acts on it and clears the history.
        RxSubscriptions.add(clearHistorySubscription = RxBus.getDefault().toObservable(String.class).subscribe(s -> {
            if ("确认删除所有历史搜索？".equals(s)) {
                viewModel.clearSearchHistory();
            }
        }));

        // Both chip adapters are created and handed to the view model before the history and hot
        // loads start.
        initHotAndHistoryLists();
        viewModel.loadSearchHistory();
        viewModel.loadHotApplications();

        // replaces the listener set in initSearchListeners
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action runs a query, but the keyboard is hidden on every editor
            // action. Returning false leaves the event unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.search();
            }
            KeyboardUtils.hideSoftInput(this);
            return false;
        });
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onDestroy() {
        // Removing both disposables pairs with the RxSubscriptions.add calls made in initData.
        super.onDestroy();
        RxSubscriptions.remove(objectSubscription);
        RxSubscriptions.remove(clearHistorySubscription);
    }

    private void initSearchListeners() {
        // Done hides the keyboard and consumes the event. The text watcher is added rather than
        // set, so it stays in place when the editor listener is replaced.
        binding.searchEditText.setOnEditorActionListener((v, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(binding.searchEditText);
                return true;}
            return false;
        });
        binding.searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void initHotAndHistoryLists() {
        // The hot and history chips share the item_search row. They differ only in the list they
        // show, the boolean flag and their click listener.
        SearchHotAdapter hotAdapter = new SearchHotAdapter(R.layout.item_search, viewModel.hotList, true);
        viewModel.hotAdapter.set(hotAdapter);
        hotAdapter.setHotItemListener(new HotSearchItemListener(this, hotAdapter));

        SearchHotAdapter historyAdapter = new SearchHotAdapter(R.layout.item_search, viewModel.historyList, false);
        viewModel.historyAdapter.set(historyAdapter);
        historyAdapter.setHotItemListener(new HistorySearchItemListener(this));

        // Each list needs its own FlexboxLayoutManager because a RecyclerView rejects a layout
        // manager already attached to another one. Row direction with wrap and start alignment
        // lays chips out left to right and starts a new line when a row is full.
        FlexboxLayoutManager hotLayoutManager = new FlexboxLayoutManager(this);
        hotLayoutManager.setFlexDirection(FlexDirection.ROW);
        hotLayoutManager.setFlexWrap(FlexWrap.WRAP);
        hotLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.hotRecyclerView.setLayoutManager(hotLayoutManager);
        binding.hotRecyclerView.setAdapter(hotAdapter);

        FlexboxLayoutManager historyLayoutManager = new FlexboxLayoutManager(this);
        historyLayoutManager.setFlexDirection(FlexDirection.ROW);
        historyLayoutManager.setFlexWrap(FlexWrap.WRAP);
        historyLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.historyRecyclerView.setLayoutManager(historyLayoutManager);
        binding.historyRecyclerView.setAdapter(historyAdapter);
    }

}
