/*
 * Fills the feedback detail view model from a fetched feedback record. Picture URLs are appended
 * to the image list. The processing time and result fall back to a waiting message when empty. The
 * title, description, contact, status label and status colour are then set.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.view.View;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.mine.FeebakDetailEntity;
import com.syneren.librarybase.util.DateFormatter;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.model_mine.R;

import me.andy.mvvmhabit.base.BaseViewModel;

// 反馈详情观察者
class FeedBackDetailObserver extends DefaultObserver<SuccessEntity<FeebakDetailEntity>> {

    // 外部类引用
    final FeedBackDetailViewModel viewModel;

    FeedBackDetailObserver(FeedBackDetailViewModel model, BaseViewModel viewModel) {
        super(viewModel);
        this.viewModel = model;
    }

    // 成功回调
    @Override
    public void onSuccess(SuccessEntity<FeebakDetailEntity> successEntity) {
        // URLs are appended to whatever imageUrls already holds.
        viewModel.imageUrls.addAll(successEntity.getContent().getPictureUrls());

        // The image area is shown only when at least one URL is present, and only then is the
        // image adapter told to refresh.
        if (viewModel.imageUrls.size() > 0) {
            viewModel.imageVisibility.set(View.VISIBLE);
            viewModel.imageAdapter.get().notifyDataSetChanged();
        } else {
            viewModel.imageVisibility.set(View.GONE);
        }
        if (EmptyChecker.getInstance().isEmpty(successEntity.getContent().getDealTime())) {
            viewModel.dealTime.set("等待系统处理");
        } else {
            // dealTime is cast to String before formatting, so a non-String value here throws
            // ClassCastException.
            viewModel.dealTime.set(DateFormatter.getInstance().formatTimestamp((String) successEntity.getContent().getDealTime()));
        }

        if (EmptyChecker.getInstance().isEmpty(successEntity.getContent().getDealResult())) {
            viewModel.dealResult.set("等待系统处理");
        } else {
            viewModel.dealResult.set((String) successEntity.getContent().getDealResult());
        }

        viewModel.feedbackTitle.set(successEntity.getContent().getTitle());
        viewModel.description.set(successEntity.getContent().getDescription());
        viewModel.contact.set(successEntity.getContent().getContact());
        // Any status other than WAIT_TO_DEAL, including null, is shown as handled with the grey
        // colour.
        if ("WAIT_TO_DEAL".equals(successEntity.getContent().getDealStatus())) {
            viewModel.statusText.set("未处理");
            viewModel.statusColor.set(R.color.color_2396F5);
        } else {
            viewModel.statusText.set("已处理");
            viewModel.statusColor.set(R.color.color_C9C9C9);
        }


    }
}
