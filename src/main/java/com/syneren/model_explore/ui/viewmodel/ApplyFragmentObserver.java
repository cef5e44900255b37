/*
 * Handles the application-list response: DefaultObserver is given the refresh and empty layouts,
 * and on success the view model rebuilds the displayed rows from the response and then replaces
 * the stored copy in the database.
 */
package com.syneren.model_explore.ui.viewmodel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.explore.ApplicationEntity;

class ApplyFragmentObserver extends DefaultObserver<SuccessEntity<ApplicationEntity>> {
    final ApplyFragmentViewModel viewModel;

    ApplyFragmentObserver(ApplyFragmentViewModel viewModel, SmartRefreshLayout refreshLayout, EmptyLayout emptyLayout) {
        super(refreshLayout, emptyLayout);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<ApplicationEntity> successEntity) {
        viewModel.populateList(successEntity);
        viewModel.saveApplications(successEntity);
    }
}
