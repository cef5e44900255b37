/*
 * Observer for a plain SuccessEntity request whose success, failure and error overrides are all
 * empty and don't call super, so the request's outcome is ignored.
 */
package com.syneren.librarybase.util;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;

class EmptyObserver extends DefaultObserver<SuccessEntity> {
    final ApplicationLauncher owner;

    EmptyObserver(ApplicationLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(SuccessEntity entity) {

    }

    @Override
    public void onFail(SuccessEntity entity) {

    }

    @Override
    public void onError(Throwable e) {

    }

}
