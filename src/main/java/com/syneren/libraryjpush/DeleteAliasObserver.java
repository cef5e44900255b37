/*
 * Observes the server's delete-alias response and re-registers the same staff code as the alias
 * whether the request succeeds or fails. Either way the device ends up bound to the current staff
 * code.
 */
package com.syneren.libraryjpush;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.syneren.librarybase.net.entity.DeleteAliasEntity;

class DeleteAliasObserver implements Observer<DeleteAliasEntity> {
    final JpushManager manager;
    final String staffCode;

    DeleteAliasObserver(JpushManager manager, String staffCode) {
        this.manager = manager;
        this.staffCode = staffCode;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(DeleteAliasEntity deleteAliasEntity) {
        // On success, registration goes through JpushManager.setAlias and its handler.
        manager.setAlias(staffCode);
    }

    @Override
    public void onError(Throwable e) {
        // On failure the alias is still set, so a network or server error does not leave the
        // device without an alias.
        manager.setAlias(staffCode);
    }

    @Override
    public void onComplete() {
    }
}
