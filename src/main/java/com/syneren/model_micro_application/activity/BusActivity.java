/*
 * Shows the shuttle bus page: a list of expandable items backed by the view model's
 * multiItemEntities, with a header holding a flipper and a notice count and a footer holding
 * notice text. The activity inflates the header and footer itself and hands their child views to
 * the view model. It then asks the view model to load the bus list, the notes and the first page
 * of notices. Tapping the header's notice row opens BusQueryActivity.
 */
package com.syneren.model_micro_application.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_micro_application.BR;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.adapter.ExpandableItemAdapter;
import com.syneren.model_micro_application.databinding.ActivityBusBinding;
import com.syneren.model_micro_application.viewmodel.BusViewModel;

import me.andy.mvvmhabit.base.BaseActivity;

@Route(path = "/model_micro_application/BusActivity")
public class BusActivity extends BaseActivity<ActivityBusBinding, BusViewModel> {

    private ExpandableItemAdapter adapter;

    // 初始化 Recycleview
    private void initRecycleView() {
        viewModel.context = this;
        // The adapter wraps the view model's own list, so items the view model puts into
        // multiItemEntities show once the adapter is notified.
        adapter = new ExpandableItemAdapter(viewModel.multiItemEntities, this);
        binding.busRv.setAdapter(adapter);
        binding.busRv.setLayoutManager(new LinearLayoutManager(this));
        //初始化腳布局
        View footView = LayoutInflater.from(this).inflate(R.layout.foot_bus,null);
        // Footer and header are inflated without a parent, and their children are stored on the
        // view model, so this must run before any view model call that fills them.
        viewModel.busQueryNoticeText = footView.findViewById(R.id.bus_query_notice_text);
        viewModel.busQueryBottomNoticeLin = footView.findViewById(R.id.bus_query_bottom_notice_lin);
        adapter.addFooterView(footView);
        // 初始化頭布局
        View headView = LayoutInflater.from(this).inflate(R.layout.header_bus,null);
        viewModel.bus_query_flipper = headView.findViewById(R.id.bus_query_flipper);
        viewModel.bus_notice_size_text = headView.findViewById(R.id.bus_notice_size_text);
        viewModel.bus_query_notice_lin = headView.findViewById(R.id.bus_query_notice_lin);
        viewModel.bus_query_notice_lin.setOnClickListener(v->{
            startActivity(BusQueryActivity.class);
        });
        adapter.addHeaderView(headView);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bus;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.emptyLayoutObservableField.set(binding.el);
        ((NormalTitleVIew)binding.title).setTitle("班车查询");
        // Order matters here: the adapter and the header and footer references must exist before
        // getBusListData receives the adapter.
        initRecycleView();
        viewModel.getBusListData( adapter);
        viewModel.getNotesData();
        //获取最新的公告数据
        viewModel.getBusNoticeList(1);
    }

}
