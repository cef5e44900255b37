/*
 * Requests runtime permissions through RxPermissions from either an activity or a fragment. The
 * answer goes to a matching observer, which posts the caller's tag on RxBus on a grant. The one
 * shared instance holds a granted flag that those observers update.
 */
package com.syneren.librarybase.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 封装全局的权限处理
 */
public class PermissionManager {

    boolean granted = false;

    private static class InstanceHolder {
        private static final PermissionManager instance = new PermissionManager();

        private InstanceHolder() {
        }
    }

    public static PermissionManager getInstance() {
        return PermissionManager.InstanceHolder.instance;
    }

    /**
     * 请求权限(在主窗口中)
     */
    public boolean requestPermissions(FragmentActivity activity, Object tag, String... perms) {
        new RxPermissions(activity)
                .request(perms) // 请求所需权限
                .subscribe(new PermissionObserverForActivity(this, tag, activity));
        // Returns the flag as it stands when subscribe returns. It reflects this request only if
        // RxPermissions has already emitted its answer.
        return granted;
    }

    /**
     * 请求权限 (在fragment中)
     */
    public boolean requestPermissions(Fragment fragment, Object tag, String... perms) {
        new RxPermissions(fragment)
                .request(perms) // 请求所需权限
                .subscribe(new PermissionObserverForFragment(this, tag, fragment));
        return granted;
    }
}
