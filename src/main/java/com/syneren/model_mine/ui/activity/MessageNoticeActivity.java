/*
 * Shows the message notification screen, which has a titled list of application groups whose rows
 * can switch their notices, and a row that reflects the device's notification permission. initData
 * builds the adapter over the view model's applications list and only then asks the view model to
 * load groups into that adapter. A row switch passes the application, the type and the same
 * adapter back to the view model. On each resume the push SDK's notification status is read again
 * and mapped onto the row's text or visibility, so a change made in system settings shows once the
 * user returns.
 */
package com.syneren.model_mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityMessageNoticeBinding;
import com.syneren.model_mine.ui.adapter.MessageNoticeAdapter;
import com.syneren.model_mine.ui.viewmodel.MessageNoticeViewModel;

import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.view.MyVerticalDecoration;

import org.litepal.LitePalApplication;

/**
 * @Description: 消息通知
 */
@Route(path = "/model_mine/MessageNoticeActivity")
public class MessageNoticeActivity extends BaseActivity<ActivityMessageNoticeBinding,MessageNoticeViewModel> {


    private MessageNoticeAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message_notice;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        ((NormalTitleVIew)binding.titleView).setTitle("消息通知");
        // The adapter has to exist before loadApplicationGroups, which receives it.
        setupRecyclerView();
        viewModel.loadApplicationGroups(adapter);
    }

    private void setupRecyclerView()
    {
        // The adapter is given the list that applications holds at this moment.
        adapter=new MessageNoticeAdapter(R.layout.item_message_notice,viewModel.applications.get());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new MyVerticalDecoration(this, ContextCompat.getColor(this, R.color.color_F2F5F5),
                1,16,
                0,true));
        binding.recyclerView.setAdapter(adapter);
        // Each notice change from a row goes back to the view model together with the adapter, so
        // the view model can update that adapter after switching.
        adapter.setOnNoticeChangeListener((application,type)->{
            viewModel.switchMessage(adapter,application,type);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is read in onResume rather than once in initData, so it is refreshed every
        // time the screen returns to the front.
        int state=JPushInterface.isNotificationEnabled(LitePalApplication.getContext());
        // State 0 shows the prompt to turn notifications on, and 1 the prompt to turn them off.
        // Any other value hides the view bound to noticeRowVisibility.
        switch (state)
        {
            case 0:{
                viewModel.noticeText.set("去开启");
            }break;
            case 1: {
                viewModel.noticeText.set("去关闭");
            }break;
            default: {
                viewModel.noticeRowVisibility.set(View.GONE);
            }break;
        }
    }
}
