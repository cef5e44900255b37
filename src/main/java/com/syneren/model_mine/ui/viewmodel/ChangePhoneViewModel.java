/*
 * First step of changing the bound mobile number. The submit command calls verifyPassword, which
 * clears the error, hides the keyboard and sends the entered password in an encrypted request to
 * the password-check endpoint. Unlike the change-password form, there is no local validation, so
 * every press sends a request. ChangePhoneTicketObserver handles the response.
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

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class ChangePhoneViewModel extends BaseViewModel {

    /**
     * Starts as null rather than "", so if the field was never filled, null is what goes into the
     * request map.
     */
    public ObservableField<String> password = new ObservableField<>();

    public ObservableField<String> errorMessage = new ObservableField<>("");
    public ObservableField<Integer> submitButtonColor = new ObservableField<>(R.color.color_C9C9C9);
    public ObservableField<Integer> submitDisabledColor = new ObservableField<>(R.color.color_C9C9C9);
    /**
     * Starts as true and is not changed in this class.
     */
    public ObservableField<Boolean> submitEnabled = new ObservableField<>(true);
    public ObservableField<Integer> eyeIcon = new ObservableField<>(R.mipmap.close_pw_icon);
    public ObservableField<EditText> passwordEditText = new ObservableField<>();

    public ChangePhoneViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand submitCommand = new BindingCommand<>(this::verifyPassword);

    public void verifyPassword() {
        // The old error is cleared before the request, so it does not stay on screen while the new
        // check runs.
        errorMessage.set("");
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(passwordEditText.get());
        Map<String, Object> map = RequestParams.getInstance().getCommonParams();
        map.put("password", password.get());
        // The loading dialog is shown on subscribe, and the observer gets this view model for both
        // of its arguments.
        IdeaApi.getApiService().checkPassword(RequestParams.getInstance().encryptParams(map,"/ump/user/front/changeMobile/checkPassword"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) o -> {
                    // 开始请求显示加载框
                    showDialog();
                })
                .subscribe(new ChangePhoneTicketObserver(this, this));
    }

}
