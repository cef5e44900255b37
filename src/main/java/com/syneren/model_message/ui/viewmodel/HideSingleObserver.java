/*
 * After a single hide succeeds, removes selectedMessage from the shared list, refreshes the
 * adapter, updates the empty state and shows a tip popup.
 */
package com.syneren.model_message.ui.viewmodel;

import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.message.ClickMessageToReadEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.model_message.R;

import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

class HideSingleObserver extends DefaultObserver<SuccessEntity<ClickMessageToReadEntity>> {
    final AllMessageViewModel viewModel;

    HideSingleObserver(AllMessageViewModel viewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = viewModel;
    }


    @Override
    public void onSuccess(SuccessEntity<ClickMessageToReadEntity> clickMessageToReadEntitySuccessEntity) {
        // If selectedMessage is null or not in the list, remove changes nothing and the remaining
        // steps still run.
        viewModel.messages.remove(viewModel.selectedMessage.get());
        viewModel.adapter.get().notifyDataSetChanged();
        EmptyStateHelper emptyStateHelper = new EmptyStateHelper<>();
        // The list and empty layout are re-read from the view model at this point, not when the
        // request was made.
        emptyStateHelper.updateEmptyState(viewModel.messages,viewModel.emptyLayout.get());
        new TipsPopup(LitePalApplication.getContext(),"删除成功", R.mipmap.tips_success_icon).showPopupWindow();
    }
}
