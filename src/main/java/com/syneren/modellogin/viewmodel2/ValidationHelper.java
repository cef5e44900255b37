/*
 * Checks login form fields held in ObservableFields and reports a problem by writing a message
 * into the given errorText field. Each check returns true when the value passes and leaves
 * errorText unchanged in that case. validatePhone stops at the first failing step. A single shared
 * instance is reached through getInstance.
 */
package com.syneren.modellogin.viewmodel2;

import androidx.databinding.ObservableField;

import java.util.Objects;

public class ValidationHelper {

    /**
     * The holder class is initialised only on the first getInstance call, and the JVM runs class
     * initialisation once, so every caller gets the same instance.
     */
    private static class SingletonHolder {
        private static final ValidationHelper INSTANCE = new ValidationHelper();
    }

    public static ValidationHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ValidationHelper() {}

    /**
     * 校验手机号：过滤空
     *
     * @param userName 手机号
     * @return true:合法 false:不合法
     */
    private boolean validatePhoneNotEmpty(ObservableField<String> userName, ObservableField<String> errorText) {
        if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(userName.get())) {
            errorText.set("请输入手机号");
            return false;
        }
        return true;
    }

    private boolean validatePhoneLength(ObservableField<String> userName, ObservableField<String> errorText) {
        int phoneLength = 11;
        // In validatePhone this runs only after the empty check passed. Any length other than 11
        // fails, for example a 10-digit entry. Only the length is checked, not whether the
        // characters are digits.
        if (Objects.requireNonNull(userName.get()).length() != phoneLength) {
            errorText.set("你输入的是一个无效的手机号码");
            return false;
        }
        return true;
    }

    public boolean validatePhone(ObservableField<String> userName, ObservableField<String> errorText) {
        return validatePhoneNotEmpty(userName, errorText) && validatePhoneLength(userName, errorText);
    }

    /**
     * 校验验证码：过滤空
     *
     * @param code 验证码
     * @return true:合法 false:不合法
     */
    private boolean validateCodeNotEmpty(ObservableField<String> code, ObservableField<String> errorText) {
        if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(code.get())) {
            errorText.set("请输入验证码");
            return false;
        }
        return true;
    }

    public boolean validateCode(ObservableField<String> code, ObservableField<String> errorText) {
        return validateCodeNotEmpty(code, errorText);
    }

    /**
     * The same emptiness test as the phone and code checks, but the caller chooses the message.
     */
    public boolean validateNotEmpty(ObservableField<String> userName, ObservableField<String> errorText, String error) {
        if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(userName.get())) {
            errorText.set(error);
            return false;
        }
        return true;
    }


    public boolean isSendCodeText(ObservableField<String> sendText) {
        // True only while no countdown from LoginHelper.startCountdown is running, because the
        // countdown replaces this text until it completes.
        return Objects.equals(sendText.get(), "发送验证码");
    }

    public boolean validatePasswordMatch(ObservableField<String> password, ObservableField<String> confirmPassword,
                                         ObservableField<String> errorText, String error) {
        // Objects.equals treats two nulls as equal, so two unset fields pass this check.
        if (!Objects.equals(password.get(), confirmPassword.get())) {
            errorText.set(error);
            return false;
        }
        return true;
    }
}
