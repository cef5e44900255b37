/*
 * Checks the profile rows and the avatar change from the camera or the album under Robolectric.
 * openProfile goes through MineScreens.openMainTab and clicks the header the way the user does. It
 * keeps the main screen in a field so that changeAvatar can later look into its mine tab. The
 * avatar tests grant permissions and hand the picker a result holding a small file written to the
 * cache dir. They then wait until the stored user's head icon changes, read that URL back to
 * compare bytes, and check the toast and the mine tab's view model. Without the grant, no picker
 * starts and a toast is shown instead.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_mine.ui.activity.ProfileActivity;
import com.syneren.model_mine.ui.fragment.MineFragment;
import com.syneren.testsupport.AppHost;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The profile rows and changing the avatar from the camera or the album. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    /**
     * Set by openProfile; changeAvatar needs it to find the MineFragment that must show the new
     * icon.
     */
    private MainTabActivity main;

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** Opens the profile from the mine tab's header, as the user does. */
    private ProfileActivity openProfile() {
        main = MineScreens.openMainTab("20230001", "Campus2024", "我的");
        // The header's child at index 2 is the view that starts ProfileActivity, as in the mine
        // tab test.
        View header = findText(main, "李明");
        while (!(header.getParent() instanceof com.google.android.material.appbar.CollapsingToolbarLayout)) {
            header = (View) header.getParent();
        }
        ((ViewGroup) header).getChildAt(2).performClick();
        AppHost.idle();
        // Builds the activity from the intent the click started, so it gets the same extras the
        // app sent.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                MineScreens.nextStarted(ProfileActivity.class)).setup().get();
        // The rows arrive asynchronously; the phone row showing means they are in.
        waitFor("the profile rows", () -> findText(profile, "手机号") != null);
        return profile;
    }

    private static String valueOf(ProfileActivity profile, String key) {
        // Each row holds the key label and its value (ip_tv2) under one parent. A key that does
        // not show makes findText return null, and this line then throws.
        ViewGroup row = (ViewGroup) findText(profile, key).getParent();
        return ((android.widget.TextView) row.findViewById(R.id.ip_tv2)).getText().toString();
    }

    @Test
    public void profileShowsTheDecryptedRows() {
        ProfileActivity profile = openProfile();
        assertEquals("李明", valueOf(profile, "姓名"));
        assertEquals("20230001", valueOf(profile, "学号"));
        assertEquals("学生", valueOf(profile, "身份"));
        // The phone number is expected masked, with four middle digits starred.
        assertEquals("138****0001", valueOf(profile, "手机号"));
    }

    /** Taps 更换头像 and the popup's option; returns the picker started for a result, or null. */
    private static ShadowActivity.IntentForResult choose(ProfileActivity profile, String option) {
        // Opens the avatar popup, then clicks the option label in whichever window shows it. An
        // option that is not found makes the chained click throw.
        findText(profile, "更换头像").performClick();
        AppHost.idle();
        AppHost.inWindows(root -> findText(root, option)).performClick();
        AppHost.idle();
        // Drains the intents started for a result, skipping any whose class is not in the picture
        // selector library's package. It returns the first match, or null once the queue is empty.
        for (ShadowActivity.IntentForResult next = shadowOf(profile).getNextStartedActivityForResult(); next != null;
                next = shadowOf(profile).getNextStartedActivityForResult()) {
            if (next.intent.getComponent().getClassName().startsWith("com.luck.picture.lib.")) {
                return next;
            }
        }
        return null;
    }

    private void changeAvatar(String option, boolean compressed) throws Exception {
        // Grants camera and storage before anything opens, so the permission request on choosing
        // an option succeeds. withoutPermissionNoPickerOpens covers the other path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity profile = openProfile();
        ShadowActivity.IntentForResult picker = choose(profile, option);
        assertNotNull("the picker opened", picker);

        // Eight arbitrary bytes serve as the picked picture; only their round trip to the server
        // is checked, not whether they form an image.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        Files.write(file.toPath(), picture);
        LocalMedia media = new LocalMedia();
        // The camera option is expected to use the compressed path and the album option the crop
        // path, so each test sets only the path its option is meant to read.
        media.setCompressed(compressed);
        if (compressed) {
            media.setCompressPath(file.getPath());
        } else {
            media.setCutPath(file.getPath());
        }
        // Delivers the picker's result to the profile as RESULT_OK, with the media list packed by
        // the library's own helper.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        // The current icon is kept so that the wait ends once the stored value differs from it.
        String before = CurrentUserStore.getInstance().getCurrentUser().getHeadIcon();
        waitFor("the new head icon to be stored", () ->
                !String.valueOf(before).equals(CurrentUserStore.getInstance().getCurrentUser().getHeadIcon()));

        String url = CurrentUserStore.getInstance().getCurrentUser().getHeadIcon();
        // The stored head icon is a URL, and opening it must give back exactly the bytes written
        // above.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals("the stand-in stored the uploaded file", picture, in.readAllBytes());
        }
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
        // Only the first MineFragment found is checked; running out of fragments without one fails
        // the test.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                assertEquals("the mine tab shows it", url, ((MineFragment) fragment).viewModel.headIcon.get());
                return;
            }
        }
        throw new AssertionError("the mine tab is shown");
    }

    @Test
    public void avatarFromTheCameraIsUploadedAndShown() throws Exception {
        changeAvatar("拍照", true);
    }

    @Test
    public void avatarFromTheAlbumUsesTheCroppedPicture() throws Exception {
        changeAvatar("从相册选择", false);
    }

    @Test
    public void withoutPermissionNoPickerOpens() {
        ProfileActivity profile = openProfile();
        // No permissions were granted in this test, so choose must find no picker intent, and the
        // denial toast is the result.
        assertNull(choose(profile, "拍照"));
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
    }
}
