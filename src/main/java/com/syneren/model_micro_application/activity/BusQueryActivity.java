/*
 * Lists bus notices page by page. Each page is requested through the view model's
 * getBusNoticeList, while results arrive separately as BusNoticeEntity events on the default
 * RxBus. Every event's list is appended to listBeans, which the adapter shows directly. Only
 * load-more is enabled, so pageNum only grows, and the subscription lasts from initData until
 * onDestroy.
 */
package com.syneren.model_micro_application.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.syneren.librarybase.net.entity.micro_application.bus.BusNoticeEntity;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_micro_application.BR;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.adapter.NoticeDetailAdapter;
import com.syneren.model_micro_application.databinding.ActivityBusQueryBinding;
import com.syneren.model_micro_application.viewmodel.BusViewModel;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;

public class BusQueryActivity extends BaseActivity<ActivityBusQueryBinding, BusViewModel> {


    private NoticeDetailAdapter adapter;
    /**
     * Number of the last requested page; it starts at 1 and is incremented before each load-more
     * request.
     */
    private int pageNum = 1;
    /**
     * Shared with the adapter, so appending here and then calling notifyDataSetChanged is enough
     * to show new rows; pages are appended, never replaced.
     */
    private List<BusNoticeEntity.ListBean> listBeans;
    private Disposable noticeSubscription;

    public BusQueryActivity() {
        listBeans = new ArrayList<>();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bus_query;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void initRecycleView() {
        binding.bqSrv.showShimmerAdapter();
        adapter = new NoticeDetailAdapter(R.layout.item_bus_notice_detail, listBeans);
        binding.bqSrv.setLayoutManager(new LinearLayoutManager(this));
        binding.bqSrv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        viewModel.emptyLayoutObservableField.set(binding.el);//初始化请求数据时的空布局引用
        viewModel.refreshLayoutObservableField.set(binding.srl);
        viewModel.shimmerRecyclerViewObservableField.set(binding.bqSrv);
        NormalTitleVIew normalTitleVIew = (NormalTitleVIew) binding.title;
        // A missing title extra, including an intent with no extras at all, leaves the title
        // unchanged because the exception is swallowed.
        try {
            normalTitleVIew.setTitle(getIntent().getExtras().getString("title"));
        } catch (Exception ignored) {
        }
        initRecycleView();
        //添加刷新
        binding.srl.setEnableLoadMore(true);
        binding.srl.setEnableRefresh(false);
        // Pull-down refresh is off; each load-more raises pageNum, for example from 1 to 2, and
        // requests that page.
        binding.srl.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            pageNum++;
            viewModel.getBusNoticeList(pageNum);
        });
        // 公告数据
        viewModel.getBusNoticeList(pageNum);
        noticeSubscription = me.andy.mvvmhabit.bus.RxBus.getDefault()
                .toObservable(BusNoticeEntity.class)
                .subscribe((Consumer<BusNoticeEntity>) entity -> {
                    listBeans.addAll(entity.getList());
                    adapter.notifyDataSetChanged();
                });
        RxSubscriptions.add(noticeSubscription);
    }

    @Override
    protected void onDestroy() {
        // Removing the subscription on destroy stops events from appending to this activity's list
        // after it is gone.
        RxSubscriptions.remove(noticeSubscription);
        super.onDestroy();
    }
}
