/*
 * Handles the privacy agreement response for MainTabActivity. It shows a popup with the returned
 * text only when the content's show flag is exactly "YES" and the text is not empty. Exceptions
 * and failures are ignored, so in those cases no popup appears.
 */
package com.syneren.model_main.ui;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.PolicyAgreementEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.popupwindow.PolicyAgreementPopup;
import com.syneren.librarybase.util.EmptyChecker;

class PolicyAgreementObserver extends DefaultObserver<SuccessEntity<PolicyAgreementEntity>> {
    final MainTabActivity activity;

    PolicyAgreementObserver(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SuccessEntity<PolicyAgreementEntity> t) {
        // The comparison is case-sensitive, so a value of "yes" shows nothing.
        if("YES".equals(t.getContent().getShow())&& !EmptyChecker.getInstance().isEmpty(t.getContent().getText())){
            PolicyAgreementPopup popup = new PolicyAgreementPopup(activity,t.getContent().getText());
            popup.showPopupWindow();
        }
    }

    @Override
    public void onException(ExceptionReason exceptionReason) {

    }

    @Override
    public void onFail(SuccessEntity<PolicyAgreementEntity> t) {

    }
}
