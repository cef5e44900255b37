/*
 * Exercises the settings screen opened by its route: the row order, the screens three rows start,
 * the cache size, and log-out. The cache and log-out actions go through a confirmation popup that
 * is either confirmed or cancelled. Each test signs in first, and afterwards ARouter is destroyed
 * and Glide torn down. The cache tests use write to put files of known size into Glide's photo
 * cache dir and the app's own cache dir, then read the size label. The log-out tests check the
 * server's tokens, the stored user, a preference, the push alias and the start of the log-in
 * screen.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.open;
import static com.syneren.model_mine.MineScreens.tapInPopup;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.jpush.android.api.JPushInterface;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.syneren.librarybase.R;
import com.syneren.librarybase.sqlite.litepal.UserInfo;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.util.FileHelper;
import com.syneren.model_mine.ui.activity.BindingAccountActivity;
import com.syneren.model_mine.ui.activity.IDMActivity;
import com.syneren.model_mine.ui.activity.MessageNoticeActivity;
import com.syneren.modellogin.activity.LoginMainActivity;
import com.syneren.model_mine.ui.activity.SystemSettingActivity;
import com.syneren.testsupport.AppHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings rows, clearing the cache and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {

    @Before
    public void signIn() {
        // Runs before every test so that the screen and the token checks have a stored user.
        AppHost.signIn("20230001", "Campus2024");
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
        // Glide keeps its singleton, and with it the cache folder of the test that made it
        Glide.tearDown();
    }

    private static void tapRow(SystemSettingActivity settings, String title) {
        TextView row = findText(settings, title);
        assertNotNull(title + " shows", row);
        ((View) row.getParent()).performClick();
        AppHost.idle();
    }

    @Test
    public void rowsShowInOrderAndOpenTheirScreens() {
        SystemSettingActivity settings = open("/model_mine/SystemSettingActivity", SystemSettingActivity.class);
        String text = AppHost.screenText(settings);
        // (?s) lets .* span lines, so other text may sit between the titles while their order is
        // still enforced.
        assertTrue(text, text.matches("(?s).*身份管理\n.*账号绑定\n.*修改密码\n.*消息通知\n.*关于我们\n.*空间清理\n.*退出登录\n.*"));

        tapRow(settings, "身份管理");
        // Each nextStarted takes one intent off the queue, so each check matches only the row
        // tapped just before it.
        MineScreens.nextStarted(IDMActivity.class);
        tapRow(settings, "账号绑定");
        MineScreens.nextStarted(BindingAccountActivity.class);
        tapRow(settings, "消息通知");
        MineScreens.nextStarted(MessageNoticeActivity.class);
    }

    @Test
    public void clearingTheCacheDeletesItsFilesAndShowsZero() throws IOException {
        // 2048 bytes in the image cache plus 1024 in the app's cache make 3072 bytes, which must
        // show as 3.00KB. The size therefore covers both dirs and is given in units of 1024.
        File imageFile = write(new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "cached.0"), 2048);
        File ownFile = write(new File(FileHelper.getInstance().getCacheDirPath(), "download.tmp"), 1024);
        // The screen is opened after the files exist, so the size it shows includes them.
        SystemSettingActivity settings = open("/model_mine/SystemSettingActivity", SystemSettingActivity.class);
        assertNotNull("size shows", findText(settings, "3.00KB"));

        tapRow(settings, "空间清理");
        // Searched in the window list because the popup is not part of the activity's view tree.
        TextView question = (TextView) MineScreens.shownInWindows(R.id.pt_content);
        assertEquals("确定要清除缓存？", question.getText().toString());
        tapInPopup(R.id.pt_confirm);

        // The app's own file must be gone right after confirming, while the image cache is only
        // waited for.
        assertFalse(ownFile.exists());
        waitFor("the image cache to be emptied", () -> !imageFile.exists());
        // An empty cache is expected to show as 0B, without decimals.
        assertNotNull("size shows 0", findText(settings, "0B"));
    }

    @Test
    public void cancellingTheCacheQuestionKeepsTheFiles() throws IOException {
        File ownFile = write(new File(FileHelper.getInstance().getCacheDirPath(), "download.tmp"), 1024);
        SystemSettingActivity settings = open("/model_mine/SystemSettingActivity", SystemSettingActivity.class);
        tapRow(settings, "空间清理");
        tapInPopup(R.id.pt_cancel);
        assertTrue(ownFile.exists());
        // Only the 1024-byte file was written in this test, so cancelling must leave 1.00KB.
        assertNotNull(AppHost.screenText(settings), findText(settings, "1.00KB"));
    }

    @Test
    public void logOutEndsTheSessionAndClearsTheStoredUser() {
        // The preference flag and the push alias are set first so the test can see log-out clear
        // each of them.
        SPUtils.getInstance().put("showMessageCircle", true);
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 10086, "20230001");
        String token = CurrentUserStore.getInstance().getToken();
        SystemSettingActivity settings = open("/model_mine/SystemSettingActivity", SystemSettingActivity.class);
        // The token must be live on the server first, so the later check shows that log-out
        // removed it there.
        assertTrue(AppHost.server().tokens("20230001").contains(token));

        findText(settings, "退出登录").performClick();
        AppHost.idle();
        TextView question = (TextView) MineScreens.shownInWindows(R.id.pt_content);
        assertEquals("确定退出登录？", question.getText().toString());
        tapInPopup(R.id.pt_confirm);

        // The stored user is cleared asynchronously, so the test waits for LitePal to find none
        // before it checks the rest.
        waitFor("the stored user to be cleared", () -> LitePal.findFirst(UserInfo.class) == null);
        assertFalse(AppHost.server().tokens("20230001").contains(token));
        assertFalse(SPUtils.getInstance().getBoolean("showMessageCircle"));
        assertNull(JPushInterface.getAlias());
        assertTrue(settings.isFinishing());
        MineScreens.nextStarted(LoginMainActivity.class);
    }

    @Test
    public void cancellingLogOutKeepsTheUser() {
        SystemSettingActivity settings = open("/model_mine/SystemSettingActivity", SystemSettingActivity.class);
        findText(settings, "退出登录").performClick();
        AppHost.idle();
        tapInPopup(R.id.pt_cancel);
        // The popup must be gone after cancelling.
        assertNull(MineScreens.shownInWindows(R.id.pt_cancel));
        assertNotNull(LitePal.findFirst(UserInfo.class));
        assertTrue(AppHost.server().tokens("20230001").contains(CurrentUserStore.getInstance().getToken()));
    }

    /**
     * Creates any missing parent dirs and writes that many zero bytes, replacing a file already
     * there.
     */
    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }
}
