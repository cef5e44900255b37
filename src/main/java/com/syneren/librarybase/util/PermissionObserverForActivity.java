/*
 * Receives the answer to an RxPermissions request made from an activity. A grant sets the
 * manager's shared granted flag and posts the caller's tag object on the default RxBus, so that
 * subscribers can go on. A denial or a stream error shows an error toast over the activity, and
 * only an error sets the flag back to false.
 */
package com.syneren.librarybase.util;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.observers.DisposableObserver;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.util.LogUtils;

class PermissionObserverForActivity extends DisposableObserver<Boolean> {
    final FragmentActivity activity;
    final Object event;
    final PermissionManager permissionManager;

    PermissionObserverForActivity(PermissionManager permissionManager, Object event, FragmentActivity activity) {
        this.permissionManager = permissionManager;
        this.event = event;
        this.activity = activity;
    }

    
    public void onNext(Boolean granted) {
        // RxPermissions' request emits true only when every requested permission is granted.
        if (granted) {
            this.permissionManager.granted = true;
            RxBus.getDefault().post(this.event);
            return;
        }
        ToastUtil.showError(this.activity, "获取权限失败", false);
    }

    
    public void onError(Throwable th) {
        LogUtils.logMessage(th.toString());
        ToastUtil.showError(this.activity, "获取权限失败", false);
        this.permissionManager.granted = false;
    }

    
    public void onComplete() {
    }
}
