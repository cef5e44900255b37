/*
 * Handles the guide screen's start action. If a token is stored, it calls the user-info loader,
 * bound to this view model's lifecycle provider; if not, it opens the login route and finishes the
 * current activity. The visibility field starts hidden, and no code in this class changes it.
 */
package com.syneren.model_launch.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_user_info.UserInfoManager;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.AppManager;
import me.andy.mvvmhabit.base.BaseViewModel;

public class GuideActivityViewModel extends BaseViewModel {
    /**
     * Starts at View.GONE, so any view bound to this stays hidden until the value is changed.
     */
    public ObservableField<Integer> visibility = new ObservableField<>(View.GONE);

    public BindingCommand startCommand =
            new BindingCommand<>(() -> {
                if (!EmptyChecker.getInstance()
                        .isEmpty(CurrentUserStore.getInstance().getToken())) {
                    UserInfoManager.getInstance().loadUserInfoOrLogin(
                            RxUtils.bindLifecycle(getLifecycleProvider()));
                } else {
                    // Only this branch finishes the current activity. The branch with a token
                    // leaves the activity open.
                    ARouter.getInstance().build("/login/MainActivity").navigation();
                    AppManager.getInstance().finishCurrentActivity();
                }
            });

    public GuideActivityViewModel(@NonNull Application application) {
        super(application);
    }

}
