/*
 * After a batch hide succeeds, removes the items recorded in selectedMessages from the shared
 * list, refreshes the adapter and clears the map. It then updates the empty state and shows a tip
 * popup. Removal goes by the stored item objects, so the map has to hold the same instances that
 * sit in messages.
 */
package com.syneren.model_message.ui.viewmodel;

import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.message.ClickMessageToReadEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.model_message.R;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.util.LogUtils;

import org.litepal.LitePalApplication;

class HideSelectedObserver extends DefaultObserver<SuccessEntity<ClickMessageToReadEntity>> {
    final AllMessageViewModel viewModel;

    HideSelectedObserver(AllMessageViewModel viewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = viewModel;
    }


    @Override
    public void onSuccess(SuccessEntity<ClickMessageToReadEntity> menuEntitySuccessEntity) {
        // Items are removed by object equality, not by the map's keys; entries that EmptyChecker
        // reports as empty are skipped, and the key is only logged.
        for (Integer selectedIndex : viewModel.selectedMessages.keySet()){
            if(!EmptyChecker.getInstance().isEmpty(viewModel.selectedMessages.get(selectedIndex))){
                LogUtils.log(selectedIndex);
                viewModel.messages.remove(viewModel.selectedMessages.get(selectedIndex));
            }
        }
        viewModel.adapter.get().notifyDataSetChanged();
        // Cleared after the loop, so the next batch starts from an empty map.
        viewModel.selectedMessages.clear();
        EmptyStateHelper emptyStateHelper = new EmptyStateHelper<>();
        // Hands the shrunk list and the bound empty layout to EmptyStateHelper.
        emptyStateHelper.updateEmptyState(viewModel.messages,viewModel.emptyLayout.get());
        // The tip popup uses the application context from LitePalApplication rather than an
        // activity.
        new TipsPopup(LitePalApplication.getContext(),"删除成功", R.mipmap.tips_success_icon).showPopupWindow();
    }
}
