/*
 * Shows a scan-login screen. It reads a "data" string from the launch intent and splits it into
 * two key=value parts. The two values go into the view model's sweepCode and appCode, and then
 * fetchAppInfo is called.
 */
package com.syneren.model_home.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_home.BR;
import com.syneren.model_home.R;
import com.syneren.model_home.databinding.ActivitySweepLoginBinding;
import com.syneren.model_home.ui.viewmodel.SweepLoginViewModel;

import me.andy.mvvmhabit.base.BaseActivity;

@Route(path = "/model_homepage/SweepLoginActivity")
public class SweepLoginActivity extends BaseActivity<ActivitySweepLoginBinding, SweepLoginViewModel> {

    private String sceneId;
    private String sceneCode;
    private String dataParam;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sweep_login;
    }

    @Override
    public void initData() {
        //        标题栏
        ((NormalTitleVIew) binding.titleView).setTitle("扫码登录");
        try {
            dataParam = getIntent().getExtras().getString("data");
            // Takes the value after the first '=' in each '&'-separated part. For example,
            // "id=7&code=x=1" gives sceneId "7" and sceneCode "x=1". Missing extras, or a string
            // with no '&' or no '=', throw before any set; the catch below then skips both sets
            // and the fetch.
            sceneId = dataParam.split("&", 2)[0].split("=", 2)[1];
            sceneCode = dataParam.split("&", 2)[1].split("=", 2)[1];
            viewModel.sweepCode.set(sceneId);
            viewModel.appCode.set(sceneCode);
            viewModel.fetchAppInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
