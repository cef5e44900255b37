/*
 * Shows the form for rating and commenting on one application or service. initData wires the
 * title's submit button to viewModel.submitComment, copies type, icon, code and name from the
 * intent extras, loads the user's grade, picks the score prompt and attaches the comment counter
 * watcher.
 */
package com.syneren.model_mine.ui.activity;

import android.os.Bundle;

import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityEvaluateBinding;
import com.syneren.model_mine.ui.viewmodel.EvaluateViewModel;

import me.andy.mvvmhabit.base.BaseActivity;

public class EvaluateActivity extends BaseActivity<ActivityEvaluateBinding, EvaluateViewModel> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_evaluate;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        NormalTitleVIew titleVIew = binding.titleView;
        titleVIew.setTitle("评价");
        titleVIew.setRightText("提交");
        titleVIew.setRightOnclickListener(v -> viewModel.submitComment());

        viewModel.applicationType = getIntent().getExtras().getString("applicationType");
        viewModel.iconPath.set(getIntent().getExtras().getString("iconPath"));
        viewModel.applicationCode.set(getIntent().getExtras().getString("applicationCode"));
        viewModel.applicationName.set(getIntent().getExtras().getString("applicationName"));
        // Runs only after the type, icon, code and name have been set from the extras.
        viewModel.loadUserGrade();

        // Only the exact string APPLICATION picks the application prompt; any other type,
        // including a missing one, gets the service prompt.
        if ("APPLICATION".equals(viewModel.applicationType)) {
            viewModel.scorePrompt.set("请给应用评分");
        } else {
            viewModel.scorePrompt.set("请给服务评分");
        }

        binding.commentEdit.addTextChangedListener(new EvaluateTextWatcher(this));
    }
}
