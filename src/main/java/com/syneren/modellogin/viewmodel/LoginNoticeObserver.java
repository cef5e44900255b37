/*
 * Takes the login-notice response, stores both notice URLs on the view model and opens a web page
 * for the first non-empty one. The app URL is preferred over the H5 URL, and if both are empty no
 * page opens.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.GetLoginNoticeEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.WebNavigator;

import me.andy.mvvmhabit.base.BaseViewModel;

class LoginNoticeObserver extends DefaultObserver<SuccessEntity<GetLoginNoticeEntity>> {
    final LoginViewModel viewModel;

    LoginNoticeObserver(LoginViewModel loginViewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        viewModel = loginViewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<GetLoginNoticeEntity> info) {
        // Both URLs are kept on the view model in loginNotesUrl and loginNotesH5Url.
        viewModel.loginNotesUrl = info.getContent().getAPP_LOGIN_NOTES_URL();
        viewModel.loginNotesH5Url = info.getContent().getAPP_LOGIN_NOTES_H5_URL();
        // For example, if the app URL is empty and the H5 URL is set, the H5 page opens. If both
        // are set, only the app URL opens, though both stay stored.
        if (!EmptyChecker.getInstance().isEmpty(viewModel.loginNotesUrl)) {
            WebNavigator.getInstance().openWebActivity(viewModel.loginNotesUrl);
        } else if (!EmptyChecker.getInstance().isEmpty(viewModel.loginNotesH5Url)) {
            WebNavigator.getInstance().openWebActivity(viewModel.loginNotesH5Url);
        }
    }

    /**
     * The empty onFail and onException handlers mean a failed notice request shows no error and
     * leaves the screen as it was.
     */
    @Override
    public void onFail(SuccessEntity<GetLoginNoticeEntity> entity) {

    }

    @Override
    public void onException(ExceptionReason reason) {

    }
}
