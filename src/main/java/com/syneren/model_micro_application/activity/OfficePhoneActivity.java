/*
 * Office phone directory screen that passes its context and views to OfficePhoneViewModel and
 * picks a mode from the "parentId" extra. When parentId is "DEPARTMENT_ROOT", the header is hidden
 * and pull-to-refresh is enabled. A loading dialog shows only if no OfficePhoneLitePal rows are
 * cached, and the list is then requested. Otherwise refresh is disabled and the header shows the
 * cached name of the entry whose mid matches parentId. Both modes end by calling
 * viewModel.getData().
 */
package com.syneren.model_micro_application.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.syneren.librarybase.sqlite.litepal.micro.OfficePhoneLitePal;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.model_micro_application.BR;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.databinding.ActivityOfficePhoneBinding;
import com.syneren.model_micro_application.viewmodel.OfficePhoneViewModel;

import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.util.LoadingDialogManager;

import org.litepal.LitePal;

/**
 * ARouter route path through which other modules open this screen.
 */
@Route(path = "/model_micro_application/OfficePhoneActivity")
public class OfficePhoneActivity extends BaseActivity<ActivityOfficePhoneBinding, OfficePhoneViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_office_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The view model gets the context and the views before any of its loading methods are
        // called below.
        viewModel.context = this;

        viewModel.recyclerView = binding.opRv;
        viewModel.emptyLayout = binding.el;
        viewModel.smartRefreshLayout = binding.srl;
        viewModel.radiusTextView = binding.showTitle;
        viewModel.firstTitle.set("办公电话");
        // Missing extras throw and are swallowed, and an empty id is skipped; in both cases
        // parentId keeps whatever value the view model already had.
        try {
            if (!EmptyChecker.getInstance().isEmpty(getIntent().getExtras().getString("parentId"))) {
                viewModel.parentId.set(getIntent().getExtras().getString("parentId"));
            }
        } catch (Exception e) {
        }


        // The constant is on the left, so a null parentId simply takes the else branch.
        if ("DEPARTMENT_ROOT".equals(viewModel.parentId.get())) {
            viewModel.showTitle.set(View.GONE);
            binding.srl.setEnableRefresh(true);

            //本地没有缓存时先显示加载框
            if (LitePal.findAll(OfficePhoneLitePal.class).size() == 0) {
                // Shown only when the local cache has zero rows; with cached rows the list appears
                // without a dialog.
                LoadingDialogManager.getInstance().show(this,"请稍后...");
            }
            viewModel.getOfficePhoneList();

            //下拉刷新
            binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull  RefreshLayout refreshLayout) {
                    viewModel.refreshData();
                }

                // Load-more does nothing on this screen.
                @Override
                public void onLoadMore(@NonNull  RefreshLayout refreshLayout) {

                }
            });


        } else {
            viewModel.showTitle.set(View.VISIBLE);
            binding.srl.setEnableRefresh(false);
            try {
                // An empty result makes get(0) throw, which is swallowed and leaves the title
                // unchanged.
                viewModel.title.set(LitePal.where("mid =?", viewModel.parentId.get()).find(OfficePhoneLitePal.class).get(0).getName());
            } catch (Exception e) {
            }
        }

        // Called in both branches, after parentId and the refresh mode are settled.
        viewModel.getData();

    }
}
