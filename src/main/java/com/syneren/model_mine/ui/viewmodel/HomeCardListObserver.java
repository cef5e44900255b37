/*
 * Rebuilds the home management card list from the server. The current cards are cleared, each
 * returned card is converted into an ApplicationsBean and appended, and then the adapter is
 * notified.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.ApplicationGroupEntity;
import com.syneren.librarybase.net.entity.mine.CardListEntity;

/**
 * 获取首页控件列表
 */

class HomeCardListObserver extends DefaultObserver<SuccessEntity<CardListEntity>> {

    final HomeManagementViewModel viewModel;

    HomeCardListObserver(HomeManagementViewModel viewModelValue) {
        super();
        this.viewModel = viewModelValue;
    }

    @Override
    public void onSuccess(SuccessEntity<CardListEntity> successEntity) {
        // Clearing first makes this a full replacement, so loading again does not duplicate cards.
        viewModel.cards.clear();
        for (CardListEntity.ListBean bean : successEntity.getContent().getList()) {
            ApplicationGroupEntity.ApplicationsBean applicationsBean = new ApplicationGroupEntity.ApplicationsBean();
            // The card id goes into code and the open flag into receiveMessage, so the shared
            // application item type carries the card data.
            applicationsBean.setCode(bean.getCardId());
            applicationsBean.setName(bean.getName());
            applicationsBean.setReceiveMessage(bean.getIsOpen());
            viewModel.cards.add(applicationsBean);
        }
        viewModel.adapter.notifyDataSetChanged();
    }
}
