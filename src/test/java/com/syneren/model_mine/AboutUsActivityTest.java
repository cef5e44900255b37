package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.library_x5.X5WebActivity;
import com.syneren.model_mine.ui.activity.AboutUsActivity;
import com.syneren.model_mine.ui.activity.SystemSettingActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import campusserver.MainEndpoints;

/** Y7: about us: the app's name and version, the update check and the website. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private static AboutUsActivity open() {
        AppHost.signIn("20230001", "Campus2024");
        SystemSettingActivity settings = MineScreens.open("/model_mine/SystemSettingActivity", SystemSettingActivity.class);
        ((View) findText(settings, "关于我们").getParent()).performClick();
        AppHost.idle();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                MineScreens.nextStarted(AboutUsActivity.class)).setup().get();
        AppHost.idle();
        return about;
    }

    @Test
    public void showsNameVersionAndNoUpdate() {
        AboutUsActivity about = open();
        String text = AppHost.screenText(about);
        assertTrue(text, text.contains("智慧校园"));
        assertTrue(text, text.contains("当前版本："));
        assertTrue(text, text.contains("已是最新版本"));
    }

    @Test
    public void newerVersionIsOffered() {
        MainEndpoints.publishVersion(AppHost.server(), "ANDROID", 99, "zhxy-99.apk");
        AboutUsActivity about = open();
        waitFor("the newer version", () -> findText(about, "发现新版本") != null);
    }

    @Test
    public void websiteOpensInTheWebPage() {
        AboutUsActivity about = open();
        findText(about, "官方网站").performClick();
        AppHost.idle();
        Intent web = MineScreens.nextStarted(X5WebActivity.class);
        assertNotNull(web);
    }
}
