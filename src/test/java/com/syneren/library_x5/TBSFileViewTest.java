package com.syneren.library_x5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.syneren.library_x5.databinding.ActivityOpenFailBinding;
import com.syneren.testsupport.AppHost;

import java.io.File;

import me.andy.mvvmhabit.base.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** W7: the file screen's TBSFileView opens a file; pictures go to the photo browser. */
@RunWith(RobolectricTestRunner.class)
public class TBSFileViewTest {

    /** The file screen (its activity is not in the first commit): the open-fail layout and view model. */
    public static class FileScreen extends BaseActivity<ActivityOpenFailBinding, OpenFailViewModel> {
        @Override
        public int initContentView(Bundle savedInstanceState) {
            return R.layout.activity_open_fail;
        }

        @Override
        public int initVariableId() {
            return VariableIds.variableId;
        }
    }

    @After
    public void tearDown() {
        X5WebActivityTest.closeAll();
    }

    private static FileScreen screen() {
        return X5WebActivityTest.start(FileScreen.class, new Intent(RuntimeEnvironment.getApplication(), FileScreen.class));
    }

    @Test
    public void w7APictureOpensInThePhotoBrowser() {
        FileScreen screen = screen();
        File picture = new File(screen.getCacheDir(), "notice.jpg");
        screen.binding.fileView.openFile(picture);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(new String[]{picture.toString()}, next.getStringArrayExtra("imageUrls"));
        assertEquals(picture.toString(), next.getStringExtra("curImageUrl"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDocumentTheReaderCannotOpenGoesToAnotherApp() {
        FileScreen screen = screen();
        File report = new File(screen.getCacheDir(), "report.pdf");
        screen.binding.fileView.openFile(report);

        Intent next = shadowOf(screen).getNextStartedActivity();
        System.out.println("NEXT " + next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(report.toString(), next.getData().toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theTitleBarClosesTheFileScreen() {
        FileScreen screen = screen();
        ((android.view.View) screen.binding.titleText.getParent()).performClick();
        AppHost.idle();
        assertTrue(screen.isFinishing());
    }
}
