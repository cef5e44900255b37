/*
 * Backs an About page with bindable fields for the icon, version text, update status and download
 * link. One command opens a fixed web page; the other either shows an update dialog for the stored
 * link or runs a fresh update check.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;
import android.view.View;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.AppUtils;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.UpdateDialog;
import com.syneren.librarybase.util.WebNavigator;
import com.syneren.model_mine.R;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class AboutUsViewModel extends BaseViewModel {

    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<Object> icon = new ObservableField<>(R.mipmap.xxtb);
    public ObservableField<Integer> iconRadius = new ObservableField<>(16);
    /**
     * The version name is read once, when the view model is created.
     */
    public ObservableField<String> versionText = new ObservableField<>("当前版本：" + AppUtils.getAppVersionName());
    public ObservableField<String> updateText = new ObservableField<>("已是最新版本");
    public ObservableField<String> downloadUrl = new ObservableField<>("");
    public ObservableField<Integer> visibility = new ObservableField<>(View.GONE);

    public BindingCommand websiteCommand = new BindingCommand<>(() -> {
        WebNavigator.getInstance().openWebActivity("http://www.vendor.example/lightapp/mbapp.html#/incubator/app/15895120582711000033456");
    });

    public BindingCommand updateCommand = new BindingCommand<>(() -> {
        // The dialog appears only when updateText holds exactly the new-version string and
        // downloadUrl is non-empty; with the default text or an empty URL, the command falls back
        // to checkUpdate.
        if ("发现新版本".equals(updateText.get()) && !EmptyChecker.getInstance().isEmpty(downloadUrl.get())) {
            // The lifecycle provider is cast to Context, so this branch needs that provider to be
            // a Context such as the hosting Activity.
            UpdateDialog.getInstance().showUpdateDialog((Context) getLifecycleProvider(), downloadUrl.get());
        } else {
            UpdateDialog.getInstance().checkUpdate();
        }
    });

    public AboutUsViewModel(@NonNull Application application) {
        super(application);
    }
}
