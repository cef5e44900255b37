/*
 * Validates text held in data-binding ObservableFields for a verification form. When a check
 * fails, it writes a user-facing message into a paired error field. One shared instance comes from
 * getInstance and is created lazily by the holder-class idiom. Each check returns true on success
 * and leaves the error field untouched.
 */
package com.syneren.model_mine.data.validator;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.utils.TextUtils;

import java.util.Objects;

public class VerifyValidator {

    public static VerifyValidator getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private VerifyValidator() {}

    /**
     * Only the emptiness check runs: a null or empty code sets the "please enter the code" message
     * and returns false.
     */
    public boolean checkVerifyCode(ObservableField<String> verifyCodeText, ObservableField<String> codeError) {
        return checkVerifyCodeEmpty(verifyCodeText, codeError);
    }

    private boolean checkVerifyCodeEmpty(ObservableField<String> verifyCodeText, ObservableField<String> codeError) {
        if (TextUtils.isEmpty(verifyCodeText.get())) {
            codeError.set("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 判断输入框的错误状态
     */
    public boolean checkPhone(ObservableField<String> phoneText, ObservableField<String> phoneError) {
        // The && short-circuits, so the length check runs only after the empty check passes. The
        // requireNonNull call relies on that earlier rejection of null. A 10-digit input fails
        // with the invalid-number message.
        return checkPhoneEmpty(phoneText, phoneError) && checkPhoneLength(phoneText, phoneError);
    }

    private boolean checkPhoneEmpty(ObservableField<String> phoneText, ObservableField<String> phoneError) {
        if (TextUtils.isEmpty(phoneText.get())) {
            phoneError.set("请输入手机号");
            return false;
        }
        return true;
    }

    private boolean checkPhoneLength(ObservableField<String> phoneText, ObservableField<String> phoneError) {
        if (Objects.requireNonNull(phoneText.get()).length() != 11) {
            phoneError.set("你输入的是一个无效的手机号码");
            return false;
        }
        return true;
    }

    /**
     * True only when the label exactly equals the initial send-code caption. Objects.equals makes
     * a null label return false.
     */
    public boolean isSendCodeLabel(ObservableField<String> sendCodeLabel) {
        return Objects.equals(sendCodeLabel.get(), "发送验证码");
    }

    private static class SingletonHolder {
        private static final VerifyValidator INSTANCE = new VerifyValidator();
    }
}
