/*
 * Runs the account-binding screen by listening on the RxBus for any Object and dispatching on its
 * type. A ShareManager.ShareLoginBean is a third-party login result, a ShareChannel asks
 * ShareManager to start a login on that channel, and a String equal to the unbind confirmation
 * text unbinds the account named in viewModel.title. Activity results are forwarded to UMShareAPI
 * so the share SDK receives the login callback. The bound accounts are reloaded on every resume.
 */
package com.syneren.model_mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import io.reactivex.disposables.Disposable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.syneren.librarybase.enums.ShareChannel;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.ShareManager;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityBindingAccountBinding;
import com.syneren.model_mine.ui.viewmodel.BindingAccountViewModel;

import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;

@Route(path = "/model_mine/BindingAccountActivity")
public class BindingAccountActivity extends BaseActivity<ActivityBindingAccountBinding, BindingAccountViewModel> {
    private Disposable disposable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_binding_account;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        ((NormalTitleVIew)binding.titleView).setTitle("账号绑定");
        disposable = me.andy.mvvmhabit.bus.RxBus.getDefault().toObservable(Object.class).subscribe(o -> {
            // Events that EmptyChecker treats as empty are dropped before any type check.
            if (EmptyChecker.getInstance().isEmpty(o)) return;
            if (o instanceof ShareManager.ShareLoginBean) {
                ShareManager.ShareLoginBean shareLoginBean = (ShareManager.ShareLoginBean) o;
                // A code of "200" hands the result to the view model to bind. Any other code shows
                // a failure tip: the QQ text for SHARE_MEDIA.QQ, and the other text for every
                // other media.
                if ("200".equals(shareLoginBean.getCode())) {
                    viewModel.bindAccount(shareLoginBean);
                } else {
                    if (SHARE_MEDIA.QQ.equals(shareLoginBean.getMedia())) {
                        new TipsPopup(this, "QQ绑定失败", R.mipmap.tips_icon).showPopupWindow();
                    } else {
                        new TipsPopup(this, "微信绑定失败", R.mipmap.tips_icon).showPopupWindow();
                    }
                }
            } else if (o instanceof ShareChannel) {
                ShareManager.getInstance().login(this, (ShareChannel) o);
            } else if (o instanceof String) {
                // The String must match the confirmation text exactly; any other String event is
                // ignored.
                if ("确认解除绑定？".equals(o)) {
                    viewModel.unbindAccount(viewModel.title.get());
                }
            }
        });
        RxSubscriptions.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData refreshes the list each time the screen returns to
        // the foreground, including after the login flow.
        viewModel.loadBoundAccounts();
    }
}
