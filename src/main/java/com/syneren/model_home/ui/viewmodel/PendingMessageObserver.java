/*
 * Turns a page of messages from the deal endpoint into CardItem entries on WorkViewModel, records
 * whether any arrived, sets the "more" label from the server total and refreshes the shared
 * adapter. ReadMessageObserver writes the same cardItems and moreText, so whichever reply lands
 * last decides what is shown.
 */
package com.syneren.model_home.ui.viewmodel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.MessageToDeal;
import com.syneren.model_home.ui.viewpagercards.CardItem;

class PendingMessageObserver extends DefaultObserver<SuccessEntity<MessageToDeal>> {
    final WorkViewModel viewModel;

    PendingMessageObserver(WorkViewModel viewModel, SmartRefreshLayout refreshLayout) {
        super(refreshLayout);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<MessageToDeal> entity) {
        // Clearing first keeps a refresh from appending duplicates. The 0 passed to CardItem sets
        // these entries apart from the 1 that ReadMessageObserver passes.
        viewModel.cardItems.clear();
        for (MessageToDeal.ListBean bean : entity.getContent().getList()) {
            viewModel.cardItems.add(new CardItem(bean.getApplicationName(), bean.getTitle(),
                    bean.getCreateTime(), bean.getApplicationIconPath(),
                    bean.getContent(), bean.getAppUrl(), 0, bean.getMessageCode()));
        }
        // Reflects only the items in this page, not the server total.
        viewModel.hasUnreadDeal = viewModel.cardItems.size() > 0;

        // Caps the count label: a total of 150 gives 更多 99+, 0 gives plain 更多, and 7 gives 更多 7.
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
