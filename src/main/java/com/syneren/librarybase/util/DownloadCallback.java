package com.syneren.librarybase.util;

import a.e.a.c.c_2;
import a.e.a.i.d_2;
import a.e.a.j.a.e_2;

import java.io.File;

import me.andy.mvvmhabit.util.LogUtils;

class DownloadCallback extends c_2 {
    String filePath;

    final UpdateDialog.DownloadTask owner;
    DownloadCallback(UpdateDialog.DownloadTask downloadTask, String cachePath, String name) {
        super(cachePath, name);
        owner = downloadTask;
    }

    @Override
    public void a(e_2<File, ? extends e_2> requ) {
        ToastUtil.showToast(owner.context, "开始下载文件，请稍后！");
        super.a(requ);
    }

    @Override
    public void b(d_2<File> response) {
        filePath = response.a().getAbsolutePath();
        OtherAppOpener.getInstance().openFile(owner.context, filePath);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void a(d_2<File> response) {
        super.a(response);
        LogUtils.debug(response.b());
        ToastUtil.showToast(owner.context, "下载文件出错");
    }

    @Override
    public void b(a.e.a.i.c_2 progress) {
        super.b(progress);
        LogUtils.debug((Object) ("文件下载的进度--->" + progress.f));
        LogUtils.debug(progress.g);
    }
}
