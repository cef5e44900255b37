/*
 * Builds the feedback form, which has a text field with a live character count, a horizontal strip
 * of up to four attached images and a submit action in the title bar. Tapping submit first asks
 * the view model to upload the images, and the feedback itself is submitted only when the
 * confirmation string arrives on the RxBus default bus. Images chosen through the picture selector
 * are appended to the view model's imagePaths. Both adding and deleting images recompute whether
 * the add button shows and how many more images may be picked.
 */
package com.syneren.model_mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivitySubmitFeedbackBinding;
import com.syneren.model_mine.ui.adapter.FeedBackImageAdapter;
import com.syneren.model_mine.ui.viewmodel.SubmitFeedBackViewModel;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;

import io.reactivex.disposables.Disposable;

/**
 * @Description: 创建我要反馈
 */
public class SubmitFeedBackActivity extends BaseActivity<ActivitySubmitFeedbackBinding,SubmitFeedBackViewModel> {

    private FeedBackImageAdapter imageAdapter;

    /**
     * Kept so onDestroy can remove it from RxSubscriptions.
     */
    private Disposable mSubscription;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_submit_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.activityContext.set(this);
        binding.titleView.setTitle("我要反馈");
        binding.titleView.setRightText("提交");
        // Only the exact confirmation text starts the submit, and every other String on the bus is
        // ignored.
        mSubscription = RxBus.getDefault().toObservable(String.class).subscribe((message)->{
            if ("确认立即提交反馈？".equals(message)) {
                viewModel.submitFeedback();
            }
        });
        RxSubscriptions.add(mSubscription);
        // The title bar's right action starts the image upload, not the submit itself.
        binding.titleView.setRightOnclickListener(v->{
            viewModel.uploadImages();
        });

        imageAdapter=new FeedBackImageAdapter(R.layout.item_submit_feedback,viewModel.imagePaths,true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.imageRecyclerView.setLayoutManager(linearLayoutManager);
        binding.imageRecyclerView.setAdapter(imageAdapter);
        binding.feedbackEdit.addTextChangedListener(new CharCountWatcher(this));
        // For example, with three images, deleting one leaves two, so the add button shows and
        // maxSelectNum becomes 2.
        imageAdapter.setOnDeleteClickListener((position)->{
            viewModel.imagePaths.remove(position);
            if(viewModel.imagePaths.size()<4)
            {
                viewModel.addImageVisibility.set(View.VISIBLE);
            }else {
                viewModel.addImageVisibility.set(View.GONE);
            }
            viewModel.maxSelectNum=4-viewModel.imagePaths.size();
            imageAdapter.notifyDataSetChanged();

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK&&requestCode==PictureConfig.CHOOSE_REQUEST) {
            for(int i=0;i<PictureSelector.obtainMultipleResult(data).size();i++)
            {
                // Only the compressed path of each picked image is stored.
                viewModel.imagePaths.add(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath());
            }
            // The same four-image cap applies as in the delete handler, so reaching four hides the
            // add button and sets maxSelectNum to 0.
            if(viewModel.imagePaths.size()<4)
            {
                viewModel.addImageVisibility.set(View.VISIBLE);
            }else {
                viewModel.addImageVisibility.set(View.GONE);
            }
            viewModel.maxSelectNum=4-viewModel.imagePaths.size();
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(mSubscription);
    }

}
