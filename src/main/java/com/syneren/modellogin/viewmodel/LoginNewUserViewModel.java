/*
 * Drives the new-user login screen, where the user enters an account number and an identity
 * number, picks an identity-document type and submits. loadIdentityNumberTypes fetches the type
 * list, chooseIdentityTypeCommand shows that list in IDChoicePopupwindow, checkUserInfo sends the
 * entered data, and submitLogin hands off to LoginHelper. One disposables list is shared with each
 * observer and with LoginHelper.
 */
package com.syneren.modellogin.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.login.IDListEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.modellogin.LoginType;
import com.syneren.modellogin.R;
import com.syneren.modellogin.viewmodel2.LoginHelper;
import com.syneren.modellogin.viewmodel2.ValidationHelper;
import com.syneren.modellogin.popupwindow.IDChoicePopupwindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

public class LoginNewUserViewModel extends BaseViewModel {

    public ObservableField<String> accountNumber = new ObservableField<>("");
    public ObservableField<String> identityNumber = new ObservableField<>("");
    public ObservableField<String> errorMessage = new ObservableField<>("");
    public ObservableField<String> identityNumberType = new ObservableField<>("");
    public ObservableField<Integer> loginButtonColor = new ObservableField<>(R.color.color_C9C9C9);
    public ObservableField<Boolean> loginEnabled = new ObservableField<>(true);
    public ObservableField<Integer> identityTypeColor = new ObservableField<>(R.color.color_C9C9C9);
    /**
     * Starts as an empty list, so the size check in chooseIdentityTypeCommand fails and no popup
     * opens until a non-empty list is set.
     */
    public ObservableField<List<IDListEntity.ContentBean>> contentBeans = new ObservableField<>(new ArrayList<>());
    /**
     * Passed to the popup as the wheel's starting position; it indexes contentBeans.
     */
    public ObservableField<Integer> selectedIndex = new ObservableField<>(0);
    public ObservableField<String> identityNumberHint = new ObservableField<>("");
    public ObservableField<EditText> inputView = new ObservableField<>();

    /**
     * Shared by reference: the observers and LoginHelper receive this same list instance.
     */
    private List<io.reactivex.disposables.Disposable> disposables = new ArrayList<>();

    public LoginNewUserViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand submitCommand = new BindingCommand<>(() -> submitLogin());

    public void checkUserInfo(String ticket) {
        errorMessage.set("");
        // Both fields have to be non-empty. The first empty one sets errorMessage to its own
        // prompt and stops the request.
        if (ValidationHelper.getInstance().validateNotEmpty(accountNumber, errorMessage, "请输入您的学号/考生号/录取号/教工号")
                && ValidationHelper.getInstance().validateNotEmpty(identityNumber, errorMessage, "请输入您的证件号")) {
            Map params = RequestParams.getInstance().getCommonParams();
            params.put("accountNumber", accountNumber.get());
            params.put("identityNumber", identityNumber.get());
            // The type is sent as it stands, which is the empty string until something sets it.
            params.put("identityNumberType", identityNumberType.get());
            String url = String.format("/ump/common/login/newUser/checkUserInfo/%s", ticket);
            // checkUserInfo encrypts its params, whereas loadIdentityNumberTypes only signs them.
            IdeaApi.getApiService().checkUserInfo(ticket, RequestParams.getInstance().encryptParams(params, url))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .subscribe(new NewUserObserver(this, disposables));
        }
    }

    public void submitLogin() {
        errorMessage.set("");
        if (ValidationHelper.getInstance().validateNotEmpty(accountNumber, errorMessage, "请输入您的学号/考生号/录取号/教工号")
                && ValidationHelper.getInstance().validateNotEmpty(identityNumber, errorMessage, "请输入您的证件号")) {
            // submitLogin repeats checkUserInfo's empty checks but sends no user-info request
            // itself; the login goes through LoginHelper with LoginType.NEW_USER.
            KeyboardUtils.hideSoftInput(inputView.get());
            LoginHelper.startLogin(this, accountNumber.get(), accountNumber.get(), LoginType.NEW_USER, disposables, errorMessage);
        }
    }

    public BindingCommand chooseIdentityTypeCommand = new BindingCommand<>(() -> {
        if (contentBeans.get().size() > 0) {
            KeyboardUtils.hideSoftInput(inputView.get());
            // The popup does not write back here; a confirmed choice arrives only as an Integer
            // index posted on RxBus.
            IDChoicePopupwindow choicePopupwindow = new IDChoicePopupwindow(LitePalApplication.getContext(), contentBeans.get(), selectedIndex.get());
            choicePopupwindow.showPopupWindow();
        }
    });

    public void loadIdentityNumberTypes() {
        errorMessage.set("");
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        String url = "/ump/enums/IdentityNumberTypeEnum";
        // No dialog is shown for this call or for checkUserInfo, unlike the requests in the
        // phone-binding and forgot-password view models.
        IdeaApi.getApiService().enums(RequestParams.getInstance().signParams(params, url))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new IdListObserver(this, disposables));
    }
}
