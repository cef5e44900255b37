package com.syneren.librarybase.util;

import a.e.a.b_2;
import a.e.a.j.a.e_2;

import android.Manifest;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import b.a.d.f_2;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.syneren.librarybase.R;
import com.syneren.librarybase.net.IdeaApi;

import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.util.LogUtils;

public class UpdateDialog {

    private static final UpdateDialog instance = new UpdateDialog();

    private UpdateDialog() {
    }

    public static UpdateDialog getInstance() {
        return instance;
    }

    public void checkUpdate() {
        IdeaApi.getApiService().getLatestVersion(RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(), "/ump/configAppUpdate/getLatestVersion"))
                .a(RxUtils.ioToMainTransformer())
                .a(new UpdateObserver(this));
    }

    public void showUpdateDialog(Context context, String url) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.MyAlertDialog)
                .setTitle("APP更新")
                .setMessage("发现有新的版本是否更新？")
                .setPositiveButton("更新", (dialog, which) -> {
                    new Thread(new DownloadTask(context, url)).start();
                }).setNegativeButton("放弃", (dialog, which) -> dialog.dismiss()).create();
        alertDialog.show();
    }


    static class DownloadTask implements Runnable {
        private String url;
        Context context;

        DownloadTask(Context context, String url) {
            this.url = url;
            this.context = context;
        }

        @Override
        public void run() {
            try {
                RxPermissions rxPermission = new RxPermissions((FragmentActivity) context);
                RxSubscriptions.add(rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).c((f_2<Boolean>) aBoolean -> {
                    LogUtils.debug((Object) "zhxy.apk");
                    e_2 request = b_2
                            .a(url);
                    request.a(this);
                    ((a.e.a.j.a_2
                            ) request).a(new DownloadCallback(this, FileHelper.getInstance().getCacheDirPath(), "zhxy.apk"));
                })
                );
            } catch (Exception e) {
                LogUtils.debug(e);
                ToastUtil.showToast(context, "下载文件出错");
            }
        }
    }
}
