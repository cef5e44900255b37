/*
 * Shows one feedback entry and its images. initData sets the title, builds the image grid and then
 * loads the entry named by the feedbackCode extra.
 */
package com.syneren.model_mine.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityFeedbackDetailBinding;
import com.syneren.model_mine.ui.adapter.FeedBackImageAdapter;
import com.syneren.model_mine.ui.viewmodel.FeedBackDetailViewModel;

import me.andy.mvvmhabit.base.BaseActivity;

public class FeedBackDetailActivity extends BaseActivity<ActivityFeedbackDetailBinding, FeedBackDetailViewModel> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_feedback_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        binding.titleView.setTitle("反馈详情");
        // Runs before loadFeedbackDetail, so viewModel.imageAdapter is already set when the load
        // starts.
        setupImageAdapter();

        Bundle extras = getIntent().getExtras();
        viewModel.loadFeedbackDetail(extras.getString("feedbackCode"));

    }

    public void setupImageAdapter() {
        FeedBackImageAdapter imageAdapter = new FeedBackImageAdapter(R.layout.item_submit_feedback, viewModel.imageUrls, false);
        viewModel.imageAdapter.set(imageAdapter);

        // Lays the images out four to a row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(imageAdapter);
    }
}
