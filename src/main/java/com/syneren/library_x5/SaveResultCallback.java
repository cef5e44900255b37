/*
 * Receives the outcome of a FileHelper save and shows a success or failure toast on the host
 * observer's activity. The toast is posted with runOnUiThread, so it appears on the UI thread
 * whichever thread calls back.
 */
package com.syneren.library_x5;

import com.syneren.librarybase.util.FileHelper;
import com.syneren.librarybase.util.ToastUtil;

class SaveResultCallback implements FileHelper.SaveCallback {
    final SaveImageObserver host;

    SaveResultCallback(SaveImageObserver host) {
        this.host = host;
    }

    @Override
    public void onSuccess() {
        this.host.activity.runOnUiThread(
                () -> ToastUtil.showToast(this.host.activity, "保存成功")
        );
    }

    @Override
    public void onFailure() {
        this.host.activity.runOnUiThread(
                () -> ToastUtil.showToast(this.host.activity, "保存失败")
        );
    }
}
