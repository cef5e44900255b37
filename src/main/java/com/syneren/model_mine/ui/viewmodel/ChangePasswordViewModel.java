/*
 * Backs a change-password form. The submit command calls changePassword, which clears any earlier
 * error and then checks that the new password and its confirmation are equal. Only when they match
 * does it hide the keyboard and send the old and new passwords in an encrypted request. A mismatch
 * sets errorMessage and sends nothing. ChangePasswordObserver handles the response and gets this
 * view model for both of its arguments.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.R;

import java.util.Map;
import java.util.Objects;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class ChangePasswordViewModel extends BaseViewModel {

    public ObservableField<Integer> confirmButtonColor = new ObservableField<>(R.color.color_C9C9C9);
    public ObservableField<Integer> confirmButtonDisabledColor = new ObservableField<>(R.color.color_C9C9C9);
    /**
     * Starts as true and nothing in this class changes it, so the button is never disabled from
     * here.
     */
    public ObservableField<Boolean> confirmButtonEnabled = new ObservableField<>(true);
    public ObservableField<Integer> oldPasswordIcon = new ObservableField<>(R.mipmap.close_pw_icon);
    public ObservableField<Integer> newPasswordIcon = new ObservableField<>(R.mipmap.close_pw_icon);
    public ObservableField<Integer> confirmPasswordIcon = new ObservableField<>(R.mipmap.close_pw_icon);

    public ObservableField<String> oldPassword = new ObservableField<>("");
    public ObservableField<String> newPassword = new ObservableField<>("");
    public ObservableField<String> confirmPassword = new ObservableField<>("");
    public ObservableField<String> errorMessage = new ObservableField<>("");
    /**
     * Only used as the target when the soft keyboard is hidden; it holds whatever the view stores
     * here and is empty until then.
     */
    public ObservableField<EditText> passwordEditText = new ObservableField<>();

    public ChangePasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand submitCommand = new BindingCommand<>(this::changePassword);

    public void changePassword() {
        // Clearing first means a message from an earlier mismatch is gone once a later attempt
        // passes the check.
        errorMessage.set("");
        if (checkPasswordMatch()) {
            // 隐藏键盘
            KeyboardUtils.hideSoftInput(passwordEditText.get());
            // A fresh map of common parameters gets the two passwords; confirmPassword is not sent
            // because the local check has already compared it.
            Map<String, Object> map = RequestParams.getInstance().getCommonParams();
            map.put("oldPassword", oldPassword.get());
            map.put("newPassword", newPassword.get());
            // The request is bound to the lifecycle and moved between the io and main threads. The
            // loading dialog appears on subscribe, before any response arrives.
            IdeaApi.getApiService().changePassword(RequestParams.getInstance().encryptParams(map,"/ump/user/front/changePassword"))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe((Consumer<Object>) o -> {
                        // 开始请求显示加载框
                        showDialog();
                    })
                    .subscribe(new ChangePasswordObserver(this, this));
        }
    }

    public boolean checkPasswordMatch() {
        // Objects.equals counts two nulls as equal, and both fields start as "", so an untouched
        // form passes the check and the request is still sent.
        if (!Objects.equals(newPassword.get(), confirmPassword.get())) {
            errorMessage.set("新密码输入不一致！");
            return false;
        }else{
            return true;
        }
    }
}
