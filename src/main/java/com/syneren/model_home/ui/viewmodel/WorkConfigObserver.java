/*
 * Fills the work page banner from a config response. A non-empty list replaces bannerItems and
 * refreshes the banner adapter, while an empty list, onFail and onError all call
 * viewModel.fillPlaceholderBanners() instead, so a failed or empty response still leaves banner
 * content.
 */
package com.syneren.model_home.ui.viewmodel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.ConfigEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;

class WorkConfigObserver extends DefaultObserver<SuccessEntity<ConfigEntity>>{

    final WorkViewModel viewModel;
    WorkConfigObserver(WorkViewModel viewModel, SmartRefreshLayout mSmartRefreshLayout) {
        super(mSmartRefreshLayout);
        this.viewModel=viewModel;
    }

    @Override
    public void onError(Throwable e) {

        viewModel.fillPlaceholderBanners();
    }

    @Override
    public void onFail(SuccessEntity<ConfigEntity> entity) {

        viewModel.fillPlaceholderBanners();
    }

    @Override
    public void onSuccess(SuccessEntity<ConfigEntity> entity) {

        // Checked before clearing, so an empty response never wipes the current items without
        // placeholders taking their place.
        if (entity.getContent().getList().size()==0){
            viewModel.fillPlaceholderBanners();
        }else {
            viewModel.bannerItems.clear();
            viewModel.bannerItems.addAll(entity.getContent().getList());
            viewModel.banner.get().notifyDataSetChanged();
        }

    }
}
