package com.syneren.library_x5;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.syneren.librarybase.util.ToastUtil;

import java.io.File;

import me.andy.mvvmhabit.util.AppContextHolder;
import me.andy.mvvmhabit.util.LoadingDialogManager;
import me.andy.mvvmhabit.util.LogUtils;

/**
 * A file the page offers for download: saved under the cache folder with its suggested name and
 * opened in the file screen; the loading dialog the download opened is dismissed when it ends.
 */
class DownloadCallback extends FileCallback {
    final X5WebActivity.DownloadRunnable owner;

    DownloadCallback(X5WebActivity.DownloadRunnable owner, String cachePath, String name) {
        super(cachePath, name);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response<File> response) {
        ToastUtil.showToast(AppContextHolder.getContext(), "文件已保存：" + response.body().getAbsolutePath());
        OpenFailActivity.open(AppContextHolder.getContext(), response.body().getAbsolutePath());
    }

    @Override
    public void onError(Response<File> response) {
        LogUtils.log(response.getException());
        ToastUtil.showToast(AppContextHolder.getContext(), "下载文件出错");
    }

    @Override
    public void onFinish() {
        LoadingDialogManager.getInstance().dismiss();
    }
}
