/*
 * Receives payment results from the WeChat SDK: onCreate and onNewIntent hand each incoming intent
 * to the IWXAPI, which calls back onResp. onResp turns the response into a PayResult, adds the
 * serial number stored in SPUtils, posts it on RxBus and closes the activity.
 */
package yh.app.appstart.lg.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.SPUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syneren.model_pay.PayResult

import me.andy.mvvmhabit.bus.RxBus
import me.andy.mvvmhabit.util.LogUtils

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    private var payCallback: PayResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest delivery when this activity is reused.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }


    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        LogUtils.log("onPayFinish, errCode = " + resp.errCode)
        payCallback = PayResult()
        payCallback?.setErrStr(resp.errStr)
        // Only ERR_OK counts as success, and any other error code yields false.
        payCallback?.setSuccess(resp.errCode == BaseResp.ErrCode.ERR_OK)
        payCallback?.setSerialNo(SPUtils.getInstance().getString("axinfuSerialNo"))

        RxBus.getDefault().post(payCallback)
        finish()
    }

}
