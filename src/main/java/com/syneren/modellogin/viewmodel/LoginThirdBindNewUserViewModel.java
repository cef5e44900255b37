/*
 * Backs the screen that binds a third-party login to a new user, identified by an account number
 * and an ID document. loadIdentityTypes fetches the identity-type enum for
 * ThirdBindNewUserIdListObserver. chooseIdCommand opens a chooser popup over idOptions.
 * checkUserInfo validates both fields and posts them, with identityNumberType, under a
 * caller-supplied token. submit validates the same fields, then bindNewUser stores the account
 * number as operatorId and requests a login ticket carrying device details and the stored ticket.
 */
package com.syneren.modellogin.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.login.IDListEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.modellogin.R;
import com.syneren.modellogin.viewmodel2.ValidationHelper;
import com.syneren.modellogin.popupwindow.IDChoicePopupwindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

public class LoginThirdBindNewUserViewModel extends BaseViewModel {

    //username
    public ObservableField<String> userName;
    //pwd
    public ObservableField<String> password;
    //nickname
    public ObservableField<String> nickname;

    /**
     * Passed to the check-info and ID-list observers; the ticket observer in bindNewUser gets this
     * view model twice instead of the list.
     */
    private List<io.reactivex.disposables.Disposable> disposables;
    public ObservableField<String> accountNumber;
    public ObservableField<String> identityNumber;
    public ObservableField<String> errorTip;

    public ObservableField<String> identityNumberType;
    public ObservableField<Integer> accountColor;
    public ObservableField<Boolean> submitEnabled;
    public ObservableField<Integer> submitColor;
    /**
     * Seeded with an empty list, so chooseIdCommand does nothing until a non-empty list is set.
     */
    public ObservableField<List<IDListEntity.ContentBean>> idOptions;
    /**
     * Handed to the popup as the current selection; starts at the first entry.
     */
    public ObservableField<Integer> selectedIdIndex;
    public ObservableField<String> identityHint;
    public ObservableField<EditText> inputView;
    public BindingCommand submitCommand;

    public BindingCommand chooseIdCommand;
    public LoginThirdBindNewUserViewModel(@NonNull Application application) {
        super(application);
        userName = new ObservableField<>("");
        password = new ObservableField<>("");
        nickname = new ObservableField<>("");
        disposables = new ArrayList<>();
        accountNumber = new ObservableField<>("");
        identityNumber = new ObservableField<>("");
        errorTip = new ObservableField<>("");
        identityNumberType = new ObservableField<>("");
        accountColor = new ObservableField<>(R.color.color_C9C9C9);
        submitEnabled = new ObservableField<>(true);
        submitColor = new ObservableField<>(R.color.color_C9C9C9);
        idOptions = new ObservableField<>(new ArrayList<>());
        selectedIdIndex = new ObservableField<>(0);
        identityHint=new ObservableField<>("");
        inputView = new ObservableField<>();
        submitCommand = new BindingCommand<>(() -> {
            submit();
        });

        chooseIdCommand=new BindingCommand<>(() -> {
            // Relies on idOptions holding a list; it was seeded with one, and a null value here
            // would make size() throw.
            if (idOptions.get().size() > 0) {
                KeyboardUtils.hideSoftInput(inputView.get());
                // The popup is built with the application context from LitePalApplication and
                // receives the current list and selected index.
                new IDChoicePopupwindow(LitePalApplication.getContext(),
                        idOptions.get(),
                        selectedIdIndex.get()).showPopupWindow();
            }
        });
    }

    /**
     * 绑定新用户
     */
    private void bindNewUser() {
        // Stored before the request is sent, so operatorId holds the account number even when the
        // request fails.
        SPUtils.getInstance().put("operatorId", accountNumber.get());
        Map<String, Object> map = RequestParams.getInstance().getCommonParams();
        // Device identity, model and SDK level travel with the account so the ticket request
        // describes the device.
        map.put("equipmentId", DeviceUtils.getAndroidID());
        map.put("equipmentName", DeviceUtils.getModel());
        map.put("accountNumber", accountNumber.get());
        map.put("appCode", "mobilePlatformApplicationCode");
        map.put("equipmentVersion", DeviceUtils.getSDKVersionCode());
        // NEW_USER marks this as the new-user route; the phone-binding screen sends the same
        // fields with MOBILE and the phone as accountNumber.
        map.put("loginWay", "NEW_USER");
        map.put("ticket", SPUtils.getInstance().getString("ticket"));
        // No ticket goes into the URL here; the stored ticket travels inside the encrypted map,
        // which is bound to the fixed getLoginTicket path.
        IdeaApi.getApiService().getLoginTicket(RequestParams.getInstance().encryptParams(map, "/ump/common/login/getLoginTicket"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) o -> showDialog())
                .subscribe(new ThirdBindNewUserObserver(this, this));
    }


    public void submit() {
        errorTip.set("");
        // Because of &&, only the first missing field is reported; for example, an empty account
        // number shows the account prompt and the ID number is not checked.
        if (ValidationHelper.getInstance().validateNotEmpty(accountNumber, errorTip, "请输入您的学号/考生号/录取号/教工号") &&
                ValidationHelper.getInstance().validateNotEmpty(identityNumber, errorTip, "请输入您的证件号")) {
            KeyboardUtils.hideSoftInput(inputView.get());
            bindNewUser();
        }
    }


    /**
     * Runs the same validation as submit, but sends the identity data for checking under the given
     * token instead of requesting a login ticket, and shows no dialog and leaves the keyboard as
     * it is.
     */
    public void checkUserInfo(String token) {
        errorTip.set("");
        if (ValidationHelper.getInstance().validateNotEmpty(accountNumber, errorTip, "请输入您的学号/考生号/录取号/教工号") &&
                ValidationHelper.getInstance().validateNotEmpty(identityNumber, errorTip, "请输入您的证件号")) {
            Map<String, Object> map = RequestParams.getInstance().getCommonParams();
            map.put("accountNumber", accountNumber.get());
            map.put("identityNumber", identityNumber.get());
            // Sent as held, and it stays an empty string until something sets it.
            map.put("identityNumberType", identityNumberType.get());
            IdeaApi.getApiService()
                    .checkUserInfo(token,
                            RequestParams.getInstance().encryptParams(map, String.format("/ump/common/login/newUser/checkUserInfo/%s", token)))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .subscribe(new ThirdBindNewUserCheckInfoObserver(this, disposables));
        }
    }

    /**
     * Signed with signParams rather than encrypted, and only the common parameters are sent to the
     * IdentityNumberTypeEnum path.
     */
    public void loadIdentityTypes() {
        errorTip.set("");
        Map<String, Object> map = RequestParams.getInstance().getCommonParams();
        IdeaApi.getApiService().enums(RequestParams.getInstance().signParams(map, "/ump/enums/IdentityNumberTypeEnum"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ThirdBindNewUserIdListObserver(this, disposables));
    }
}
