package com.syneren.libraryjpush;

import b.a.b.b_2;
import b.a.p;

import com.syneren.librarybase.net.entity.DeleteAliasEntity;

/**
 * Reacts to the alias deletion request started in JpushManager.clearAlias.
 */
class DeleteAliasObserver implements p<DeleteAliasEntity> {
    final JpushManager manager;
    final String staffCode;

    DeleteAliasObserver(JpushManager manager, String staffCode) {
        this.manager = manager;
        this.staffCode = staffCode;
    }

    @Override
    public void onSubscribe(b_2 disposable) {
    }

    @Override
    public void onNext(DeleteAliasEntity deleteAliasEntity) {
        // Success and failure both set the alias again, so a failed delete still leaves the alias
        // set.
        manager.setAlias(staffCode);
    }

    @Override
    public void onError(Throwable e) {
        manager.setAlias(staffCode);
    }

    @Override
    public void onComplete() {
    }
}
