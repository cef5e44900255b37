/*
 * Handles an OkGo file download started by UpdateDialog.DownloadTask and saves the file under the
 * given cache directory and name. It shows a toast when the download starts and logs progress. On
 * success it passes the saved file's absolute path to OtherAppOpener to open it. On error it logs
 * the exception and shows a toast. The owning task supplies the Context used for every toast and
 * for opening the file.
 */
package com.syneren.librarybase.util;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

import me.andy.mvvmhabit.util.LogUtils;

class DownloadCallback extends FileCallback {
    /**
     * Holds the saved file's absolute path once onSuccess has run, and stays null before that.
     */
    String filePath;

    final UpdateDialog.DownloadTask owner;
    DownloadCallback(UpdateDialog.DownloadTask downloadTask, String cachePath, String name) {
        super(cachePath, name);
        owner = downloadTask;
    }

    @Override
    public void onStart(Request<File, ? extends Request> requ) {
        ToastUtil.showToast(owner.context, "开始下载文件，请稍后！");
        super.onStart(requ);
    }

    @Override
    public void onSuccess(Response<File> response) {
        filePath = response.body().getAbsolutePath();
        OtherAppOpener.getInstance().openFile(owner.context, filePath);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        LogUtils.debug(response.getException());
        ToastUtil.showToast(owner.context, "下载文件出错");
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        LogUtils.debug(("文件下载的进度--->" + progress.fraction));
        LogUtils.debug(progress.totalSize);
    }
}
