/*
 * Lets the user choose a user type from a list. setupList builds an IDMAdapter, records the code
 * of whichever row calls its set-default listener, starts loadUserTypes and adds a footer.
 * initData then listens on the default RxBus for String messages; one equal to 确定 makes the
 * ViewModel change the user type to the last recorded code. The subscription is registered with
 * RxSubscriptions and removed in onDestroy.
 */
package com.syneren.model_mine.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityIdmBinding;
import com.syneren.model_mine.ui.adapter.IDMAdapter;
import com.syneren.model_mine.ui.viewmodel.IDMViewModel;

import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;

@Route(path = "/model_mine/IDMActivity")
public class IDMActivity extends BaseActivity<ActivityIdmBinding, IDMViewModel> {

    private IDMAdapter adapter;
    private Disposable subscription;
    /**
     * Stays empty until a row's set-default listener fires, so a confirmation before that passes
     * "" to changeUserType.
     */
    private String selectedCode = "";

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_idm;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        ((NormalTitleVIew) binding.titleView).setTitle("身份管理");

        // setupList runs before the subscription, so adapter is already built when a confirmation
        // arrives.
        setupList();

        // Receives every String posted on the default bus, from any sender; only the exact text 确定
        // acts.
        subscription = me.andy.mvvmhabit.bus.RxBus.getDefault().toObservable(String.class).subscribe((Consumer<String>) message -> {
            if ("确定".equals(message)) {
                viewModel.changeUserType(selectedCode, adapter);
            }
        });

        RxSubscriptions.add(subscription);
    }

    /**
     * Pairs with RxSubscriptions.add in initData, so the same subscription must be handed back here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(subscription);
    }

    private void setupList() {
        adapter = new IDMAdapter(R.layout.item_idm, viewModel.userTypes.get(), this);
        adapter.setOnSetDefaultListener(code -> selectedCode = code);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        viewModel.loadUserTypes(adapter);

        addFooter();
    }

    private void addFooter() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the layout_ attributes on the footer's root are not applied.
        View footView = inflater.inflate(R.layout.foot_idm, null);
        adapter.addFooterView(footView);
    }
}
