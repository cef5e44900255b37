/*
 * Receives the answer to an RxPermissions request made from a fragment. A grant sets the manager's
 * shared granted flag and posts the caller's tag object on the default RxBus. A denial or a stream
 * error shows an error toast, and only an error sets the flag back to false.
 */
package com.syneren.librarybase.util;

import androidx.fragment.app.Fragment;

import io.reactivex.observers.DisposableObserver;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.util.LogUtils;

class PermissionObserverForFragment extends DisposableObserver<Boolean> {
    final Object event;
    final Fragment fragment;
    final PermissionManager permissionManager;

    PermissionObserverForFragment(PermissionManager permissionManager, Object event, Fragment fragment) {
        this.permissionManager = permissionManager;
        this.event = event;
        this.fragment = fragment;
    }

    
    public void onNext(Boolean granted) {
        if (granted) {
            this.permissionManager.granted = true;
            RxBus.getDefault().post(this.event);
            return;
        }
        // getContext returns null once the fragment is detached from its host.
        ToastUtil.showError(this.fragment.getContext(), "获取权限失败", false);
    }

    
    public void onError(Throwable th) {
        LogUtils.logMessage(th.toString());
        ToastUtil.showError(this.fragment.getContext(), "获取权限失败", false);
        this.permissionManager.granted = false;
    }

    
    public void onComplete() {
    }
}
