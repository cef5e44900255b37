/*
 * Backs the screen that sets a new password on the forgotten-password path, holding two bound
 * password entries, colour and icon fields for the inputs, and a submit command. submit() clears
 * the error and requires the two entries to match. It then hides the keyboard and posts the
 * password, encrypted together with the setNewPassword path, under the ticket stored in SPUtils.
 * NewPasswordObserver receives the response along with the disposables list.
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
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.modellogin.R;
import com.syneren.modellogin.viewmodel2.ValidationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class LoginSettingNewPasswordViewModel extends BaseViewModel {
    /**
     * Created in the constructor and handed to NewPasswordObserver; no method in this class
     * disposes its entries.
     */
    private List<io.reactivex.disposables.Disposable> disposables;

    public ObservableField<String> confirmPassword;
    //pwd
    public ObservableField<String> password;

    public ObservableField<String> errorTip;

    public ObservableField<Integer> passwordColor;

    public ObservableField<Boolean> passwordVisible;

    public ObservableField<Integer> confirmPasswordColor;

    public ObservableField<Integer> passwordIcon;

    public ObservableField<Integer> confirmPasswordIcon;

    public ObservableField<EditText> inputView;
    public BindingCommand submitCommand;

    public LoginSettingNewPasswordViewModel(@NonNull Application application) {
        super(application);
        disposables = new ArrayList<>();
        confirmPassword = new ObservableField<>("");
        password = new ObservableField<>("");
        errorTip = new ObservableField<>("");
        passwordColor = new ObservableField<>(R.color.color_C9C9C9);
        passwordVisible = new ObservableField<>(true);
        confirmPasswordColor = new ObservableField<>(R.color.color_C9C9C9);
        // Both icons start as close_pw_icon and passwordVisible starts true; nothing in this class
        // changes them.
        passwordIcon = new ObservableField<>(R.mipmap.close_pw_icon);
        confirmPasswordIcon = new ObservableField<>(R.mipmap.close_pw_icon);
        inputView = new ObservableField<>();
        submitCommand = new BindingCommand<>(() -> {
            submit();
        });
    }


    public void submit() {
        errorTip.set("");
        // Only a true result sends the request; errorTip and the mismatch message are passed in so
        // the helper can report a failed match.
        if (ValidationHelper.getInstance().validatePasswordMatch(password, confirmPassword, errorTip, "两次输入密码不一致！")) {
            // The keyboard is hidden only after the passwords match, so on a mismatch it stays
            // open.
            KeyboardUtils.hideSoftInput(inputView.get());
            Map<String, Object> map = RequestParams.getInstance().getCommonParams();
            map.put("password", password.get());
            // The ticket is read from SPUtils twice, once for the URL argument and once for the
            // path given to encryptParams, so both reads must see the same stored value for the
            // path and the argument to agree.
            IdeaApi.getApiService().setNewPassword(SPUtils.getInstance().getString("ticket"),
                    RequestParams.getInstance().encryptParams(map,
                            String.format("/ump/common/login/forgetPassword/setNewPassword/%s", SPUtils.getInstance().getString("ticket"))))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe((Consumer<Object>) o -> showDialog())
                    .subscribe(new NewPasswordObserver(this, disposables));
        }
    }
}
