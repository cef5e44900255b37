/*
 * Checks for a newer app version and downloads it. checkUpdate signs the common params for the
 * latest-version endpoint and subscribes UpdateObserver, which posts the package URL of each newer
 * Android version on RxBus. showUpdateDialog asks the user, and on confirm runs a DownloadTask on
 * the calling thread. The task requests storage permissions and then has OkGo download the URL as
 * "zhxy.apk" into the cache directory through DownloadCallback.
 */
package com.syneren.librarybase.util;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import android.Manifest;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.functions.Consumer;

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
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new UpdateObserver(this));
    }

    public void showUpdateDialog(Context context, String url) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.MyAlertDialog)
                .setTitle("APP更新")
                .setMessage("发现有新的版本是否更新？")
                .setPositiveButton("更新", (dialog, which) -> {
                    // run is called directly rather than on a new thread; the work is still
                    // asynchronous because of the permission request and the OkGo download.
                    new DownloadTask(context, url).run();
                }).setNegativeButton("放弃", (dialog, which) -> dialog.dismiss()).create();
        alertDialog.show();
    }


    /**
     * context is package-visible so DownloadCallback can use it for toasts and to open the
     * downloaded file.
     */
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
                // A context that is not a FragmentActivity throws ClassCastException, which the
                // catch below turns into a log entry and a toast.
                RxPermissions rxPermission = new RxPermissions((FragmentActivity) context);
                // The subscription is registered with RxSubscriptions. The consumer receives false
                // unless both permissions are granted, and in that case the download is skipped.
                RxSubscriptions.add(rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Boolean>) aBoolean -> {
                    if (!aBoolean) return;
                    LogUtils.debug("zhxy.apk");
                    Request request = OkGo
                            .get(url);
                    // Tagging the request with this task lets OkGo match the request by tag later;
                    // inside the lambda, this refers to the DownloadTask.
                    request.tag(this);
                    ((GetRequest
                            ) request).execute(new DownloadCallback(this, FileHelper.getInstance().getCacheDirPath(), "zhxy.apk"));
                })
                );
            } catch (Exception e) {
                LogUtils.debug(e);
                ToastUtil.showToast(context, "下载文件出错");
            }
        }
    }
}
