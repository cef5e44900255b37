/*
 * Receives the success, failure and exception callbacks of the agreement request that
 * PolicyAgreementPopup sends, and keeps the popup that created it in popup.
 */
package com.syneren.librarybase.popupwindow;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;

class PolicyAgreementObserver extends DefaultObserver<SuccessEntity> {

    final PolicyAgreementPopup popup;

    PolicyAgreementObserver(PolicyAgreementPopup _PolicyAgreementPopup) {
        popup = _PolicyAgreementPopup;
    }

    @Override
    public void onSuccess(final SuccessEntity entity) {

    }

    @Override
    public void onFail(SuccessEntity entity) {

    }

    @Override
    public void onException(ExceptionReason reason) {

    }

}
