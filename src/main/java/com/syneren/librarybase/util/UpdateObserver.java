/*
 * Handles the latest-version response. For each list entry whose client category is exactly
 * "ANDROID" and whose real latest version is above the installed version code, it posts the
 * entry's URL string on RxBus. Several matching entries post several events. The exception and
 * fail callbacks do nothing.
 */
package com.syneren.librarybase.util;

import com.blankj.utilcode.util.AppUtils;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.UpdateEntity;

import me.andy.mvvmhabit.bus.RxBus;

class UpdateObserver extends DefaultObserver<SuccessEntity<UpdateEntity>> {
    final UpdateDialog owner;

    UpdateObserver(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(SuccessEntity<UpdateEntity> updateEntitySuccessEntity) {
        for (UpdateEntity.ListBean entity: updateEntitySuccessEntity.getContent().getList()){
            // For example, with installed version code 12, an entry with version 13 posts its URL,
            // while an entry with version 12 posts nothing.
            if ("ANDROID".equals(entity.getClientCategory()) && AppUtils.getAppVersionCode() < entity.getRealLatestVersion() ){
                RxBus.getDefault().post(entity.getUrl());
            }
        }

    }

    @Override
    public void onException(ExceptionReason reason) {

    }

    @Override
    public void onFail(SuccessEntity<UpdateEntity> updateEntitySuccessEntity) {

    }
}
