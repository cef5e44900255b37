/*
 * Turns share callbacks into RxBus events that each carry a ShareContent status: "1" on success,
 * "3" on error and "2" on cancel. Error and cancel also show an error toast; start does nothing.
 * Subscribers can tell the outcomes apart only by the content string.
 */
package com.syneren.librarybase.util;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.andy.mvvmhabit.base.BaseApplication;
import me.andy.mvvmhabit.bus.RxBus;

class ShareListener implements UMShareListener {
    final ShareHelper owner;

    ShareListener(ShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(SHARE_MEDIA arg0) {
        RxBus.getDefault().post(owner.new ShareContent("1"));//分享成功
    }
    @Override
    public void onStart(SHARE_MEDIA arg0) {
    }
    @Override
    public void onError(SHARE_MEDIA arg0, Throwable t) {
        // The toast uses the application's base context because the listener holds no Activity.
        ToastUtil.showError(BaseApplication.getInstance().getBaseContext(),"分享失败",false);
        RxBus.getDefault().post(owner.new ShareContent("3"));//分享失败

    }
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showError(BaseApplication.getInstance().getBaseContext(),"取消分享",false);
        RxBus.getDefault().post(owner.new ShareContent("2"));//取消分享
    }
}
