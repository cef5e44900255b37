/*
 * Initializes shared libraries for the base module in the two phases of IModuleInit. onInitAhead
 * stores the application context in utility holders, then starts ARouter, the Umeng SDK with share
 * platform credentials, and Stetho. onInitLow starts Tencent MTA statistics and installs a new
 * StrictMode VM policy. A static block registers app-wide default SmartRefreshLayout header and
 * footer factories when the class loads, so they are in place before either phase runs.
 */
package com.syneren.librarybase.base;

import android.app.Application;
import android.os.StrictMode;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.facebook.stetho.Stetho;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.syneren.librarybase.R;

import me.andy.mvvmhabit.util.AppContextHolder;
import me.andy.mvvmhabit.util.LogUtils;

public class BaseModuleInit implements IModuleInit {

    /**
     * Registering activity lifecycle callbacks lets MTA track each activity without calls in every
     * activity; debug output is turned off first.
     */
    private void MTA(Application application){
        StatConfig.setDebugEnable(false);
        StatService.registerActivityLifecycleCallbacks(application);
    }

    /**
     * Passes the app key, the "Umeng" channel, the phone device type and a null push secret, then
     * sets share credentials for WeChat, Sina Weibo (with its redirect URL) and QQ.
     */
    private void initUM(Application application){
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY"
                , "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);

        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }



    //提前初始化：Context、工具类、日志、路由、友盟等
    @Override
    public boolean onInitAhead(Application application) {
        AppContextHolder.init(application);
        Utils.init(application);
        LogUtils.setDebug(false);
        //使用阿里路由ARouter
        ARouter.init(application);
        LogUtils.info("基础层初始化 -- onInitAhead");
        //初始化UMeng
        initUM(application);
        Stetho.initializeWithDefaults(application);
        // Both phases report false to the caller.
        return false;
    }

    //低优先级初始化
    @Override
    public boolean onInitLow(Application application) {
        LogUtils.info("基础层初始化 -- onInitLow");
        //腾讯接入MTA数据统计
        MTA(application);
        //重置VmPolicy，不再检测file:// Uri的暴露
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        return false;
    }

    //设置全局默认的刷新头和加载尾
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((con, layout) -> {
            // Takes color resource ids, primary first and then the accent, white here.
            layout.setPrimaryColorsId(R.color.color_0A82E6, android.R.color.white);
            return new WaterDropHeader(con);
        });
        // setDrawableSize returns the footer itself, so the chained call is what the factory hands
        // back.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((con, layout) -> new ClassicsFooter(con).setDrawableSize(20.0F));
    }


}
