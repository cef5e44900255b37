/*
 * Hosts the system settings screen and logs out when the logout confirmation text arrives on the
 * RxBus default bus. The subscription is added in initData and removed in onDestroy, and the
 * layout and view model handle the rest of the screen.
 */
package com.syneren.model_mine.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivitySystemSettingBinding;
import com.syneren.model_mine.ui.viewmodel.SystemSettingViewModel;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;
import io.reactivex.disposables.Disposable;

/**
 * @Description: 系统设置
 */
@Route(path = "/model_mine/SystemSettingActivity")
public class SystemSettingActivity extends BaseActivity<ActivitySystemSettingBinding,SystemSettingViewModel> {

    /**
     * Kept so onDestroy can remove it from RxSubscriptions.
     */
    private Disposable mLogoutSubscription;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_system_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        mLogoutSubscription = RxBus.getDefault().toObservable(String.class).subscribe((message)->{
            // Empty messages are dropped before the comparison, and any text other than the logout
            // confirmation is ignored.
            if(EmptyChecker.getInstance().isEmpty(message))
            {
                return;
            }else {
                if("确定退出登录？".equals(message))
                {
                    viewModel.logout();
                }
            }
        });
        RxSubscriptions.add(mLogoutSubscription);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(mLogoutSubscription);
    }
}
