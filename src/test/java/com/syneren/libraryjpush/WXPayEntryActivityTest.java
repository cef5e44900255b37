/*
 * Tests WXPayEntryActivity, which takes a WeChat pay response, posts a PayResult on RxBus and
 * finishes. answer subscribes to PayResult posts, builds a PayResp, packs it into a Bundle with
 * the SDK's message token, and sends it through MMessageActV2 from a context that reports WeChat's
 * package name. Robolectric records the intent this starts; answer checks that a declared activity
 * resolves it, then runs it with setup. The tests read what was posted: success and the serial
 * number from SPUtils for an OK code, failure and the error text for a cancel.
 */
package com.syneren.libraryjpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.model_pay.PayResult;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.bus.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yh.app.appstart.lg.wxapi.WXPayEntryActivity;

/** WeChat hands the pay result to the app's entry; it is posted on the bus and the entry closes. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the bus subscription made in answer.
     */
    private final List<PayResult> posted = new ArrayList<>();
    /**
     * Set by answer and disposed in tearDown.
     */
    private Disposable subscription;

    @After
    public void tearDown() {
        subscription.dispose();
        ARouter.getInstance().destroy();
    }

    @Test
    public void aPaidOrderIsPostedAsSuccessWithItsSerialNumber() {
        // Stored before the entry runs; the posted result carries this serial number.
        SPUtils.getInstance().put("axinfuSerialNo", "SN202400017");
        WXPayEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, null);
        assertEquals(1, posted.size());
        assertTrue(posted.get(0).isSuccess());
        assertEquals("SN202400017", posted.get(0).getSerialNo());
        // An OK response sent with a null errStr posts no error text.
        assertNull(posted.get(0).getErrStr());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aCancelledPayIsNoSuccess() {
        // The cancel's errStr is passed through unchanged to the posted result.
        WXPayEntryActivity entry = answer(BaseResp.ErrCode.ERR_USER_CANCEL, "用户取消");
        assertEquals(1, posted.size());
        assertFalse(posted.get(0).isSuccess());
        assertEquals("用户取消", posted.get(0).getErrStr());
        assertTrue(entry.isFinishing());
    }

    /** Sends the pay response as the WeChat app does (the SDK's own message channel), then runs the entry it starts. */
    private WXPayEntryActivity answer(int errCode, String errStr) {
        // Subscribed before the send, so the post made when the entry starts is caught.
        subscription = RxBus.getDefault().toObservable(PayResult.class).subscribe(posted::add);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        resp.prepayId = "wx-prepay-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Adds the SDK's message token next to the response fields the PayResp wrote.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The target is the package name plus ".wxapi.WXPayEntryActivity", the activity the
        // channel starts.
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // Wraps the app and changes only the package name, so the send looks as if it comes from
        // WeChat.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
            }
        };
        // send returns true once it has started the intent.
        assertTrue(MMessageActV2.send(weChat, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // resolveActivity returns null if the manifest declares no activity for this intent.
        assertNotNull("the entry WeChat calls is declared", app.getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }
}
