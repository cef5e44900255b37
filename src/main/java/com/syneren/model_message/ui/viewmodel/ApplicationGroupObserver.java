/*
 * Fills the view model's application list from the application group response, then appends one
 * extra entry with an empty code at its end.
 */
package com.syneren.model_message.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.ApplicationGroupEntity;

class ApplicationGroupObserver extends DefaultObserver<SuccessEntity<ApplicationGroupEntity>> {
    final AllMessageViewModel viewModel;

    ApplicationGroupObserver(AllMessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<ApplicationGroupEntity> applicationGroupEntitySuccessEntity) {
        viewModel.applications.set(applicationGroupEntitySuccessEntity.getContent().getApplications());
        ApplicationGroupEntity.ApplicationsBean applicationsBean = new ApplicationGroupEntity.ApplicationsBean();
        applicationsBean.setName("全部");
        // The empty code makes loadMessages leave applicationCode out, so choosing this entry
        // sends no application filter.
        applicationsBean.setCode("");
        // Added after set(), so it goes into the list object just stored and is always its last
        // entry.
        viewModel.applications.get().add(applicationsBean);
    }
}
