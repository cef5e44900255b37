/*
 * Turns a page of messages from the read endpoint into CardItem entries on WorkViewModel, records
 * whether any arrived, sets the "more" label from the server total and refreshes the shared
 * adapter. PendingMessageObserver writes the same cardItems and moreText, so whichever reply lands
 * last decides what is shown.
 */
package com.syneren.model_home.ui.viewmodel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.MessageToRead;
import com.syneren.model_home.ui.viewpagercards.CardItem;

class ReadMessageObserver extends DefaultObserver<SuccessEntity<MessageToRead>> {
    final WorkViewModel viewModel;

    ReadMessageObserver(WorkViewModel viewModel, SmartRefreshLayout refreshLayout) {
        super(refreshLayout);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<MessageToRead> entity) {
        // Clearing first keeps a refresh from appending duplicates. The 1 passed to CardItem sets
        // these entries apart from the 0 that the pending observer passes.
        viewModel.cardItems.clear();
        for (MessageToRead.ListBean bean : entity.getContent().getList()) {
            viewModel.cardItems.add(new CardItem(bean.getApplicationName(), bean.getTitle(),
                    bean.getCreateTime(), (String) bean.getApplicationIconPath(),
                    bean.getContent(), bean.getAppUrl(), 1, bean.getMessageCode()));
        }
        // Set from the number of items in this page, not from the server total.
        viewModel.hasUnreadRead = viewModel.cardItems.size() > 0;

        // Caps the count label: a total of 240 gives 更多 99+, 0 gives plain 更多, and 12 gives 更多 12.
        if (entity.getContent().getTotal() > 99) {
            viewModel.moreText.set("更多 99+");
        } else if (entity.getContent().getTotal() == 0) {
            viewModel.moreText.set("更多");
        } else {
            viewModel.moreText.set("更多 " + entity.getContent().getTotal());
        }
        viewModel.multiDelegateAdapter.notifyDataSetChanged();
    }
}
