/*
 * Lists the cards loaded by the ViewModel and lets the user switch each one. initData titles the
 * screen, binds a MessageNoticeAdapter over viewModel.cards, starts loadCards and forwards each
 * change from the adapter, as a card code and option string, to viewModel.switchCard.
 */
package com.syneren.model_mine.ui.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityHomeManagementBinding;
import com.syneren.model_mine.ui.adapter.MessageNoticeAdapter;
import com.syneren.model_mine.ui.viewmodel.HomeManagementViewModel;

import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.view.MyVerticalDecoration;

@Route(path = "/model_mine/HomeManagementActivity")
public class HomeManagementActivity extends BaseActivity<ActivityHomeManagementBinding, HomeManagementViewModel> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_home_management;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        ((NormalTitleVIew) binding.contentView).setTitle("首页管理");

        // The adapter wraps viewModel.cards and is stored on the ViewModel before loadCards runs.
        viewModel.adapter = new MessageNoticeAdapter(R.layout.item_message_notice, viewModel.cards);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new MyVerticalDecoration(this, ContextCompat.getColor(this,
                R.color.color_F2F5F5), 1, 16, 0, true));
        binding.recyclerView.setAdapter(viewModel.adapter);

        viewModel.loadCards();

        // Each change reaches switchCard with the card's code and the chosen option text; the
        // listener is set within initData, before any row can be tapped.
        viewModel.adapter.setOnNoticeChangeListener((code, optionStr) -> viewModel.switchCard(code, optionStr));
    }
}
