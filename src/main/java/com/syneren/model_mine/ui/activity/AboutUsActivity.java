/*
 * Shows the about screen: it reads an APP_NAME entry from this activity's manifest meta-data into
 * the view model's subtitle, sets the title, and asks UpdateDialog to check for a newer version.
 * Results of that check arrive over the shared RxBus as String events, and one that starts with
 * "http" reveals the update prompt and becomes the download URL. The bus subscription is
 * registered with RxSubscriptions in initData and removed in onDestroy.
 */
package com.syneren.model_mine.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syneren.librarybase.util.UpdateDialog;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityAboutUsBinding;
import com.syneren.model_mine.ui.viewmodel.AboutUsViewModel;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;

import io.reactivex.disposables.Disposable;

@Route(path = "/model_mine/AboutUsActivity")
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, AboutUsViewModel> {

    private Disposable mSubscription;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // info stays null when getActivityInfo throws NameNotFoundException, and the early return
        // below then skips the title, the update check and the subscription alike.
        ActivityInfo info = null;
        try {
            info = this.getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (null == info) {
            return;
        }
        Bundle bundle = info.metaData;
        String appName = bundle.getString("APP_NAME");
        viewModel.subtitle.set(appName);
        ((NormalTitleVIew)binding.titleView).setTitle("关于我们");
        UpdateDialog.getInstance().checkUpdate();
        //版本更新
        mSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(s -> {
                    // 提示更新
                    if (s.startsWith("http")) {
                        // Every String posted on the bus reaches this subscriber; only one
                        // starting with "http" gets here, and other strings leave the prompt
                        // hidden.
                        viewModel.visibility.set(View.VISIBLE);
                        viewModel.updateText.set("发现新版本");
                        viewModel.downloadUrl.set(s);
                    }
                });
        RxSubscriptions.add(mSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because initData may return before subscribing, which leaves
        // mSubscription null.
        if (mSubscription != null) {
            RxSubscriptions.remove(mSubscription);
        }
    }
}
