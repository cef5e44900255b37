/*
 * Handles the result of a storage or camera permission request made for a JsBridge.ScanRunnable. A
 * grant starts scanning through ScanHelper. A refusal or an error shows the same failure toast.
 * The owner's bridge context must be a FragmentActivity, because the scan call casts it.
 */
package com.syneren.library_x5;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.observers.DisposableObserver;

import com.syneren.librarybase.util.ScanHelper;
import com.syneren.librarybase.util.ToastUtil;

class PermissionObserver extends DisposableObserver<Boolean> {
    final JsBridge.ScanRunnable owner;

    PermissionObserver(JsBridge.ScanRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showError(owner.bridge.context, "获取权限失败", false);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Boolean aBoolean) {
        if (aBoolean) {
            //权限获取成功
            ScanHelper.getInstance().startScan((FragmentActivity) owner.bridge.context);
        } else {
            //权限获取失败
            ToastUtil.showError(owner.bridge.context, "获取权限失败", false);
        }
    }
}
