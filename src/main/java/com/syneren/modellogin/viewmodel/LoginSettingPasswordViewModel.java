/*
 * Backs a set-password screen with two request branches chosen by pendingAuthCode. submit() hides
 * the keyboard, checks that the two entries match, and puts the password into the common
 * parameters. An empty pendingAuthCode sends it to the new-user setPassword endpoint with a login
 * dialog and SettingPasswordCheckObserver. Otherwise it goes to the simplePassword reset endpoint
 * with a plain dialog and SettingPasswordAccountObserver. Both branches use the SPUtils ticket for
 * the URL argument and the encrypted path, and clearRequest disposes the subscriptions held in the
 * shared disposables list.
 */
package com.syneren.modellogin.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.modellogin.R;
import com.syneren.modellogin.viewmodel2.ValidationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class LoginSettingPasswordViewModel extends BaseViewModel {
    /**
     * Passed to both observers; clearRequest disposes whatever they leave in it.
     */
    private List<io.reactivex.disposables.Disposable> disposables = new ArrayList<>();

    public ObservableField<String> confirmPassword;
    //输入的密码
    public ObservableField<String> password;

    public ObservableField<String> errorTip;

    public ObservableField<Integer> passwordColor;

    public ObservableField<Boolean> passwordVisible;

    public ObservableField<Integer> confirmPasswordColor;

    public ObservableField<Integer> passwordIcon;

    public ObservableField<Integer> confirmPasswordIcon;

    public ObservableField<EditText> inputView;

    /**
     * Starts empty, which selects the setPassword branch; its value only chooses the endpoint and
     * is not put into the request map.
     */
    public ObservableField<String> pendingAuthCode;
    public BindingCommand submitCommand;

    public LoginSettingPasswordViewModel(@NonNull Application application) {
        super(application);
        confirmPassword = new ObservableField<>("");
        password = new ObservableField<>("");
        errorTip = new ObservableField<>("");
        passwordColor = new ObservableField<>(R.color.color_C9C9C9);
        passwordVisible = new ObservableField<>(true);
        confirmPasswordColor = new ObservableField<>(R.color.color_C9C9C9);
        passwordIcon = new ObservableField<>(R.mipmap.close_pw_icon);
        confirmPasswordIcon = new ObservableField<>(R.mipmap.close_pw_icon);
        inputView = new ObservableField<>();
        pendingAuthCode = new ObservableField<>("");
        submitCommand = new BindingCommand<>(() -> {
            submit();
        });
    }

    public void submit() {
        errorTip.set("");
        // Hidden before validation here, so the keyboard closes even when the passwords differ.
        KeyboardUtils.hideSoftInput(inputView.get());
        //如果输入的密码 一致
        if (ValidationHelper.getInstance().validatePasswordMatch(password, confirmPassword, errorTip, "两次输入密码不一致！")) {
            Map<String, Object> map = RequestParams.getInstance().getCommonParams();
            // The password is the only field added to the common parameters in either branch.
            map.put("password", password.get());
            //判断authcode是否为空
            if (EmptyChecker.getInstance().isEmpty(pendingAuthCode.get())) {
                IdeaApi.getApiService().setPassword(SPUtils.getInstance().getString("ticket"),
                        RequestParams.getInstance().encryptParams(map,
                                String.format("/ump/mobile/login/newUser/setPassword/%s", SPUtils.getInstance().getString("ticket"))))
                        .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.ioToMainTransformer())
                        .doOnSubscribe((Consumer<Object>) o -> showDialog("登录中，请稍后"))
                        .subscribe(new SettingPasswordCheckObserver(this, disposables));
            } else {
                IdeaApi.getApiService().simplePassword(SPUtils.getInstance().getString("ticket"),
                        RequestParams.getInstance().encryptParams(map,
                                String.format("/ump/mobile/login/simplePassword/reset/%s", SPUtils.getInstance().getString("ticket"))))
                        .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.ioToMainTransformer())
                        .doOnSubscribe((Consumer<Object>) o -> showDialog())
                        .subscribe(new SettingPasswordAccountObserver(this, disposables));
            }
        }
    }

    @Override
    public void clearRequest() {
        // Each stored subscription is disposed, but the list itself is not cleared afterwards.
        for (io.reactivex.disposables.Disposable disposable : disposables) {
            disposable.dispose();
        }
    }
}
