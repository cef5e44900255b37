/*
 * Shows a privacy-policy dialog that does not close when the user touches outside it. Tapping the
 * agree row toggles agreement, swapping the check icon and the agree button's background colour.
 * The agree button then either sends the agreement and dismisses, or shows a toast when agreement
 * is not ticked. Disagreeing exits the app through AppUtils.exitApp.
 */
package com.syneren.librarybase.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syneren.librarybase.R;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.ToastUtil;

import java.util.Map;

import me.andy.mvvmhabit.image.ImageLoader;
import me.andy.mvvmhabit.view.shape.RadiusTextView;
import me.andy.mvvmhabit.view.shape.delegate.ShapeDelegate;

import razerdp.basepopup.BasePopupWindow;

public class PolicyAgreementPopup extends BasePopupWindow {

    /**
     * Starts false for each popup and only the agree row flips it, so the agree button refuses
     * until the row has been tapped an odd number of times.
     */
    private boolean isAgreePolicyAgreement = false;

    public PolicyAgreementPopup(Context context, String policyContent) {
        super(context);
        setOutSideDismiss(false);
        TextView disagreeView = findViewById(R.id.pop_pa_disagree_tv);
        TextView policyTextView = findViewById(R.id.pop_pa_tv);
        RadiusTextView agreeButton = findViewById(R.id.pop_pa_agree_tv);
        ImageView checkIcon = findViewById(R.id.pop_pa_image);
        LinearLayout agreeRow = findViewById(R.id.pop_pa_ll);
        // policyContent is rendered as HTML, so markup in it becomes styled text instead of being
        // shown as written.
        policyTextView.setText(Html.fromHtml(policyContent));
        agreeRow.setOnClickListener(v -> {
            // 是否同意隐私政策
            if (isAgreePolicyAgreement) {
                isAgreePolicyAgreement = false;
                ImageLoader.getInstance().loadImage(context, R.mipmap.un_select_icon, checkIcon, R.mipmap.un_select_icon);
                ShapeDelegate delegate = agreeButton.getDelegate();
                delegate.setBackgroundColor(Color.parseColor("#C9C9C9"));
                // Both branches set the delegate's colour and then call init, so the button's
                // colour stays in step with the flag.
                delegate.init();

            } else {
                isAgreePolicyAgreement = true;
                ImageLoader.getInstance().loadImage(context, R.mipmap.select_icon, checkIcon, R.mipmap.select_icon);
                ShapeDelegate delegate = agreeButton.getDelegate();
                delegate.setBackgroundColor(Color.parseColor("#2396F5"));
                delegate.init();
            }
        });
        agreeButton.setOnClickListener(v -> {
            // 是否同意隐私政策
            if (isAgreePolicyAgreement) {
                // 提交
                submitAgreement();
                // dismiss is called as soon as submitAgreement returns and does not wait for the
                // request's callbacks.
                dismiss();
            } else {
                ToastUtil.showToast(context, "请阅读并同意《隐私政策与用户协议》！");
            }

        });
        // Disagreeing closes the whole application, not just the popup; with outside taps turned
        // off, the two buttons are the only ways to leave the dialog.
        disagreeView.setOnClickListener(v -> {
            // 退出应用程序
            AppUtils.exitApp();
        });

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_policy_agreement);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenHeight() / 2, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight() / 2, ScreenUtils.getScreenHeight(), 200);
    }

    /*** 提交同意隐私政策*/
    private void submitAgreement() {
        // Starts from the common parameters, adds agree=YES, and signs the map together with the
        // request path before it is sent through the API service.
        Map<String, Object> map = RequestParams.getInstance().getCommonParams();
        map.put("agree", "YES");
        // The response goes to a PolicyAgreementObserver built with this popup.
        IdeaApi.getApiService().agreePolicyAgreement(RequestParams.getInstance().signParams(map, "/ump/privacyAgreementUser/agree"))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new PolicyAgreementObserver(this));
    }
}
